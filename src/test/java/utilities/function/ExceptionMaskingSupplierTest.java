package utilities.function;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

/**
 * Checks that mask turns a supplier that may throw checked exceptions into a plain Supplier.
 * Values pass through, and a failure is rethrown as a RuntimeException whose cause is the original
 * exception.
 */
class ExceptionMaskingSupplierTest {

    @Test
    void checkedFailuresBecomeUnchecked() {
        IOException failure = new IOException("failed");
        Supplier<String> failing = ExceptionMaskingSupplier.mask(() -> {
            throw failure;
        });

        assertEquals("value", ExceptionMaskingSupplier.mask(() -> "value").get());
        assertSame(failure, assertThrows(RuntimeException.class, failing::get).getCause());
    }
}

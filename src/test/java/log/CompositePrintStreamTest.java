/*
 * Checks that each write to a CompositePrintStream reaches every registered stream, that a removed
 * stream gets nothing more, and that checkError is not supported.
 */
package log;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class CompositePrintStreamTest {

    @Test
    void everyWriteReachesEachStreamUntilItIsRemoved() {
        ByteArrayOutputStream first = new ByteArrayOutputStream();
        ByteArrayOutputStream second = new ByteArrayOutputStream();
        PrintStream firstStream = new PrintStream(first, true);
        // addOutputProvider returns the composite, so calls can be chained onto the empty start.
        CompositePrintStream composite = new CompositePrintStream(List.of())
                .addOutputProvider(firstStream)
                .addOutputProvider(new PrintStream(second, true));

        composite.print("x");
        // Numbers and formatted text are forwarded as their printed characters, 3 and 4.
        composite.print(3);
        composite.printf("%d", 4);
        composite.removeOutputProvider(firstStream);
        // Only the second stream is still registered when 'y' is written.
        composite.append('y');
        composite.flush();

        assertEquals("x34", first.toString());
        assertEquals("x34y", second.toString());
        assertThrows(UnsupportedOperationException.class, composite::checkError);
    }
}

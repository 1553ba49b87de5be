package utilities.random;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

/**
 * Checks that XorShiftRandom repeats its sequence for the same seed, and that RNGProvider returns
 * whatever its supplier gives. The finally block restores ThreadLocalRandom, so later tests get
 * the default again.
 */
class RandomTest {

    @Test
    void xorShiftRepeatsForASeedAndServesAsTheProvidedRandom() {
        XorShiftRandom first = new XorShiftRandom(42);
        XorShiftRandom second = new XorShiftRandom(42);
        int value = first.nextInt();

        assertEquals(value, second.nextInt());
        assertNotEquals(value, first.nextInt());
        // An all-zero xorshift state stays zero, so seed 0 yields 0.
        assertEquals(0, new XorShiftRandom(0).nextLong());

        XorShiftRandom provided = new XorShiftRandom(7);
        try {
            RNGProvider.setRandomSupplier(() -> provided);
            assertSame(provided, RNGProvider.getRandom());
        } finally {
            RNGProvider.setRandomSupplier(ThreadLocalRandom::current);
        }
        assertSame(ThreadLocalRandom.current(), RNGProvider.getRandom());
    }
}

package utilities.lazy;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import log.Log;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Checks the lazy holders. Lazy builds its value once per reset. UnsafeLazy and UnsafeLazyInt
 * build theirs only when read under an active condition. SingleSetVariable accepts one value.
 * LazyAutoCloseable closes its value in the background once it has gone unused for a set wait.
 */
class LazyTest {

    @TempDir
    Path folder;

    @Test
    void aValueIsMadeOnceUntilReset() {
        AtomicInteger calls = new AtomicInteger();
        // Each build increments calls, so the value read shows how many times the provider ran.
        Lazy<Integer> lazy = new Lazy<>(calls::incrementAndGet);

        assertFalse(lazy.isLoaded());
        assertEquals(1, lazy.get());
        assertEquals(1, lazy.getOrThrow());
        lazy.reset();
        // After reset, the next read builds again, here made through a LazyDecorator.
        assertEquals(2, new LazyDecorator<>(lazy).get());

        Lazy<String> empty = new Lazy<>();
        // Without a provider, getOrThrow throws, and a provider set later is used on the next get.
        assertThrows(IllegalArgumentException.class, empty::getOrThrow);
        empty.setProvider(() -> "set");
        assertEquals("set", empty.get());
    }

    @Test
    void unsafeVariantsCallTheirProviderOnlyWhenActive() {
        AtomicInteger calls = new AtomicInteger();
        UnsafeLazy<Integer> lazy = new UnsafeLazy<>(calls::incrementAndGet);
        // The condition is inactive, so the default is returned and the provider is not called.
        assertEquals(-1, lazy.getIf(() -> false, -1));
        assertEquals(0, calls.get());
        assertEquals(1, lazy.getIf(() -> true, -1));
        assertEquals(1, lazy.getOrThrow());
        // A null value counts as absent, so getOrThrow throws.
        assertThrows(IllegalArgumentException.class, () -> new UnsafeLazy<>(() -> null).getOrThrow());

        // The provider always yields 0 but counts its calls. Reading it twice leaves the count at
        // 2, so a stored 0 is kept as loaded and not rebuilt.
        UnsafeLazyInt zero = new UnsafeLazyInt(() -> calls.incrementAndGet() * 0);
        assertEquals(7, zero.getIf(() -> false, () -> 7));
        assertEquals(0, zero.getAsInt());
        assertEquals(0, zero.getIf(() -> true, 5));
        assertEquals(2, calls.get());
    }

    @Test
    void aSingleSetVariableIsSetOnce() {
        SingleSetVariable<String> variable = new SingleSetVariable<>();

        assertThrows(RuntimeException.class, variable::get);
        variable.setInstance("first");
        assertThrows(RuntimeException.class, () -> variable.setInstance("second"));
        assertEquals("first", variable.get());
    }

    @Test
    void anAutoCloseableValueIsClosedOnlyAfterItWentUnused() throws Exception {
        // The log is closed, pointed at the temporary folder and reset before the background
        // closing runs.
        Log.close();
        Log.setFileLocation(folder.toString());
        Log.reset();
        AtomicLong closedAt = new AtomicLong();
        LazyAutoCloseable<AutoCloseable> lazy = new LazyAutoCloseable<>(
                new Lazy<>(() -> () -> closedAt.set(System.currentTimeMillis())));
        // The value is closed only after it has gone unused for 300 ms.
        lazy.setWaitBeforeClosing(300);

        // Closing before any value exists does nothing to check. The get and close that follow
        // start the timed close.
        lazy.close();
        lazy.get();
        lazy.close();
        long usedUntil = System.currentTimeMillis() + 700;
        // The value is used for 700 ms, longer than the 300 ms wait, and it must stay open all
        // that time.
        while (System.currentTimeMillis() < usedUntil) {
            lazy.get();
            Thread.sleep(10);
        }
        assertEquals(0, closedAt.get());

        long deadline = System.currentTimeMillis() + 10_000;
        while (lazy.isLoaded() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertFalse(lazy.isLoaded());
        // Closing waits for the last use, so it happens no earlier than the end of the loop.
        assertTrue(closedAt.get() >= usedUntil);

        // A value built again after a close is closed the same way.
        lazy.get();
        lazy.close();
        deadline = System.currentTimeMillis() + 10_000;
        while (lazy.isLoaded() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertFalse(lazy.isLoaded());
    }
}

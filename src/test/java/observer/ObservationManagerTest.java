/*
 * Checks the order in which ObservationManager tells strong and weak observers, that nothing
 * reaches observers once they are removed and the manager is closed, how a checked exception is
 * surfaced by each update method, and that a weak observer is dropped once it is collected.
 */
package observer;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObservationManagerTest {

    @Test
    void strongObserversAreToldBeforeWeakOnes() {
        List<String> told = new ArrayList<>();
        IObserver<String> weak = s -> told.add("weak " + s);
        ObservationManager<String> manager = new ObservationManager<>();
        // The weak observer is added first but is told after the strong one.
        manager.addWeakObserver(weak);
        manager.addObserver(s -> told.add("strong " + s));

        manager.updateObservers("x");
        // The action runs once per registered observer, so "about" appears twice.
        manager.updateObserversAbout(observer -> told.add("about"));
        assertEquals(List.of("strong x", "weak x", "about", "about"), told);

        manager.removeWeakObserver(weak);
        manager.close();
        manager.updateObservers("y");
        // Nothing more is added: the removed weak observer and the strong one after close are both
        // silent.
        assertEquals(4, told.size());
    }

    @Test
    void checkedFailuresAreWrappedOnlyByTheUncheckedUpdate() {
        IOException failure = new IOException("failed");
        ObservationManager<String> manager = new ObservationManager<>();
        // The observer may throw the checked IOException from its update.
        manager.addObserver(s -> {
            throw failure;
        });

        // updateObservers wraps the failure in a RuntimeException as its cause, while
        // throwingUpdateObservers rethrows the same IOException.
        assertSame(failure, assertThrows(RuntimeException.class, () -> manager.updateObservers("x")).getCause());
        assertSame(failure, assertThrows(IOException.class, () -> manager.throwingUpdateObservers("x")));
    }

    @Test
    void aCollectedWeakObserverIsDropped() throws InterruptedException {
        List<String> told = new ArrayList<>();
        StrictObservationManager<String, IObserver<String>> manager = new StrictObservationManager<>();
        // The lambda is held only through a weak reference, so the garbage collector may clear it.
        manager.addWeakObserver(s -> told.add(s + told.size()));

        long deadline = System.currentTimeMillis() + 10_000;
        // The loop asks for collection and updates repeatedly until the weak list is empty, for at
        // most 10 seconds; updating is expected to drop cleared references.
        while (!manager.weakReferenceObservers.isEmpty() && System.currentTimeMillis() < deadline) {
            System.gc();
            Thread.sleep(10);
            manager.updateObservers("x");
        }
        assertTrue(manager.weakReferenceObservers.isEmpty());
    }
}

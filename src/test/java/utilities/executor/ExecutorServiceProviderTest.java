package utilities.executor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.ExecutorService;

import org.junit.jupiter.api.Test;

/**
 * Checks that the shared executor is built once and returned on every call, while
 * getNewExecutorService builds a separate pool on each call.
 */
class ExecutorServiceProviderTest {

    @Test
    void theSharedPoolIsMadeOnceAndNewPoolsEachTime() throws Exception {
        ExecutorService shared = ExecutorServiceProvider.getExecutorService();
        assertSame(shared, ExecutorServiceProvider.getExecutorService());
        assertEquals(3, shared.submit(() -> 1 + 2).get());

        ExecutorService own = ExecutorServiceProvider.getNewExecutorService(1);
        try {
            assertNotSame(own, ExecutorServiceProvider.getNewExecutorService(1));
            assertEquals("done", own.submit(() -> "done").get());
        } finally {
            // The new pool belongs to the test, so it is shut down here, and the shared pool is
            // left running.
            own.shutdown();
        }
    }
}

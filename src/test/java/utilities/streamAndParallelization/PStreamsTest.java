package utilities.streamAndParallelization;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

/**
 * Checks PStreams: index loops in order or in parallel, a double stream sum, one run per processor
 * core, and copying an input stream to an output stream in full.
 */
class PStreamsTest {

    @Test
    void indexesRunInOrderOrInParallel() {
        List<Integer> order = new ArrayList<>();
        PStreams.forEachIndexIn(3, false, order::add);
        assertEquals(List.of(0, 1, 2), order);

        int[] visits = new int[1000];
        // Each slot is written only by its own index, so the counts show that every index ran
        // exactly once.
        PStreams.forEachIndexIn(visits.length, true, i -> visits[i]++);
        assertTrue(Arrays.stream(visits).allMatch(v -> v == 1));
        assertEquals(6, PStreams.getStream(new double[]{1, 2, 3}, true).sum());

        AtomicInteger runs = new AtomicInteger();
        PStreams.onEachSystemCore(runs::incrementAndGet);
        // The action runs once for each available processor.
        assertEquals(Runtime.getRuntime().availableProcessors(), runs.get());
    }

    @Test
    void copiesAWholeStream() throws IOException {
        byte[] data = new byte[3000];
        // A non-zero last byte in 3000 bytes shows that the end of the stream is copied too.
        data[2999] = 7;
        ByteArrayOutputStream copy = new ByteArrayOutputStream();

        PStreams.copy(new ByteArrayInputStream(data), copy);
        assertArrayEquals(data, copy.toByteArray());
    }
}

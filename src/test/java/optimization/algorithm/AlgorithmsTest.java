/*
 * Runs algorithms built from suppliers: a plain wrapper, repetition that keeps the best result by
 * a fitness function, run in sequence and in parallel, and a timing decorator.
 */
package optimization.algorithm;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import optimization.algorithm.decorator.TimedOptimizationAlgorithm;

import org.junit.jupiter.api.Test;

class AlgorithmsTest {

    @Test
    void aSupplierRunsAsAnAlgorithm() {
        AtomicInteger runs = new AtomicInteger();
        OptimizationProcedureWrapper<Integer> algorithm = new OptimizationProcedureWrapper<>(runs::incrementAndGet);

        // Each run calls the supplier again, so the count rises from 1 to 2.
        assertEquals(1, algorithm.run());
        assertEquals(2, algorithm.run());
    }

    @Test
    void bestOfRepeatedRunsSequentialAndParallel() {
        Iterator<Integer> results = List.of(-3, -1, -2, -1).iterator();
        // Four runs take -3, -1, -2 and -1. With r as its own fitness, the largest, -1, is kept.
        assertEquals(-1, new RepeatOptimizationWrapper<Integer>(4, r -> r, results::next).run());

        AtomicInteger runs = new AtomicInteger();
        // In parallel the runs may finish in any order, but the best of 1 to 8 is always 8, and
        // the supplier runs exactly 8 times.
        assertEquals(8, new RepeatOptimizationWrapper<Integer>(8, r -> r, runs::incrementAndGet, true).run());
        assertEquals(8, runs.get());
    }

    @Test
    void timedRunMeasuresItsDuration() {
        TimedOptimizationAlgorithm<String> timed = new TimedOptimizationAlgorithm<>(() -> {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return "done";
        });

        assertEquals("done", timed.run());
        // The time is in nanoseconds, so a 5 ms sleep is at least 5,000,000.
        assertTrue(timed.getExecutionTime() >= 5_000_000);
    }
}

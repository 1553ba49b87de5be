/*
 * Checks start-solution generators. The random one draws three values from [-1, 1). The providing
 * one throws until a start is accepted. The future-based one blocks in generate until another
 * thread accepts a start.
 */
package optimization.startSolutionGenerator;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import optimization.solution.DoubleArraySolution;

import org.junit.jupiter.api.Test;

class StartSolutionGeneratorsTest {

    @Test
    void randomStartsAreDrawnFromMinusOneToOne() {
        RandomStartSolutionGenerator generator = new RandomStartSolutionGenerator(3);
        Set<Double> values = new HashSet<>();

        for (int i = 0; i < 10; i++) {
            DoubleArraySolution solution = generator.generate();
            assertEquals(3, solution.numberOfValues());
            Arrays.stream(solution.values).forEach(values::add);
        }
        assertTrue(values.stream().allMatch(v -> v >= -1 && v < 1));
        // More than one distinct value among 30 draws shows that the values vary.
        assertTrue(values.size() > 1);
    }

    @Test
    void providedStartIsReturnedOnceSet() {
        ProvidingStartSolutionGenerator<String> generator = new ProvidingStartSolutionGenerator<>();

        // Calling generate before accept throws.
        assertThrows(RuntimeException.class, generator::generate);
        generator.accept("start");
        assertEquals("start", generator.generate());
    }

    @Test
    void awaitedStartBlocksUntilAnotherThreadProvidesIt() throws InterruptedException {
        FutureProvidingStartSolutionGenerator<String> generator = new FutureProvidingStartSolutionGenerator<>();
        // The provider sleeps 50 ms so that generate is most likely already waiting when accept
        // runs.
        Thread provider = new Thread(() -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            generator.accept("start");
        });
        provider.start();

        assertEquals("start", generator.generate());
        // Joining ends the provider thread before the test returns.
        provider.join();
    }
}

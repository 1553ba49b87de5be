/*
 * Checks the shared helpers. Picking the best solution takes the first index of the highest
 * quality, and averaging an empty array throws. Membership uses equals, values are clamped into an
 * interval, and children already in the next generation are dropped. The presentation helpers
 * print time, evaluation count and quality to standard output.
 */
package optimization.utility;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.NoSuchElementException;
import java.util.Set;

import org.junit.jupiter.api.Test;

class UtilityTest {

    @Test
    void bestAverageAndMembership() {
        String[] solutions = {"a", "b", "c"};

        // Qualities 5 and 5 tie, and the first, index 1, wins.
        assertEquals(1, OptimizationAlgorithmsUtility.getBestSolutionIndex(solutions, new double[]{3, 5, 5}));
        assertEquals("c", OptimizationAlgorithmsUtility.getBestSolution(solutions, new double[]{3, 5, 6}));
        assertEquals(2, OptimizationAlgorithmsUtility.averageQuality(new double[]{1, 2, 3}));
        assertThrows(NoSuchElementException.class, () -> OptimizationAlgorithmsUtility.averageQuality(new double[0]));
        // A new String instance still matches, so membership uses equals rather than identity.
        assertTrue(OptimizationAlgorithmsUtility.containsSolution(solutions, new String("b")));
    }

    @Test
    void clampingAndRemovingDuplicates() {
        // Arguments are (low, high, value): 12 clamps to 10 and -3 to 0.
        assertEquals(10, OptimizationAlgorithmsUtility.placeValueInInterval(0.0, 10.0, 12.0));
        assertEquals(0, OptimizationAlgorithmsUtility.placeValueInInterval(0, 10, -3));

        String[] children = {"a", "b", "b", "c", "x"};
        String[] nextGeneration = {"b", "x", "c"};
        // With 2, only b and x from the next generation count, leaving a and c. Set.of also
        // rejects a repeated element, so the result holds b only once or not at all.
        assertEquals(Set.of("a", "c"), Set.of(OptimizationAlgorithmsUtility.removeDuplicates(children, nextGeneration, 2)));
        assertEquals(Set.of("a"), Set.of(OptimizationAlgorithmsUtility.removeDuplicates(children, nextGeneration)));
    }

    @Test
    void printsTimeEvaluationsAndQuality() {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream standardOut = System.out;
        // Standard output is redirected into the buffer and restored in finally, even when a print
        // fails.
        System.setOut(new PrintStream(printed, true));
        try {
            // 2,500,000 is printed as 2.5 ms.
            AlgorithmsPresentationUtility.printExecutionTime(2_500_000);
            AlgorithmsPresentationUtility.printEvaluationCount(7);
            AlgorithmsPresentationUtility.printQuality(0.5);
        } finally {
            System.setOut(standardOut);
        }

        assertEquals(String.join(System.lineSeparator(), "Execution time: 2.5 ms", "Evaluation count: 7", "Quality: 0.5", ""),
                printed.toString());
    }
}

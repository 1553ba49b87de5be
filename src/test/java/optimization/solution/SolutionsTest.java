/*
 * Checks the solution types: that clones of double-array, bit-vector and particle solutions are
 * equal but independent, that copy overwrites, and how encodings are exposed. It also checks that
 * centroids leave out the given indexes and that randomizing wants one lower and one upper bound
 * per value.
 */
package optimization.solution;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

class SolutionsTest {

    @Test
    void clonesAreEqualButIndependentAndCopyOverwrites() {
        DoubleArraySolution solution = new DoubleArraySolution(1, 2);
        DoubleArraySolution clone = solution.clone();
        // The arguments are (value, index). Only the clone's first value changes, so the two
        // differ, which shows the clone does not share its array.
        clone.setValue(5, 0);
        assertNotEquals(solution, clone);
        // After the copy the original matches the clone in both equals and hashCode.
        solution.copy(clone);
        assertEquals(clone, solution);
        assertEquals(clone.hashCode(), solution.hashCode());

        BitVectorSolution bits = new BitVectorSolution(new boolean[]{true, false, true});
        assertEquals("101", bits.toString());
        assertEquals(bits, bits.clone());
        // Writes to getEncoding do not reach the solution, while writes to getActualEncoding
        // change it, as the toString checks show.
        bits.getEncoding()[1] = true;
        assertEquals("101", bits.toString());
        bits.getActualEncoding()[1] = true;
        assertEquals("111", bits.toString());

        Particle particle = new Particle(1);
        particle.getSpeed()[0] = 2;
        particle.setBestPosition(new double[]{3}, 4);
        // The clone carries speed, best-known position and its quality.
        Particle particleClone = particle.clone();
        assertArrayEquals(new double[]{2}, particleClone.getSpeed());
        assertArrayEquals(new double[]{3}, particleClone.getBestKnownPosition());
        assertEquals(4, particleClone.getBestPositionQuality());
    }

    @Test
    void centroidsSkipIgnoredIndexes() {
        DoubleArraySolution[] points = {new DoubleArraySolution(0, 0), new DoubleArraySolution(2, 4),
                new DoubleArraySolution(4, 2)};
        // Leaving out index 1 averages (0,0) and (4,2), which gives (2,1).
        assertEquals(new DoubleArraySolution(2, 1), DoubleArraySolution.calculateCentroid(points, 1));

        IntegerArraySolution[] integers = {new IntegerArraySolution(7, -7), new IntegerArraySolution(0, 0)};
        IntegerArraySolution centroid = new IntegerArraySolution(9, 9);
        // The 9s in the target are overwritten. Integer division truncates, so 7/2 gives 3 and
        // -7/2 gives -3.
        IntegerArraySolution.calculateCentroid(centroid, integers);
        assertEquals(new IntegerArraySolution(3, -3), centroid);
        // Leaving out both indexes leaves no points, and the integer average then throws
        // ArithmeticException.
        assertThrows(ArithmeticException.class, () -> IntegerArraySolution.calculateCentroid(integers, 0, 1));
    }

    @Test
    void randomizingNeedsOneBoundPerValue() {
        DoubleArraySolution solution = new DoubleArraySolution(new double[2]);

        // One bound pair for two values is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> solution.randomize(new Random(), new double[1], new double[1]));
        solution.randomize(new Random(), new double[]{2, 2}, new double[]{6, 3});
        // The first value is drawn from [2, 6).
        assertTrue(solution.values[0] >= 2 && solution.values[0] < 6);
    }
}

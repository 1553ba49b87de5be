/*
 * Checks that start-population generators respect their bounds. Real members fall in the half-open
 * range [low, high) and integer members exclude the upper bound. Permutations hold each index
 * once, bit-vector members are distinct, and particles start at their best-known positions with
 * the sphere value there as their quality.
 */
package optimization.startPopulationGenerator;

import static org.junit.jupiter.api.Assertions.*;

import function.common.benchmark.SphereFunction;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import optimization.solution.BitVectorSolution;
import optimization.solution.DoubleArraySolution;
import optimization.solution.IntegerArraySolution;
import optimization.solution.Particle;

import org.junit.jupiter.api.Test;

class StartPopulationGeneratorsTest {

    @Test
    void randomRealAndIntegerPopulationsStayInTheirBounds() {
        // Five members of three values each, drawn from [-2, 2).
        DoubleArraySolution[] reals = new RandomStartPopulationGenerator(5, 3, -2, 2).generate();
        assertEquals(5, reals.length);
        for (DoubleArraySolution member : reals) {
            assertEquals(3, member.numberOfValues());
            assertTrue(Arrays.stream(member.values).allMatch(v -> v >= -2 && v < 2));
        }

        // Bounds 2 and 4 yield only 2 or 3, so the upper bound is excluded.
        for (IntegerArraySolution member : new RandomDiscreteStartPopulationGenerator(20, 2, 2, 4).generate()) {
            assertTrue(Arrays.stream(member.values).allMatch(v -> v == 2 || v == 3));
        }
    }

    @Test
    void permutationsHoldEveryIndexOnce() {
        // Sorting each permutation of length 5 must give 0 to 4.
        for (IntegerArraySolution member : new RandomPermutationStartPopulationGenerator(3, 5).generate()) {
            int[] sorted = member.getValues();
            Arrays.sort(sorted);
            assertArrayEquals(new int[]{0, 1, 2, 3, 4}, sorted);
        }
    }

    @Test
    void bitVectorMembersAreDistinct() {
        BitVectorSolution[] population = new BitVectorPopulationGenerator(4, 1, 2).generate();

        // Distinct members collapse to nothing in the set, so its size must stay 4.
        assertEquals(4, new HashSet<>(List.of(population)).size());
    }

    @Test
    void swarmStartsAtItsBestKnownPositions() {
        SphereFunction sphere = new SphereFunction();

        // Positions fall in [-1, 1) and speeds in [-0.1, 0.1). The best-known position equals the
        // start, and its quality is the sphere value at that start.
        for (Particle particle : new RandomSwarmGenerator(3, -1, 1, -0.1, 0.1, 2, sphere).generate()) {
            assertTrue(Arrays.stream(particle.getPosition()).allMatch(x -> x >= -1 && x < 1));
            assertTrue(Arrays.stream(particle.getSpeed()).allMatch(v -> v >= -0.1 && v < 0.1));
            assertArrayEquals(particle.getPosition(), particle.getBestKnownPosition());
            assertEquals(sphere.applyAsDouble(particle.getPosition()), particle.getBestPositionQuality());
        }
    }
}

/*
 * Checks how neighbourhoods generate neighbours. The one-argument randomNeighbor returns a new
 * solution and leaves the element unchanged, while the two-argument form writes into the neighbour
 * it is given. The uniform neighbourhood stays within a delta per coordinate, the bit-vector ones
 * change at least one bit, the composite picks among its children, and the repeat neighbourhood
 * applies a step again from the last neighbour.
 */
package optimization.solution.neighborhood;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import optimization.solution.BitVectorSolution;
import optimization.solution.DoubleArraySolution;

import org.junit.jupiter.api.Test;

class NeighborhoodsTest {

    @Test
    void uniformNeighborsStayWithinTheirDeltas() {
        // Per-coordinate deltas: the first value may move by up to 0.5, the second by up to 0.1.
        DoubleArrayUnifNeighborhood neighborhood = new DoubleArrayUnifNeighborhood(new double[]{0.5, 0.1});
        DoubleArraySolution element = new DoubleArraySolution(2, -1);

        for (int i = 0; i < 100; i++) {
            DoubleArraySolution neighbor = neighborhood.randomNeighbor(element);
            assertTrue(Math.abs(neighbor.values[0] - 2) <= 0.5 && Math.abs(neighbor.values[1] + 1) <= 0.1);
        }
        // A hundred draws later the element still equals (2,-1).
        assertEquals(new DoubleArraySolution(2, -1), element);
    }

    @Test
    void bitVectorNeighborsChangeACopyOrTheGivenNeighbor() {
        // All 64 bits start false, so any flipped bit makes the neighbour differ from the
        // all-false vector.
        BitVectorSolution zeros = new BitVectorSolution(new boolean[64]);

        for (INeighborGenerator<BitVectorSolution> generator : List.<INeighborGenerator<BitVectorSolution>>of(
                new BitVectorRandomNeighborhood(), new BitVectorRandomSparseNeighborhood())) {
            assertNotEquals(new BitVectorSolution(new boolean[64]), generator.randomNeighbor(zeros));
            assertEquals(new BitVectorSolution(new boolean[64]), zeros);

            BitVectorSolution neighbor = zeros.clone();
            // Writes into the given clone rather than returning a new solution.
            generator.randomNeighbor(zeros, neighbor);
            assertNotEquals(zeros, neighbor);
        }
    }

    @Test
    void compositeAsksEveryChildInTurn() {
        // The two children write 1 and 2 at index 0. A hundred draws are expected to reach both
        // children.
        CompositeNeighborhood<DoubleArraySolution> composite = new CompositeNeighborhood<>(List.of(
                (element, neighbor) -> neighbor.setValue(1, 0), (element, neighbor) -> neighbor.setValue(2, 0)));
        Set<Double> seen = new HashSet<>();

        for (int i = 0; i < 100; i++) {
            seen.add(composite.randomNeighbor(new DoubleArraySolution(0)).values[0]);
        }
        assertEquals(Set.of(1.0, 2.0), seen);
    }

    @Test
    void repeatsAccumulateFromTheLastNeighbor() {
        // The step writes the element's first value plus one into the neighbour.
        INeighborGenerator<DoubleArraySolution> step = (element, neighbor) -> neighbor.setValue(element.values[0] + 1, 0);
        DoubleArraySolution element = new DoubleArraySolution(0);

        // With 0 the step runs exactly once, giving 1.
        assertEquals(1, new RepeatNeighborhood<>(0, step).randomNeighbor(element).values[0]);

        double most = 0;
        double mostInPlace = 0;
        for (int i = 0; i < 20; i++) {
            // With 0.9 the step is expected to repeat from the last neighbour at least once in 20
            // tries, so a value above 1 shows accumulation, in both the returning and the in-place
            // forms.
            most = Math.max(most, new RepeatNeighborhood<>(0.9, step).randomNeighbor(element).values[0]);
            DoubleArraySolution neighbor = new DoubleArraySolution(0);
            new RepeatNeighborhood<>(0.9, step).randomNeighbor(element, neighbor);
            mostInPlace = Math.max(mostInPlace, neighbor.values[0]);
        }
        assertTrue(most > 1);
        assertTrue(mostInPlace > 1);
        // Neither form changed the element.
        assertEquals(new DoubleArraySolution(0), element);
    }
}

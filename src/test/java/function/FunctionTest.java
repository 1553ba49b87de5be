/*
 * Evaluates single functions on hand-worked inputs: a closed tour length over a distance matrix, a
 * multi-objective vector, a transform that adds barrier and penalty terms scaled by t, and several
 * closed-form functions with their gradients.
 */
package function;

import static org.junit.jupiter.api.Assertions.*;

import function.common.ElipticFunction;
import function.common.XPowerN;
import function.common.XYCombination;

import java.util.List;
import java.util.function.ToDoubleFunction;

import org.junit.jupiter.api.Test;

class FunctionTest {

    @Test
    void tourLengthClosesTheLoop() {
        double[][] distances = {{0, 1, 3}, {1, 0, 2}, {3, 2, 0}};

        // The tour 0→1→2 returns to 0: 1 + 2 + 3 = 6. An empty tour has length 0.
        assertEquals(6, new TSPSolutionFunction(distances).applyAsDouble(new int[]{0, 1, 2}));
        assertEquals(0, new TSPSolutionFunction(distances).applyAsDouble(new int[0]));
    }

    @Test
    @SuppressWarnings("unchecked")
    void severalObjectivesAreEvaluatedOnOneSolution() {
        // Each objective is applied to the same solution in array order: 2 + 3 = 5 and 2·3 = 6.
        MOOPProblem problem = new MOOPProblem(new ToDoubleFunction[]{
                (ToDoubleFunction<double[]>) x -> x[0] + x[1], (ToDoubleFunction<double[]>) x -> x[0] * x[1]});

        assertArrayEquals(new double[]{5, 6}, problem.evaluate(new double[]{2, 3}));
    }

    @Test
    void transformAddsALogBarrierAndASquarePenalty() {
        // With t = 2, the value 10.5 matches 3 − ln(e)/2 + 2·2²: the objective, minus the log term
        // of the constraint that returns e, plus the squared penalty term that returns 2.
        TransformFunction transform = new TransformFunction(x -> 3, List.of(x -> Math.E), List.of(x -> 2));
        transform.setT(2);

        assertEquals(10.5, transform.applyAsDouble(new double[0]), 1e-12);
        // A constraint value of -1 has no real logarithm, and the result is positive infinity.
        assertEquals(Double.POSITIVE_INFINITY,
                new TransformFunction(x -> 3, List.of(x -> -1), List.of()).applyAsDouble(new double[0]));
    }

    @Test
    void closedFormFunctionsAndTheirGradients() {
        // 1² + 2·2² = 9, and the gradient is (2·1, 4·2) = (2, 8).
        assertEquals(9, new ElipticFunction().applyAsDouble(new double[]{1, 2}));
        assertArrayEquals(new double[]{2, 8}, new ElipticFunction().getGradientValueAt(new double[]{1, 2}));
        // 2³ = 8, and the derivative 3·2² = 12.
        assertEquals(8, new XPowerN(3).applyAsDouble(new double[]{2}));
        assertArrayEquals(new double[]{12}, new XPowerN(3).getGradientValueAt(new double[]{2}));
        // Only the first two coordinates are combined, 2 − 3 = -1; the third, 7, does not change
        // the result.
        assertEquals(-1, new XYCombination((x, y) -> x - y).applyAsDouble(new double[]{2, 3, 7}));
    }
}

/*
 * Exercises the function decorators on the sphere function, whose value is the sum of squares and
 * whose gradient is 2x. It covers call counting, which calls count, the numerical gradient,
 * focusing on one coordinate, integer input and scaling by a constant.
 */
package function.decorators;

import static org.junit.jupiter.api.Assertions.*;

import function.common.benchmark.AckleyFunction;
import function.common.benchmark.RosenbrockBananaFunction;
import function.common.benchmark.SphereFunction;

import org.junit.jupiter.api.Test;

class DecoratorsTest {

    @Test
    void callCounterCountsEveryValueUntilReset() {
        FunctionCallCounterWrapper<double[]> counter = new FunctionCallCounterWrapper<>(new SphereFunction());

        // 3² + 4² = 25; the call is counted, and so is the next one.
        assertEquals(25, counter.applyAsDouble(new double[]{3, 4}));
        counter.applyAsDouble(new double[]{0, 0});
        assertEquals(2, counter.getEvaluationCount());
        counter.resetCount();
        assertEquals(0, counter.getEvaluationCount());
    }

    @Test
    void gradientCounterCountsValuesButNotGradients() {
        DerivativeFunctionCallCounterWrapper counter = new DerivativeFunctionCallCounterWrapper(new SphereFunction());
        double[] gradient = new double[2];

        // 2² + 3² = 13, and the gradient (4, 6) is written into the caller's array.
        assertEquals(13, counter.getValueAndGradient(new double[]{2, 3}, gradient));
        assertArrayEquals(new double[]{4, 6}, gradient);
        counter.getGradientValueAt(new double[]{1, 1}, gradient);
        counter.applyAsDouble(new double[]{1, 1});
        // The count is 2: getValueAndGradient and applyAsDouble are counted, getGradientValueAt is
        // not.
        assertEquals(2, counter.getEvaluationCount());

        // Ackley supplies no analytic gradient here, so both gradient calls throw
        // UnsupportedOperationException.
        DerivativeFunctionCallCounterWrapper plain = new DerivativeFunctionCallCounterWrapper(new AckleyFunction());
        assertThrows(UnsupportedOperationException.class, () -> plain.getGradientValueAt(new double[2], gradient));
        assertThrows(UnsupportedOperationException.class, () -> plain.getValueAndGradient(new double[2], gradient));
    }

    @Test
    void fivePointGradientLeavesThePointUnchanged() {
        RosenbrockBananaFunction rosenbrock = new RosenbrockBananaFunction();
        double[] point = {0.5, -1.5};

        // The five-point numerical gradient matches the analytic Rosenbrock gradient within 1e-8.
        assertArrayEquals(rosenbrock.getGradientValueAt(point),
                new DerivativeFunctionWrapper(rosenbrock).getGradientValueAt(point), 1e-8);
        // The wrapper must not leave its probing steps in the caller's array.
        assertArrayEquals(new double[]{0.5, -1.5}, point);
    }

    @Test
    void focusKeepsEveryOtherCoordinateAndItsGradientOnlyTheFocusedOne() {
        // The focus is dimension 1, with base point (3, 0). A scalar argument of 2 evaluates (3,
        // 2): 9 + 4 = 13.
        DimensionFocusWrapper focus = new DimensionFocusWrapper(new SphereFunction(), 1, new double[]{3, 0});

        assertEquals(13, focus.applyAsDouble(2));
        // For an array, the focused index is taken and the other coordinates come from the base
        // point: (3, 1) gives 10, so the 100 is ignored.
        assertEquals(10, focus.applyAsDouble(new double[]{100, 1}));
        // The full gradient at (3, 1) is (6, 2); every entry except the focused one is set to 0.
        assertArrayEquals(new double[]{0, 2}, focus.getGradientValueAt(new double[]{3, 1}));

        DimensionFocusWrapper numerical = new DimensionFocusWrapper(new AckleyFunction(), 0, new double[]{0, 0});
        // The entry outside the focus is also zero when the gradient comes from differences.
        assertEquals(0, numerical.getGradientValueAt(new double[]{0.5, 0.5})[1]);
    }

    @Test
    void integersAndScaling() {
        // The integers become doubles: 2² + 3² = 13.
        assertEquals(13, new DiscreteFunctionWrapper(new SphereFunction()).applyAsDouble(new int[]{2, 3}));

        // Value and gradient are both multiplied by 2: (1 + 4)·2 = 10 and (2, 4)·2 = (4, 8).
        FunctionScaleWrapper scaled = new FunctionScaleWrapper(new SphereFunction(), 2);
        double[] gradient = new double[2];
        assertEquals(10, scaled.applyAsDouble(new double[]{1, 2}));
        assertArrayEquals(new double[]{4, 8}, scaled.getGradientValueAt(new double[]{1, 2}));
        assertEquals(10, scaled.getValueAndGradient(new double[]{1, 2}, gradient));
        assertArrayEquals(new double[]{4, 8}, gradient);
    }
}

/*
 * Runs every listed benchmark through the same checks: its stated minimum gives its stated minimum
 * value and lies inside its standard search box. For three functions with analytic gradients, the
 * gradient agrees with a numerical one and is zero at the stated minimum.
 */
package function.common.benchmark;

import static org.junit.jupiter.api.Assertions.*;

import function.IGFunction;
import function.decorators.DerivativeFunctionWrapper;

import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class BenchmarkFunctionsTest {

    /**
     * Each call builds fresh instances. The two Schaffer functions take the argument 2.
     */
    static Stream<IBenchmarkFunction> benchmarks() {
        return Stream.of(new AckleyFunction(), new BealesFunction(), new EasomFunction(), new EggholderFunction(),
                new HimmelblausFunction(), new MatyasFunction(), new RastriginFunction(),
                new RosenbrockBananaFunction(), new SchaffersFunction6(2), new SchaffersFunction7(2),
                new SphereFunction(), new ThreeHumpCamelFunction());
    }

    @ParameterizedTest
    @MethodSource("benchmarks")
    void theStatedMinimumLiesInTheSearchBox(IBenchmarkFunction function) {
        double[] minimum = function.getMinValueCoordinates();

        // The value at the stated coordinates must match the stated minimum within 1e-4.
        assertEquals(function.getMinValue(), function.applyAsDouble(minimum), 1e-4);
        for (int i = 0; i < minimum.length; i++) {
            // Both box bounds are inclusive, so a minimum lying on the edge of the box passes.
            assertTrue(function.getStandardSearchMin()[i] <= minimum[i]);
            assertTrue(minimum[i] <= function.getStandardSearchMax()[i]);
        }
    }

    @Test
    void analyticGradientsMatchNumericalOnesAndVanishAtTheMinimum() {
        for (IGFunction function : new IGFunction[]{
                new HimmelblausFunction(), new RosenbrockBananaFunction(), new SphereFunction()}) {
            // The test point is shared by all three functions, so each must take two variables.
            double[] point = {0.5, -1.5};

            // DerivativeFunctionWrapper gives the numerical gradient, which must match the
            // analytic one within 1e-6.
            assertArrayEquals(new DerivativeFunctionWrapper(function).getGradientValueAt(point),
                    function.getGradientValueAt(point), 1e-6);
            // The cast needs each listed function to be a benchmark as well as an IGFunction; at
            // the minimum, the gradient must be zero within 1e-12.
            assertArrayEquals(new double[2],
                    function.getGradientValueAt(((IBenchmarkFunction) function).getMinValueCoordinates()), 1e-12);
        }
    }
}

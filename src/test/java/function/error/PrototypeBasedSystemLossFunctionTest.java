/*
 * Feeds rows of (x, y) through prototype functions whose coefficients are the parameters, and
 * checks the mean loss and its gradient by coefficient. It also checks mini-batches that wrap
 * around the rows, the fall-back to differences when a prototype gives no exact gradient, the
 * exception for a non-finite loss, and the basic error functions.
 */
package function.error;

import static org.junit.jupiter.api.Assertions.*;

import function.prototype.ExpFunction;
import function.prototype.LinearFunction;
import function.prototype.LnFunction;
import function.prototype.Pow2Function;
import function.prototype.SinFunction;
import function.prototype.TanFunction;

import optimization.exception.NumericalInstabilityException;

import org.junit.jupiter.api.Test;

class PrototypeBasedSystemLossFunctionTest {

    /**
     * The rows lie on y = 2x + 1.
     */
    private final double[][] line = {{0, 1}, {1, 3}, {2, 5}};

    @Test
    void meanLossAndItsGradientByTheCoefficients() {
        PrototypeBasedSystemLossFunction loss = new PrototypeBasedSystemLossFunction(line, new LinearFunction(),
                new SquareErrorFunction());

        // The coefficients (2, 1) reproduce each row exactly, so the loss is 0.
        assertEquals(0, loss.applyAsDouble(new double[]{2, 1}));
        // With all coefficients 0, the errors are 1², 3² and 5², so the mean is 35/3.
        assertEquals(35.0 / 3, loss.applyAsDouble(new double[]{0, 0}), 1e-12);
        // Each row adds 2(prediction − y) times x for the first coefficient and times 1 for the
        // second: (0 − 6 − 20)/3 = -26/3 and (−2 − 6 − 10)/3 = -6.
        assertArrayEquals(new double[]{-26.0 / 3, -6}, loss.getGradientValueAt(new double[]{0, 0}), 1e-12);
    }

    @Test
    void miniBatchesWrapAroundTheRows() {
        // Batches of two rows are used, with the gradient filled into a caller-owned array.
        PrototypeBasedSystemLossFunction loss = new PrototypeBasedSystemLossFunction(line, new LinearFunction(),
                new SquareErrorFunction(), 2);
        double[] gradient = new double[2];

        // The first batch is rows 0 and 1: (1 + 9)/2 = 5, with gradient ((0 − 6)/2, (−2 − 6)/2) =
        // (−3, −4).
        assertEquals(5, loss.getValueAndGradient(new double[]{0, 0}, gradient));
        assertArrayEquals(new double[]{-3, -4}, gradient);
        // The second batch is rows 2 and then 0, wrapping around: (25 + 1)/2 = 13, with gradient
        // (−10, −6).
        assertEquals(13, loss.getValueAndGradient(new double[]{0, 0}, gradient));
        assertArrayEquals(new double[]{-10, -6}, gradient);
    }

    @Test
    void prototypesWithoutExactGradientsFallBackToDifferences() {
        // With coefficients a and b, the prediction is a·ln x + b: (2, 1) gives 1 at x = 1 and 3
        // at x = e.
        PrototypeBasedSystemLossFunction loss = new PrototypeBasedSystemLossFunction(
                new double[][]{{1, 1}, {Math.E, 3}}, new LnFunction(), new SquareErrorFunction());
        double[] gradient = new double[2];

        assertEquals(0, loss.applyAsDouble(new double[]{2, 1}), 1e-12);
        assertArrayEquals(new double[2], loss.getGradientValueAt(new double[]{2, 1}), 1e-9);
        // The values match the linear case with ln x in place of x, so a tolerance of 1e-9 is
        // allowed for the difference-based gradient.
        assertEquals(5, loss.getValueAndGradient(new double[]{0, 0}, gradient), 1e-12);
        assertArrayEquals(new double[]{-3, -4}, gradient, 1e-9);

        TanFunction tan = new TanFunction();
        tan.applyCoefficients(new double[]{2, 1});
        // The gradient by the coefficients of a·tan x + b is (tan x, 1).
        assertArrayEquals(new double[]{Math.tan(0.5), 1}, tan.getCoefficientGradients(new double[]{0.5}), 1e-9);
        assertEquals(2 * Math.tan(0.5) + 1, tan.applyAsDouble(new double[]{0.5}));
    }

    @Test
    void prototypeValuesAndExactGradients() {
        Pow2Function pow2 = new Pow2Function();
        // The coefficients (1, 2, 3) at x = 2 give 4 + 4 + 3 = 11, and the gradient (x², x, 1).
        pow2.applyCoefficients(new double[]{1, 2, 3});
        assertEquals(11, pow2.applyAsDouble(new double[]{2}));
        assertArrayEquals(new double[]{4, 2, 1}, pow2.getCoefficientGradients(new double[]{2}));
        // The gradients do not depend on the coefficients: (e^x, 1) and (sin x, 1) at x = 1.
        assertArrayEquals(new double[]{Math.E, 1}, new ExpFunction().getCoefficientGradients(new double[]{1}));
        assertArrayEquals(new double[]{Math.sin(1), 1}, new SinFunction().getCoefficientGradients(new double[]{1}));
    }

    @Test
    void aNonFiniteLossIsNumericallyUnstable() {
        // ln(−1) is not a real number, so the loss is not finite and an exception is thrown.
        PrototypeBasedSystemLossFunction loss = new PrototypeBasedSystemLossFunction(new double[][]{{-1, 0}},
                new LnFunction(), new SquareErrorFunction());

        assertThrows(NumericalInstabilityException.class, () -> loss.applyAsDouble(new double[]{1, 0}));
    }

    @Test
    void errorFunctions() {
        // The error is summed over every row and entry: 1² + 0² + 2² = 5.
        assertEquals(5, new SquareErrorFunction().error(new double[][]{{1, 2}, {3}}, new double[][]{{0, 2}, {5}}));
        assertEquals(2, new AbsErrorFunction().applyAsDouble(1, 3));
        // With the arguments reversed the sign flips to −1; at equal arguments the gradient is 1,
        // not 0.
        assertEquals(-1, new AbsErrorFunction().getGradient(3, 1));
        assertEquals(1, new AbsErrorFunction().getGradient(1, 1));
        // With a threshold of 0.1, a difference of 0.05 counts as 0 and 1.1 − 1 counts as 1; the
        // gradient is 0 everywhere.
        assertEquals(0, new ZeroOneErrorFunction(0.1).applyAsDouble(1, 1.05));
        assertEquals(1, new ZeroOneErrorFunction(0.1).applyAsDouble(1, 1.1));
        assertEquals(0, new ZeroOneErrorFunction().getGradient(1, 5));
    }
}

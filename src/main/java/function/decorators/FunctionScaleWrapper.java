/*
 * Multiplies a gradient-providing function's value and gradient by one fixed factor, so with a
 * factor of 2 a caller sees 2f and 2 grad f. Each method delegates first and scales the result
 * afterwards.
 */
package function.decorators;

import function.IGFunction;

import javax.annotation.Nonnull;

import optimization.exception.NumericalInstabilityException;

import util.VectorUtils;

/**
 * A {@link IGFunction} wrapper that scales the function output (and gradient) by a scalar.
 */
public class FunctionScaleWrapper extends AbstractFunctionWrapper<double[], IGFunction> implements IGFunction {
    private final double scaleFactor;

    public FunctionScaleWrapper(@Nonnull IGFunction gFunction, double scaleFactor) {
        super(gFunction);
        this.scaleFactor = scaleFactor;
    }

    @Override
    public double applyAsDouble(double[] X) {
        double error = function.applyAsDouble(X);
        return error * scaleFactor;
    }

    @Override
    public void getGradientValueAt(double[] X, double[] gradient) {
        function.getGradientValueAt(X, gradient);
        // The gradient is scaled in place, with the array filled by the wrapped function used as
        // both source and destination.
        VectorUtils.multiplyByScalar(gradient, scaleFactor, gradient, false);
    }

    @Override
    public double getValueAndGradient(double[] X, double[] dX) throws NumericalInstabilityException {
        // Uses the wrapped function's combined call and scales both the value and dX by the same
        // factor, so the returned gradient still matches the returned value.
        double error = function.getValueAndGradient(X, dX);
        error *= scaleFactor;
        VectorUtils.multiplyByScalar(dX, scaleFactor, dX, false);
        return error;
    }
}

/*
 * Gives a value-only function a gradient by estimating each partial derivative with a five-point
 * central difference of step e (0.001 unless given). Values are passed straight to the wrapped
 * function.
 */
package function.decorators;

import function.IFunction;
import function.IGFunction;

/**
 * Class used for making a derivative of a normal {@link IFunction} (that is not {@link IGFunction})
 */
public class DerivativeFunctionWrapper extends AbstractFunctionWrapper<double[], IFunction<double[]>> implements IGFunction {
    // step size of the five-point central difference
    private final double e;

    public DerivativeFunctionWrapper(IFunction<double[]> wrappedFunction) {
        this(wrappedFunction, 0.001);
    }

    public DerivativeFunctionWrapper(IFunction<double[]> wrappedFunction, double e) {
        super(wrappedFunction);
        this.e = e;
    }

    @Override
    public double applyAsDouble(double[] X) {
        return function.applyAsDouble(X);
    }

    @Override
    public void getGradientValueAt(double[] X, double[] gradient) {
        // Each partial derivative is (-f(x+2e) + 8f(x+e) - 8f(x-e) + f(x-2e)) / 12e; for f(x)=x^2
        // at x=1 with e=0.001 this gives (-1.004004 + 8.016008 - 7.984008 + 0.996004) / 0.012 = 2.
        double divisionFactor = 12.0 * e;
        // The loop is bounded by gradient.length, so X must have at least that many entries.
        for (int i = 0; i < gradient.length; i++) {
            // X is perturbed in place one coordinate at a time, and the saved value is written
            // back so later coordinates and the caller see the original point.
            double x = X[i];
            X[i] = x + 2 * e;
            double value1 = -1.0 * applyAsDouble(X);
            X[i] = x + e;
            double value2 = 8.0 * applyAsDouble(X);
            X[i] = x - e;
            double value3 = -8.0 * applyAsDouble(X);
            X[i] = x - 2 * e;
            double value4 = applyAsDouble(X);
            X[i] = x;
            gradient[i] = (value1 + value2 + value3 + value4) / divisionFactor;
        }
    }
}

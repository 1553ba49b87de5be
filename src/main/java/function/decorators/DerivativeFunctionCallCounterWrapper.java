/*
 * Counts evaluations of a wrapped function while also exposing its gradient. Plain value calls are
 * counted by the inherited applyAsDouble and combined value-and-gradient calls are counted here,
 * but gradient-only calls are passed through uncounted. Both gradient methods need the wrapped
 * function to be an IGFunction and throw UnsupportedOperationException otherwise.
 */
package function.decorators;

import function.IFunction;
import function.IGFunction;

import optimization.exception.NumericalInstabilityException;

public class DerivativeFunctionCallCounterWrapper extends FunctionCallCounterWrapper<double[]> implements IGFunction {
    public DerivativeFunctionCallCounterWrapper(IFunction<double[]> wrappedFunction) {
        super(wrappedFunction);
    }

    @Override
    public void getGradientValueAt(double[] vector, double[] gradient) {
        if(function instanceof IGFunction) {
            ((IGFunction) function).getGradientValueAt(vector, gradient);
        } else {
            throw new UnsupportedOperationException("Wrapped function is not IGFunction");
        }
    }

    @Override
    public double getValueAndGradient(double[] X, double[] dX) throws NumericalInstabilityException {
        if(function instanceof IGFunction) {
            // The combined call counts as one evaluation and shares the counter with plain value
            // calls, so getEvaluationCount reports both together.
            invocationCount++;
            return ((IGFunction) function).getValueAndGradient(X, dX);
        } else {
            throw new UnsupportedOperationException("Wrapped function is not IGFunction");
        }
    }
}

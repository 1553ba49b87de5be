package function.decorators;

import function.IFunction;

import javax.annotation.Nonnull;

import optimization.exception.NumericalInstabilityException;

/**
 * <p>This class wraps any function that was originally meant for continued domain and make it to work in discrete one
 * For instance <code>discrete(x,y) = continuous(x,y)</code></p>
 */
public class DiscreteFunctionWrapper implements IFunction<int[]> {
    @Nonnull
    private final IFunction<double[]> function;
    /**
     * Reused conversion buffer, so concurrent calls on one instance overwrite each other's input.
     */
    private final double[] x;

    public DiscreteFunctionWrapper(IFunction<double[]> wrappedFunction) {
        this.function = wrappedFunction;
        x = new double[wrappedFunction.getVariableCount()];
    }

    @Override
    public double applyAsDouble(int[] X) throws NumericalInstabilityException {
        // Only the first getVariableCount entries of X are copied; X must be at least that long.
        for (int i = 0; i < x.length; ++i) {
            x[i] = X[i];
        }
        return function.applyAsDouble(x);
    }

    @Override
    public int getVariableCount() {
        return function.getVariableCount();
    }
}

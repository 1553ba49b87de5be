package function;

import javax.annotation.Nonnull;

import optimization.exception.NumericalInstabilityException;

/**
 * A function of a real vector that can also fill in its gradient.
 */
public interface IGFunction extends IFunction<double[]>
{
    /**
     * Calculates the gradient vector of the function at point x AND computes F(x)
     */
    default double getValueAndGradient(@Nonnull final double[] X, @Nonnull final double[] dX) throws NumericalInstabilityException
    {
        // Gradient is written first, then F(x) is computed separately; X is not changed, so order
        // does not affect the returned value.
        getGradientValueAt(X, dX);
        return applyAsDouble(X);
    }

    /**
     * Allocates a gradient array of X.length, so the result always matches the input dimension.
     */
    default double[] getGradientValueAt(@Nonnull final double[] X) throws NumericalInstabilityException
    {
        final double[] dX = new double[X.length];
        getGradientValueAt(X, dX);
        return dX;
    }

    /**
     * Calculates the gradient vector of the function at point x.
     * stores result in dX
     */
    void getGradientValueAt(@Nonnull final double[] X, @Nonnull final double[] dX) throws NumericalInstabilityException;
}

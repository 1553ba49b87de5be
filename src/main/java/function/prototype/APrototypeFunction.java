package function.prototype;

import function.IFunction;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Base class for partial, prototype or basis functions.
 */
public abstract class APrototypeFunction implements IFunction<double[]>
{
	protected final double[] coef;
	
	public APrototypeFunction(@Nonnegative final int coefficientCount)
	{
		this.coef = new double[coefficientCount];
	}

	public void applyCoefficients(final double[] newCoef)
	{
		// Copies exactly getCoefficientCount() values; a shorter newCoef throws, and extra
		// trailing values are ignored.
		System.arraycopy(newCoef, 0, this.coef, 0, this.coef.length);
	}

	@Nonnegative
	public int getCoefficientCount()
	{
		return this.coef.length;
	}

	@Nonnull
	public void getCoefficientGradients(final double[] x, final double[] gradients) {
		throw new UnsupportedOperationException("TODO: support coeff gradient by default");
	}

	@Nonnull
	public final double[] getCoefficientGradients(final double[] x) {
		final double[] gradients = new double[this.coef.length];
		getCoefficientGradients(x, gradients);
		return gradients;
	}
}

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

	/**
	 * By default the partial derivative by each coefficient comes from central differences on that
	 * coefficient, which is put back afterwards.
	 */
	public void getCoefficientGradients(final double[] x, final double[] gradients) {
		final double e = 0.001;
		for (int i = 0; i < this.coef.length; i++) {
			final double c = this.coef[i];
			this.coef[i] = c + e;
			final double forward = applyAsDouble(x);
			this.coef[i] = c - e;
			final double backward = applyAsDouble(x);
			this.coef[i] = c;
			gradients[i] = (forward - backward) / (2 * e);
		}
	}

	@Nonnull
	public final double[] getCoefficientGradients(final double[] x) {
		final double[] gradients = new double[this.coef.length];
		getCoefficientGradients(x, gradients);
		return gradients;
	}
}

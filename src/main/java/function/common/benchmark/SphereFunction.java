/*
 * Two-variable sphere benchmark x² + y² with an analytic gradient. It is searched over ±500 per
 * coordinate but displayed over ±5.
 */
package function.common.benchmark;

import function.IGFunction;

import optimization.exception.NumericalInstabilityException;

/**
 * The 2D sphere function.
 */
public class SphereFunction extends AbstractBenchmarkFunction implements
		IGFunction
{
	private static final double minValue = 0;
	private static final double[] minValueCoordinates = new double[] { 0, 0 };

	private static final double[] standardSearchMin = new double[] { -500,
			-500 };
	private static final double[] standardSearchMax = new double[] { 500, 500 };

	private static final double[] standardDisplayMin = new double[] { -5, -5 };
	private static final double[] standardDisplayMax = new double[] { 5, 5 };
	private static final double maxDisplayValue = 50;

	public SphereFunction()
	{
		super(2, minValue, minValueCoordinates, standardSearchMin,
				standardSearchMax, standardDisplayMin, standardDisplayMax,
				maxDisplayValue);
	}

	@Override
	public double applyAsDouble(final double[] X)
	{
		final double x = X[0];
		final double y = X[1];
		// Only the first two entries enter the value; for example, (3, -1) gives 9 + 1 = 10.
		return x * x + y * y;
	}

	@Override
	public void getGradientValueAt(final double[] X, final double[] dX)
			throws NumericalInstabilityException
	{
		// Every entry of X gets a gradient entry of 2·X[i], so dX needs at least X.length slots;
		// at (3, -1) the gradient is (6, -2).
		for (int i = 0; i < X.length; i++)
		{
			dX[i] = 2 * X[i];
		}
	}

	@Override
	public String toString()
	{
		return "Sphere function";
	}
}

/*
 * Two-variable Rosenbrock benchmark with its analytic gradient. It is searched over [-10, 10]² but
 * displayed over [-1.5, 1.5]² around the curved valley y = x². Its value and gradient are both 0
 * at the stored minimum (1, 1).
 */
package function.common.benchmark;

import function.IGFunction;

/**
 * The Rosenbrock function is used to check performance of optimization algorithms.
 * <p>Definition:</p>
 *
 * f(x,y) = 100(y-x^2)^2 + (1-x)^2
 */
public final class RosenbrockBananaFunction extends AbstractBenchmarkFunction implements IGFunction
{
	private static final int minValue = 0;
	private static final double[] minValueCoordinates = new double[] { 1, 1 };

	private static final double[] standardSearchMin = new double[] { -10, -10 };
	private static final double[] standardSearchMax = new double[] { 10, 10 };

	private static final double[] standardDisplayMin = new double[] { -1.5,
			-1.5 };
	private static final double[] standardDisplayMax = new double[] { 1.5, 1.5 };

	private static final double maxDisplayValue = 100;

	public RosenbrockBananaFunction()
	{
		super(2, minValue, minValueCoordinates, standardSearchMin,
				standardSearchMax, standardDisplayMin, standardDisplayMax,
				maxDisplayValue);
	}

	@Override
	public double applyAsDouble(final double[] x)
	{
		final double x1 = x[0];
		final double x2 = x[1];
		// The weight of 100 makes leaving y = x² cost far more than moving along it: the value at
		// (0, 1) is 101, but at (0, 0) it is only 1.
		return 100 * (x2 - x1 * x1) * (x2 - x1 * x1) + (1 - x1) * (1 - x1);
	}

	@Override
	public void getGradientValueAt(final double[] X, final double[] gradient)
	{
		final double x1 = X[0];
		final double x2 = X[1];

		// This is the expanded form of -400·x1·(x2 - x1²) - 2(1 - x1). At (1, 1) it gives 400 + (2
		// - 400) - 2 = 0.
		gradient[0] = 400 * Math.pow(x1, 3) + (2 - 400 * x2) * x1 - 2;
		gradient[1] = 200 * (x2 - x1 * x1);
	}

	@Override
	public String toString()
	{
		return "Rosenbrock Banana Function";
	}

}

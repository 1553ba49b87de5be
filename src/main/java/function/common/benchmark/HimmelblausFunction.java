/*
 * Two-variable benchmark (x² + y - 11)² + (x + y² - 7)² that also supplies its analytic gradient,
 * so it serves both value-only callers and gradient callers through IGFunction. Only (3, 2) is
 * stored as the minimum location.
 */
package function.common.benchmark;

import function.IGFunction;

import optimization.exception.NumericalInstabilityException;

public class HimmelblausFunction extends AbstractBenchmarkFunction implements
		IGFunction
{

	private static final double minValue = 0;
	private static final double[] minValueCoordinates = new double[] { 3, 2 };

	private static final double[] standardSearchMin = new double[] { -5, -5 };
	private static final double[] standardSearchMax = new double[] { 5, 5 };

	private static final double[] standardDisplayMin = new double[] { -5, -5 };
	private static final double[] standardDisplayMax = new double[] { 5, 5 };
	private static final double maxDisplayValue = 50;

	public HimmelblausFunction()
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

		return Math.pow(x * x + y - 11, 2) + Math.pow(x + y * y - 7, 2);
	}

	@Override
	public void getGradientValueAt(final double[] X, final double[] dX)
			throws NumericalInstabilityException
	{
		final double x = X[0];
		final double y = X[1];

		// Each partial applies the chain rule to both squares: d/dx = 2(x²+y-11)·2x + 2(x+y²-7)
		// and d/dy = 2(x²+y-11) + 2(x+y²-7)·2y. At (3, 2) both inner terms are 0, so the value and
		// the gradient are both 0.
		dX[0] = (2 * (x * x + y - 11)) * 2 * x + 2 * (x + y * y - 7);
		dX[1] = (2 * (x * x + y - 11)) + 2 * (x + y * y - 7) * 2 * y;

	}

	@Override
	public String toString()
	{
		return "Himmelblau's function";
	}
}

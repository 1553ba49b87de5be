/*
 * Two-variable benchmark 0.26(x² + y²) - 0.48xy, searched and displayed on [-10, 10]², with
 * minimum 0 at the origin.
 */
package function.common.benchmark;

public class MatyasFunction extends AbstractBenchmarkFunction
{

	private static final int minValue = 0;
	private static final double[] minValueCoordinates = new double[] { 0, 0 };

	private static final double[] standardSearchMin = new double[] { -10, -10 };
	private static final double[] standardSearchMax = new double[] { 10, 10 };

	private static final double[] standardDisplayMin = new double[] { -10, -10 };
	private static final double[] standardDisplayMax = new double[] { 10, 10 };
	private static final double maxDisplayValue = 100;

	public MatyasFunction()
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
		// Example at (1, 1): 0.26 · 2 - 0.48 = 0.04. Along y = x the value is 0.04x², so it rises
		// only slowly away from the origin.
		return 0.26 * (x * x + y * y) - 0.48 * x * y;
	}

	@Override
	public String toString()
	{
		return "Matyas function";
	}
}

/*
 * Two-variable three-hump camel benchmark 2x² - 1.05x⁴ + x⁶/6 + xy + y², searched and displayed on
 * [-5, 5]², with minimum 0 at the origin.
 */
package function.common.benchmark;

public class ThreeHumpCamelFunction extends AbstractBenchmarkFunction
{
	private static final double minValue = 0;
	private static final double[] minValueCoordinates = new double[] { 0, 0 };

	private static final double[] standardSearchMin = new double[] { -5, -5 };
	private static final double[] standardSearchMax = new double[] { 5, 5 };

	private static final double[] standardDisplayMin = new double[] { -5, -5 };
	private static final double[] standardDisplayMax = new double[] { 5, 5 };
	private static final double maxDisplayValue = 100;

	public ThreeHumpCamelFunction()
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

		// The powers are built by repeated multiplication from x² instead of Math.pow. At (1, 0)
		// the result is 2 - 1.05 + 1/6 ≈ 1.1167.
		final double x2 = x * x;
		final double x4 = x2 * x2;
		final double x6 = x4 * x2;
		return 2 * x2 - 1.05 * x4 + x6 / 6.0 + x * y + y * y;
	}

	@Override
	public String toString()
	{
		return "Three-Hump Camel function";
	}
}

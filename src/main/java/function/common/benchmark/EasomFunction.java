/*
 * Two-variable benchmark whose value is -cos x · cos y · exp(-((x-π)² + (y-π)²)), which is nearly
 * flat away from (π, π). The search box spans ±100 per coordinate, while the display box is
 * narrowed to ±5.
 */
package function.common.benchmark;

public class EasomFunction extends AbstractBenchmarkFunction
{
	private static final int minValue = -1;
	private static final double[] minValueCoordinates = new double[] { Math.PI, Math.PI };

	private static final double[] standardSearchMin = new double[] { -100, -100 };
	private static final double[] standardSearchMax = new double[] { 100, 100 };

	private static final double[] standardDisplayMin = new double[] { -5, -5 };
	private static final double[] standardDisplayMax = new double[] { 5, 5 };
	private static final double maxDisplayValue = 1;

	public EasomFunction()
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

		final double p1 = x - Math.PI;
		final double p2 = y - Math.PI;
		// At (π, π) both offsets are 0 and cos π · cos π = 1, so the result is -1, matching
		// minValue.
		return -1 * Math.cos(x) * Math.cos(y) * Math.exp(-1 * (p1 * p1 + p2 * p2));
	}

	@Override
	public String toString()
	{
		return "Easom function";
	}
}

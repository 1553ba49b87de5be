/*
 * Two-variable benchmark that combines two sine terms of square-rooted absolute values. It is
 * searched over [-512, 512]², and its stored minimum lies at (512, 404.2319).
 */
package function.common.benchmark;

public class EggholderFunction extends AbstractBenchmarkFunction
{

	private static final double minValue = -959.6407;

	private static final double[] minValueCoordinates = new double[] { 512.0,
			404.2319 };

	private static final double[] standardSearchMin = new double[] { -512.0,
			-512.0 };
	private static final double[] standardSearchMax = new double[] { 512.0,
			512.0 };

	/**
	 * The display box [452, 512] × [370, 450] is a small window around the stored minimum
	 * coordinates, not the whole search range.
	 */
	private static final double[] standardDisplayMin = new double[] { 452.0,
			370.0 };
	private static final double[] standardDisplayMax = new double[] { 512.0,
			450.0 };

	private static final double maxDisplayValue = 100;

	public EggholderFunction()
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

		// Math.abs keeps both square-root arguments non-negative, so the result stays finite for
		// any finite x and y.
		return -(y + 47.0) * Math.sin(Math.sqrt(Math.abs(x / 2.0 + y + 47.0)))
				- x * Math.sin(Math.sqrt(Math.abs(x - (y + 47.0))));
	}

	@Override
	public String toString()
	{
		return "Eggholder function";
	}
}

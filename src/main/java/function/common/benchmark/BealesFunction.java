/*
 * Two-variable benchmark built as the sum of three squared terms, 1.5 - x + xy, 2.25 - x + xy² and
 * 2.625 - x + xy³. It is searched and displayed on [-4.5, 4.5]².
 */
package function.common.benchmark;

public class BealesFunction extends AbstractBenchmarkFunction
{
	private static final double minValue = 0;
	private static final double[] minValueCoordinates = new double[] { 3, 0.5 };

	private static final double[] standardSearchMin = new double[] { -4.5,
			-4.5 };
	private static final double[] standardSearchMax = new double[] { 4.5, 4.5 };

	private static final double[] standardDisplayMin = new double[] { -4.5,
			-4.5 };
	private static final double[] standardDisplayMax = new double[] { 4.5, 4.5 };
	private static final double maxDisplayValue = 100;

	public BealesFunction()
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

		// At the stored minimum (3, 0.5) each term vanishes: 1.5 - 3 + 1.5, 2.25 - 3 + 0.75 and
		// 2.625 - 3 + 0.375 are all 0, which gives the stored minValue of 0.
		final double p1 = (1.5 - x + x * y);

		final double p2 = (2.25 - x + x * y * y);

		final double p3 = (2.625 - x + x * y * y * y);

		return p1 * p1 + p2 * p2 + p3 * p3;
	}

	@Override
	public String toString()
	{
		return "Beales function";
	}

}

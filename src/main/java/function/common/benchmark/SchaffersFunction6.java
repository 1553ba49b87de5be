/*
 * Dimension-configurable benchmark whose value depends only on the squared distance from the
 * origin. All bounds are per-coordinate arrays filled with a constant: ±200 for search and ±8 for
 * display. The minimum location is a zero array of the given dimension.
 */
package function.common.benchmark;

import java.util.Arrays;

/**
 * Minimum 0.0 at the origin.
 */
public class SchaffersFunction6 extends AbstractBenchmarkFunction
{
	private static final int searchBoundry = 200;

	/**
	 * The bound builders are static because they run inside the super(...) argument list, where no
	 * instance method may yet be called. Each call allocates a fresh array, so instances share
	 * none.
	 */
	private static double[] getStandardSearchMin(final int variableCount)
	{
		final double[] min = new double[variableCount];
		Arrays.fill(min, -searchBoundry);
		return min;
	}

	private static double[] getStandardSearchMax(final int variableCount)
	{
		final double[] max = new double[variableCount];
		Arrays.fill(max, searchBoundry);
		return max;
	}

	private static final int displayBoundry = 8;

	private static double[] getStandardDisplayMax(final int variableCount)
	{
		final double[] max = new double[variableCount];
		Arrays.fill(max, displayBoundry);
		return max;
	}

	private static double[] getStandardDisplayMin(final int variableCount)
	{
		final double[] min = new double[variableCount];
		Arrays.fill(min, -displayBoundry);
		return min;
	}

	private static final double maxDisplayValue = 1;

	public SchaffersFunction6(final int dimension)
	{
		super(dimension, 0.0, new double[dimension],
				getStandardSearchMin(dimension),
				getStandardSearchMax(dimension),
				getStandardDisplayMin(dimension),
				getStandardDisplayMax(dimension), maxDisplayValue);
	}

	/**
	 * f6(x,y) = 0.5 + { sin[sqrt(x^2+y^2)]^2 - 0.5 } / [1.0 + 0.001(x^2+y^2)]^2
	 */
	@Override
	public double applyAsDouble(final double[] x)
	{
		// The sum runs over every entry of x. At the origin the sum is 0, so the result is 0.5 +
		// (0 - 0.5)/1 = 0.
		double sum = 0.0;
		for (int i = 0; i < x.length; i++)
		{
			sum += x[i] * x[i];
		}

		return 0.5 + (Math.pow(Math.sin(Math.sqrt(sum)), 2) - 0.5)
				/ Math.pow((1.0 + 0.001 * sum), 2);
	}

	@Override
	public String toString()
	{
		return "Schaffers 6";
	}

}

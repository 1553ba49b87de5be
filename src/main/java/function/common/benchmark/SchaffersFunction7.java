/*
 * Dimension-configurable benchmark (r²)^0.25 · (1 + sin²(50 (r²)^0.1)), where r² is the squared
 * distance from the origin. Its bounds are constant-filled arrays: ±200 per coordinate for search
 * and ±5 for display.
 */
package function.common.benchmark;

import java.util.Arrays;

/**
 * Minimum 0.0 at x=y=0
 */
public class SchaffersFunction7 extends AbstractBenchmarkFunction
{
	private static final int searchBoundry = 200;

	/**
	 * These builders are static because the constructor's super(...) call needs them before the
	 * instance exists. Each call returns a new array.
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

	private static final int displayBoundry = 5;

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

	private static final double maxDisplayValue = 7;

	public SchaffersFunction7(final int dimension)
	{
		super(dimension, 0.0, new double[dimension],
				getStandardSearchMin(dimension),
				getStandardSearchMax(dimension),
				getStandardDisplayMin(dimension),
				getStandardDisplayMax(dimension), maxDisplayValue);
	}

	/**
	 * f7(x,y) = (x^2+y^2)^0.25 * { sin[50(x^2+y^2)^0.1]^2 + 1.0 }
	 */
	@Override
	public double applyAsDouble(final double[] X)
	{		
		double sum = 0.0;
		
		for (int i = 0; i < X.length; i++)
		{
			sum += X[i] * X[i];
		}

		// At the origin the sum is 0, so Math.pow(0, 0.25) = 0 makes the whole product 0. At a sum
		// of 16 the leading factor is 2, multiplied by 1 plus a squared sine between 0 and 1.
		final double p = Math.sin(50.0 * Math.pow(sum, 0.1));

		return Math.pow(sum, 0.25) * (1.0 + p * p);
	}

	@Override
	public String toString()
	{
		return "Schaffers 7";
	}
}

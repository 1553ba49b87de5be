package function.common.benchmark;

/**
 * A non-convex function used as a performance test problem for optimization
 * algorithms.
 *
 * <p>
 * It is usually evaluated on the hypercube x_i in [-5.12,5.12],
 * for all i = 1, 2, ..., d.
 * </p>
 *
 * <p>
 * The goal there is to minimize the function:
 * </p>
 * f(x) = A*n + sum_{i=1}^{n} [x_i^2 - A*cos(2*pi*x_i)],
 * where A=10 and x_i in [-5.12,5.12].
 */
public class RastriginFunction extends AbstractBenchmarkFunction
{
	/**
	 * Minimum 0 at the origin; its coordinates are given for two dimensions only.
	 */
	private static final int minValue = 0;
	private static final double[] minValueCoordinates = new double[] { 0, 0 };

	private static final double[] standardSearchMin = new double[] { -5.12,
			-5.12 };
	private static final double[] standardSearchMax = new double[] { 5.12, 5.12 };

	private static final double[] standardDisplayMin = new double[] { -5, -5 };
	private static final double[] standardDisplayMax = new double[] { 5, 5 };

	private static final double maxDisplayValue = 100;

	private static final double A = 10;

	public RastriginFunction()
	{
		// The variable count is fixed at 2, although evaluation accepts any length.
		super(2, minValue, minValueCoordinates, standardSearchMin,
				standardSearchMax, standardDisplayMin, standardDisplayMax,
				maxDisplayValue);
	}

	@Override
	public double applyAsDouble(final double[] X)
	{
		double sum = 0;
		for (final double x : X)
		{
			// Each cosine term is -A at integer points, giving a grid of local minima.
			sum += x * x - A * Math.cos(2 * Math.PI * x);
		}
		// At the origin the sum is -A per coordinate, cancelled by A*n, giving 0.
		return A * X.length + sum;
	}

	@Override
	public String toString()
	{
		return "Rastrigin function";
	}
}

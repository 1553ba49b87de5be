/*
 * Folds an objective and two collections of functions, g and h, into one value: the objective
 * minus (1/t) times the sum of log g, plus t times the sum of squared h. The weight t starts at
 * 1.0 and changes only through setT, so a larger t shrinks the log term and grows the squared
 * term.
 */
package function;

import java.util.Collection;
import java.util.function.ToDoubleFunction;

public class TransformFunction implements ToDoubleFunction<double[]>
{
	private final ToDoubleFunction<double[]>			function;

	private final Collection<ToDoubleFunction<double[]>> g;
	private final Collection<ToDoubleFunction<double[]>> h;

	private double t;

	public TransformFunction(
			final ToDoubleFunction<double[]> function,
			final Collection<ToDoubleFunction<double[]>> g,
			final Collection<ToDoubleFunction<double[]>> h)
	{
		this.function = function;		
		this.g = g;
		this.h = h;

		this.t = 1.0;
	}

	public void setT(final double t)
	{
		this.t = t;
	}

	@Override
	public double applyAsDouble(final double[] vector)
	{		
		final double value = function.applyAsDouble(vector);

		double gLogSum = 0.0;

		for (final ToDoubleFunction<double[]> gi : g)
		{
			final double gV = gi.applyAsDouble(vector);

			// Any negative g value returns positive infinity at once, and the remaining g and h
			// functions are not evaluated.
			if (gV < 0.0)
			{
				return Double.POSITIVE_INFINITY;
			}

			gLogSum += Math.log(gV);
		}
		gLogSum *= 1.0 / t;

		double hSquareSum = 0.0;

		for (final ToDoubleFunction<double[]> hi : h)
		{
			final double hV = hi.applyAsDouble(vector);
			hSquareSum += hV * hV;
		}

		hSquareSum *= t;

		// Example with t = 1, objective 2, g = {1} and h = {3}: log 1 is 0, so the result is 2 - 0
		// + 9 = 11. With t = 2 it becomes 2 - 0 + 18 = 20.
		return value - gLogSum + hSquareSum;
	}

}

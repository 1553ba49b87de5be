package function.common;

import java.util.function.DoubleBinaryOperator;
import java.util.function.ToDoubleFunction;

/**
 * A ToDoubleFunction (x,y) -> g(x,y) for a binary operator g, applied to the
 * first two coordinates of a point. Works in d=2
 */
public class XYCombination implements ToDoubleFunction<double[]>
{

	private final DoubleBinaryOperator doubleBinaryOperator;
	public XYCombination(final DoubleBinaryOperator doubleBinaryOperator)
	{
		this.doubleBinaryOperator = doubleBinaryOperator;
	}

	@Override
	public double applyAsDouble(final double[] point)
	{
		final double x = point[0];
		final double y = point[1];

		// Coordinates beyond the second are ignored; a point shorter than two throws
		// ArrayIndexOutOfBoundsException.
		return doubleBinaryOperator.applyAsDouble(x, y);
	}

}

/*
 * Stops when a function value lies strictly closer than e to a target value. The single-argument
 * constructor uses 0 as the target. The population form stops if any member qualifies.
 */
package optimization.stopper;

import java.util.function.DoublePredicate;

import javax.annotation.Nonnull;

import utilities.PArrays;

/**
 * Stops the iteration when function return value equals specified value.
 */
public class FunctionValueStopper<T> implements IOptimisationStopper<T>
{
	@Nonnull
	private final DoublePredicate valueCheck;

	public FunctionValueStopper(double e)
	{
		this(0, e);
	}

	public FunctionValueStopper(double value, double e)
	{
	    // Strict comparison: with value 3 and e 0.01, 3.005 stops while 3.01 does not. An e of 0
	    // or less never triggers.
	    this.valueCheck = fv -> Math.abs(fv - value) < e;
	}

	@Override
	public boolean shouldStop(@Nonnull T[] population, @Nonnull double[] populationFitnesses, @Nonnull double[] populationFunctionValues)
	{
		return PArrays.anyMatch(populationFunctionValues, this.valueCheck);
	}

	@Override
	public boolean shouldStop(T unit, double unitFitness, double unitValue)
	{
		return this.valueCheck.test(unitValue);
	}
}

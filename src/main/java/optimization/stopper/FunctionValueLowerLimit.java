/*
 * Compares function values, not fitness, against a bound fixed at construction. The population
 * form stops as soon as any member qualifies. With a bound of 10, a value of 10.0 stops and 9.99
 * continues. It holds no state, so reset does nothing.
 */
package optimization.stopper;

import java.util.function.DoublePredicate;

import javax.annotation.Nonnull;

import utilities.PArrays;

/**
 * Stops the solving process when a function value reaches or exceeds a certain specified value.
 */
public class FunctionValueLowerLimit<T> implements IOptimisationStopper<T>
{
	@Nonnull
	private final DoublePredicate valueCheck;

	public FunctionValueLowerLimit(double value)
	{
		this.valueCheck = (functionValue) -> functionValue >= value;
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

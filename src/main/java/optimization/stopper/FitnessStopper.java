/*
 * Signals a stop once a fitness reaches or exceeds the limit fixed at construction. With limit
 * 0.95, a fitness of 0.95 stops and 0.949 does not. The stopper keeps no state, so the interface's
 * empty reset is enough.
 */
package optimization.stopper;

import java.util.function.DoublePredicate;

import javax.annotation.Nonnull;

import utilities.PArrays;

public class FitnessStopper<T> implements IOptimisationStopper<T> 
{
	@Nonnull
	private final DoublePredicate fitnessCheck;
	
	public FitnessStopper(double fitnessLimit)
	{
		this.fitnessCheck = (fitness) -> (fitness >= fitnessLimit);
	}

	
	@Override
	public boolean shouldStop(@Nonnull T[] population, @Nonnull double[] populationFitnesses, @Nonnull double[] populationFunctionValues)
	{
		// A single qualifying member in the population suffices.
		return PArrays.anyMatch(populationFitnesses, this.fitnessCheck);
	}


	@Override
	public boolean shouldStop(T unit, double unitFitness, double unitValue)
	{
		return this.fitnessCheck.test(unitFitness);
	}
}

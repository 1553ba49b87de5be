/*
 * Stop criterion queried either with a whole population and its parallel fitness and
 * function-value arrays, or with one unit. reset defaults to doing nothing.
 */
package optimization.stopper;

import javax.annotation.Nonnull;

public interface IOptimisationStopper<T> 
{
	public boolean shouldStop(@Nonnull T[] population, @Nonnull double[] populationFitnesses, @Nonnull double[] populationFunctionValues);
	public boolean shouldStop(@Nonnull T unit, double unitFitness, double unitValue);
	
	default public void reset()
	{
	}
}

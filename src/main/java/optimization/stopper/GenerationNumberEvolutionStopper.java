/*
 * Treats every shouldStop call, in either form, as one iteration and ignores the arguments.
 * Stopping starts once the count reached before the call equals the maximum. reset sets the count
 * back to zero for a new run.
 */
package optimization.stopper;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class GenerationNumberEvolutionStopper<T> implements IOptimisationStopper<T>
{
	@Nonnegative
	private final int maxNumberOfIterations;

	private int iterationCount = 0;

	public GenerationNumberEvolutionStopper(@Nonnegative int maxNumberOfIterations)
	{
		this.maxNumberOfIterations = maxNumberOfIterations;
	}

	@Override
	public boolean shouldStop(@Nonnull T[] population, @Nonnull double[] populationFitnesses, @Nonnull double[] populationFunctionValues)
	{
		return this.isIterationLimitReached();
	}

	@Override
	public boolean shouldStop(T unit, double unitFitness, double unitValue)
	{
		return this.isIterationLimitReached();
	}

	private boolean isIterationLimitReached()
	{
		// Post-increment compares the old count. With a maximum of 3, the first three calls see 0,
		// 1 and 2 and return false, and the fourth sees 3 and returns true. The count keeps rising
		// on later calls.
		if (this.iterationCount++ >= this.maxNumberOfIterations)
		{
			return true;
		}
		return false;
	}

	public int getIterationCount()
	{
		return this.iterationCount;
	}

	@Override
	public void reset()
	{
		this.iterationCount = 0;
	}
}

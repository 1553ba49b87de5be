/*
 * Decides only from the call count kept by a FunctionCallCounterWrapper and ignores the
 * population, fitness and value arguments. Because the wrapper is shared with whatever evaluates
 * the function, reset clears that shared count, not a private one.
 */
package optimization.stopper;

import function.decorators.FunctionCallCounterWrapper;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Stops the optimization when function evaluation count limit is reached.
 */
public class FunctionEvaluationCountStopper<T> implements IOptimisationStopper<T>
{
	@Nonnull
	private FunctionCallCounterWrapper function;
	@Nonnegative
	private int callLimit;

	public FunctionEvaluationCountStopper(@Nonnull FunctionCallCounterWrapper function, @Nonnegative int callLimit)
	{
		this.function = function;
		this.callLimit = callLimit;
	}

	@Override
	public boolean shouldStop(T[] population, double[] populationFitnesses, double[] populationFunctionValues)
	{
		return isEvaluationCountrReached();
	}

	@Override
	public boolean shouldStop(T unit, double unitFitness, double unitValue)
	{
		return isEvaluationCountrReached();
	}

	private boolean isEvaluationCountrReached()
	{
		// The comparison is strict: with a limit of 100, a count of 100 continues and a count of
		// 101 stops.
		if (function.getEvaluationCount() > this.callLimit)
		{
			return true;
		}
		return false;
	}

	@Override
	public void reset()
	{
		this.function.resetCount();
	}
}

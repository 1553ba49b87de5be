/*
 * Stops the search after a fixed number of calls, counting one iteration for each shouldContinue
 * call whatever the population holds.
 */
package optimization.limitter;

import javax.annotation.Nonnegative;

import optimization.solution.IClonable;

public class IterationNumberEvolutionLimmiter<T extends IClonable<T>> implements OptimisationLimmiter<T> {

	@Nonnegative
	private final int maxNumberOfIterations;
	
	private int iterationCount = 0;

	public IterationNumberEvolutionLimmiter(@Nonnegative int maxNumberOfIterations) {
		this.maxNumberOfIterations = maxNumberOfIterations;
	}

	@Override
	public boolean shouldContinue(T[] population) {
		// The check comes before the increment, so with a maximum of 3 the calls return true,
		// true, true and then false from then on.
		boolean response = iterationCount < maxNumberOfIterations;
		iterationCount++;
		return response;
	}
}

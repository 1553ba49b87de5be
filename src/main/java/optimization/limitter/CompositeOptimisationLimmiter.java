/*
 * Combines several stop conditions into one, so the search continues only while every wrapped
 * limiter agrees and the first refusal ends it.
 */
package optimization.limitter;

import java.util.Collection;

import javax.annotation.Nonnull;

import optimization.solution.IClonable;

public class CompositeOptimisationLimmiter<T extends IClonable<T>> implements OptimisationLimmiter<T> {

	@Nonnull
	private final Collection<OptimisationLimmiter<T>> stoppers;

	public CompositeOptimisationLimmiter(@Nonnull Collection<OptimisationLimmiter<T>> stoppers) {
		this.stoppers = stoppers;
	}

	@Override
	public boolean shouldContinue(T[] population) {
		// allMatch stops at the first false, so limiters after it are not asked this round and
		// stateful ones, such as iteration counters, do not tick. An empty collection always
		// continues.
		return stoppers.stream().allMatch(stopper -> stopper.shouldContinue(population));
	}

}

/*
 * Contract for stop conditions that are queried with the current population, where returning false
 * asks the search to stop.
 */
package optimization.limitter;

import optimization.solution.IClonable;

public interface OptimisationLimmiter<T extends IClonable<T>> {
	boolean shouldContinue(final T[] population);
}

/*
 * Chooses one neighbor by index into the candidate list and its quality array; the implementations
 * here return -1 when none is taken.
 */
package optimization.solution.neighborhood.selection;

import java.util.List;

public interface INeighborSelection<T> {
	public int select(T solution, double solutionQuality, List<T> solutions, double[] qualities);
}

/*
 * Generates random neighbors of a solution; the default one-argument form clones the element and
 * lets the two-argument form modify the clone.
 */
package optimization.solution.neighborhood;

import javax.annotation.Nonnull;

import optimization.solution.ISolution;

public interface INeighborGenerator<T extends ISolution<T>>{
	@Nonnull
	default T randomNeighbor(T element){
		T clone = element.clone();
		randomNeighbor(element, clone);

		return clone;
	}

	/**
	 * Writes a neighbor of element into the given neighbor object.
	 */
	public void randomNeighbor(T element, T neighbor);
}

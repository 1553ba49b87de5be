/*
 * Enumerates neighbors of a solution; the default form creates a new list and has the two-argument
 * form fill it.
 */
package optimization.solution.neighborhood;

import java.util.ArrayList;
import java.util.List;

import optimization.solution.ISolution;

public interface INeighborhood<T extends ISolution<T>> {
	default List<T> neighborhood(T element){
		List<T> neighborhood = new ArrayList<>();
		neighborhood(element, neighborhood);
		
		return neighborhood;
	}
	
	public void neighborhood(T element, List<T> neighbors);
}

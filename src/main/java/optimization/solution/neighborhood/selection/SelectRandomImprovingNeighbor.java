/*
 * Collects every index whose quality strictly exceeds the current solution's and returns one of
 * them picked uniformly at random, or -1 if the list is empty.
 */
package optimization.solution.neighborhood.selection;

import java.util.ArrayList;
import java.util.List;

import utilities.random.RNGProvider;

public class SelectRandomImprovingNeighbor<T> implements INeighborSelection<T> {
	@Override
	public int select(T solution, double solutionQuality, List<T> solutions, double[] qualities) {
		List<Integer> improvingId = new ArrayList<>();

		for(int i=0; i<qualities.length; i++){
			if(qualities[i] > solutionQuality){
				improvingId.add(i);
			}
		}

		if(improvingId.size() == 0){
			return -1;
		}
		
		// The empty check above keeps nextInt from receiving zero.
		return improvingId.get(RNGProvider.getRandom().nextInt(improvingId.size()));
	}
}

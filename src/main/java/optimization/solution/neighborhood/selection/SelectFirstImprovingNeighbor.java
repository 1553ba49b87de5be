/*
 * Returns the index of the first quality strictly above the current solution's, or -1 if none
 * exists.
 */
package optimization.solution.neighborhood.selection;

import java.util.List;

public class SelectFirstImprovingNeighbor<T> implements INeighborSelection<T> {
	@Override
	public int select(T solution, double solutionQuality, List<T> solutions, double[] qualities) {	
		for(int i=0; i<qualities.length; i++){
			if(qualities[i] > solutionQuality){
				return i;
			}
		}
		
		return -1;
	}
}

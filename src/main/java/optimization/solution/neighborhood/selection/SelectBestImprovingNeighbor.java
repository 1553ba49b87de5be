/*
 * Returns the index of the highest quality that exceeds the current solution's, or -1 when none
 * does.
 */
package optimization.solution.neighborhood.selection;

import java.util.List;

public class SelectBestImprovingNeighbor<T> implements INeighborSelection<T> {
	@Override
	public int select(T solution, double solutionQuality, List<T> solutions, double[] qualities) {
		int id = -1;
		double quality = solutionQuality;
		
		for(int i=0; i<qualities.length; i++){
			// Strict comparison keeps the earliest index among equal best qualities.
			if(qualities[i] > quality){
				id = i;
				quality = qualities[i];
			}
		}
		
		return id;
	}
}

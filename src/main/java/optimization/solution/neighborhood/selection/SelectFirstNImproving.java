/*
 * Copies candidates that beat the current population's best fitness, in list order, until the next
 * population is full; remaining slots get null and negative infinity.
 */
package optimization.solution.neighborhood.selection;

import java.util.List;

import utilities.PMath;

public final class SelectFirstNImproving<T> implements IPopulationSelection<T> {
	@Override
	public void select(T[] population, double[] populationFitness, T[] nextPopulation, double[] nextPopulationFitness, List<T> candidates, double[] candidateFitness){
		double maxF = PMath.max(populationFitness);
		int pos = 0;
		for(int i=0; i<candidateFitness.length; i++){
			if(candidateFitness[i] > maxF){
				nextPopulation[pos] = candidates.get(i);
				nextPopulationFitness[pos] = candidateFitness[i];

				pos++;

				// Stops once every slot is filled so pos never runs past the arrays.
				if(pos >= nextPopulationFitness.length){
					break;
				}
			}
		}

		for(; pos<nextPopulation.length; pos++){
			nextPopulation[pos] = null;
			nextPopulationFitness[pos] = Double.NEGATIVE_INFINITY;
		}
	}
}

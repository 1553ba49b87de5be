/*
 * Fills the next population with a random subset of the candidates that beat the current
 * population's best fitness. Example: best 5, candidates 6, 4, 8, one slot: either 6 or 8 is
 * chosen; unfilled slots get null and negative infinity.
 */
package optimization.solution.neighborhood.selection;

import java.util.Collections;
import java.util.List;

import optimization.solution.SolutionFitnessStruct;

import utilities.PMath;

public final class SelectRandomNImproving<T> implements IPopulationSelection<T> {
	@Override
	public void select(T[] population, double[] populationFitness, T[] nextPopulation, double[] nextPopulationFitness, List<T> candidates, double[] candidateFitness){
		double maxF = PMath.max(populationFitness);

		List<SolutionFitnessStruct<T>> candidateList = SolutionFitnessStruct.getAsStructList(
				candidates,
				candidateFitness,
				c -> f -> f > maxF
		);

		// This shuffle draws from the library's default random source, not RNGProvider.
		Collections.shuffle(candidateList);

		int i;

		for(i=0; i<candidateList.size() && i<nextPopulation.length; i++){
			SolutionFitnessStruct<T> candidate = candidateList.get(i);

			nextPopulation[i] = candidate.solution;
			nextPopulationFitness[i] = candidate.fitness;
		}

		// Leftover slots are marked empty after the shuffled improvers run out.
		for(; i<nextPopulation.length; i++){
			nextPopulation[i] = null;
			nextPopulationFitness[i] = Double.NEGATIVE_INFINITY;
		}
	}
}

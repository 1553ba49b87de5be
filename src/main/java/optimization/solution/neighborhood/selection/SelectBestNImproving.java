/*
 * Fills the next population with the candidates that beat the current population's best fitness,
 * highest first. Example: best 5 and candidate fitnesses 6, 4, 8 with two slots gives 8 then 6; a
 * third slot would get null and negative infinity.
 */
package optimization.solution.neighborhood.selection;

import java.util.List;

import optimization.solution.SolutionFitnessStruct;

import utilities.PMath;

public final class SelectBestNImproving<T> implements IPopulationSelection<T> {
	@Override
	public void select(T[] population, double[] populationFitness, T[] nextPopulation, double[] nextPopulationFitness, List<T> candidates, double[] candidateFitness){
		double maxF = PMath.max(populationFitness);

		// Only candidates with fitness strictly above maxF are kept.
		List<SolutionFitnessStruct<T>> candidateList = SolutionFitnessStruct.getAsStructList(
				candidates,
				candidateFitness,
				c -> f -> f > maxF
		);

		// Negated comparison sorts by fitness in descending order.
		candidateList.sort((c1,c2) -> -1 * Double.compare(c1.fitness, c2.fitness));

		int i;
		for(i=0; i<candidateList.size() && i<nextPopulation.length; i++){
			SolutionFitnessStruct<T> candidate = candidateList.get(i);

			nextPopulation[i] = candidate.solution;
			nextPopulationFitness[i] = candidate.fitness;
		}

		// Unfilled slots are marked empty with null and negative infinity.
		for(; i<nextPopulation.length; i++){
			nextPopulation[i] = null;
			nextPopulationFitness[i] = Double.NEGATIVE_INFINITY;
		}
	}
}

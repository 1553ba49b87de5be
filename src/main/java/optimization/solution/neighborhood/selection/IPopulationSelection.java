/*
 * Fills the next population arrays from candidates, given the current population and its fitness
 * values.
 */
package optimization.solution.neighborhood.selection;

import java.util.List;

public interface IPopulationSelection<T> {
	public void select(T[] population, double[] populationFitness, T[] nextPopulation, double[] nextPopulationFitness, List<T> candidates, double[] candidateFitness);
}

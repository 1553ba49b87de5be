/*
 * Base for fitness evaluators that inherits the parallel setting and gives an allocating evaluate,
 * which creates a result array sized to the population and delegates to the filling overload.
 */
package optimization.fittnesEvaluator;

import utilities.streamAndParallelization.AbstractParallelizable;

public abstract class AbstractFitnessEvaluator<T> extends AbstractParallelizable
		implements IFitnessEvaluator<T> {

	@Override
	public double[] evaluate(T[] population, double[] populationFunctionValues) {
		double[] populationFitness = new double[population.length];
		evaluate(population, populationFunctionValues, populationFitness);
		return populationFitness;
	}
}

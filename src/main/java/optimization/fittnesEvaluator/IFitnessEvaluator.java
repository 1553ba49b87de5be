package optimization.fittnesEvaluator;

import javax.annotation.Nonnull;

import utilities.streamAndParallelization.IParallelizable;

/**
 * Turns function values into fitness values; implementations can run in parallel through
 * IParallelizable.
 */
public interface IFitnessEvaluator<T> extends IParallelizable {

	/**
	 * Evaluates fitness of specified populations. Length of given array must
	 * be equal to population size.
	 * 
	 * @param population
	 *            population to evaluate.
	 * @param populationFunctionValues
	 *            population function values.
	 * @return evaluated fitness values of specified populations.
	 */
	public @Nonnull double[] evaluate(@Nonnull T[] population, @Nonnull double[] populationFunctionValues);

	/**
	 * Evaluates fitness of specified populations. Fills specified
	 * populationFitness with evaluated fitness values. Length of given arrays
	 * must be equal to population size.
	 * 
	 * @param population
	 *            population to evaluate.
	 * @param populationFunctionValues
	 *            population function values.
	 * @param populationFitnessHolder
	 *            where resulted evaluated fitness values will be stored of
	 *            specified populations.
	 */
	public void evaluate(@Nonnull T[] population, @Nonnull double[] populationFunctionValues,
			@Nonnull double[] populationFitnessHolder);

	/**
	 * Evaluates fitness of specified chromosome.
	 * 
	 * @param chromosome
	 *            chromosome to evaluate.
	 * @param functionValue
	 *            function value of specified chromosome.
	 * @return fitness of specified chromosome.
	 */
	public double evaluate(@Nonnull T chromosome, double functionValue);
}

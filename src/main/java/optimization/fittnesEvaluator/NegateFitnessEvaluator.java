/*
 * Wraps another fitness evaluator and negates its fitness, so a lower inner fitness becomes a
 * higher one under the larger-wins comparison BestObserver uses.
 */
package optimization.fittnesEvaluator;

import java.util.function.DoubleUnaryOperator;
import java.util.function.Function;
import java.util.function.IntConsumer;

import javax.annotation.Nonnull;

import utilities.streamAndParallelization.PStreams;

public final class NegateFitnessEvaluator<T> extends AbstractFitnessEvaluator<T> {

	public static final DoubleUnaryOperator evaluationMethod = v -> -1D * v;

	/**
	 * Curried per-index action: fixing population, function values and holder yields an
	 * IntConsumer that writes the negated single-chromosome fitness into slot i.
	 */
	private final @Nonnull Function<T[], Function<double[], Function<double[], IntConsumer>>> negateEvalutor;

	private final @Nonnull IFitnessEvaluator<T> fitnessEvaluator;

	public NegateFitnessEvaluator(@Nonnull IFitnessEvaluator<T> fitnessEvaluator) {
		this.fitnessEvaluator = fitnessEvaluator;
		this.negateEvalutor = population -> populationFunctionValues -> populationFitnessHolder -> i -> {
			populationFitnessHolder[i] = evaluate(population[i], populationFunctionValues[i]);
		};
	}

	@Override
	public void evaluate(@Nonnull T[] population, @Nonnull double[] populationFunctionValues,
			@Nonnull double[] populationFitnessHolder) {
		// The wrapped bulk evaluate runs first, and the index pass then writes every slot of the
		// holder again with the single-chromosome result below; each index must be valid in all
		// three arrays.
		fitnessEvaluator.evaluate(population, populationFunctionValues, populationFitnessHolder);
		PStreams.forEachIndexIn(populationFitnessHolder.length, parallel,
				negateEvalutor.apply(population).apply(populationFunctionValues).apply(populationFitnessHolder));
	}

	@Override
	public final double evaluate(@Nonnull T chromosome, double functionValue) {
		// Example: with FunctionValueFitnessEvaluator inside, a function value of 2.5 gives
		// fitness -2.5.
		return evaluationMethod.applyAsDouble(fitnessEvaluator.evaluate(chromosome, functionValue));
	}
}

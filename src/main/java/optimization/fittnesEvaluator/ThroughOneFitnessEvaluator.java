/*
 * Wraps another fitness evaluator and replaces its fitness with the reciprocal, so small positive
 * inner values become large fitness values.
 */
package optimization.fittnesEvaluator;

import java.util.function.DoubleUnaryOperator;
import java.util.function.Function;
import java.util.function.IntConsumer;

import javax.annotation.Nonnull;

import utilities.streamAndParallelization.PStreams;

public final class ThroughOneFitnessEvaluator<T> extends AbstractFitnessEvaluator<T> {

	public static final DoubleUnaryOperator evaluationMethod = v -> 1D / v;

	/**
	 * Curried per-index action: fixing population, function values and holder yields an
	 * IntConsumer that writes the reciprocal single-chromosome fitness into slot i.
	 */
	private final @Nonnull Function<T[], Function<double[], Function<double[], IntConsumer>>> throughOneEvalutor;

	private final @Nonnull IFitnessEvaluator<T> fitnessEvaluator;

	public ThroughOneFitnessEvaluator(@Nonnull IFitnessEvaluator<T> fitnessEvaluator) {
		this.fitnessEvaluator = fitnessEvaluator;
		this.throughOneEvalutor = population -> populationFunctionValues -> populationFitnessHolder -> i -> {
			populationFitnessHolder[i] = evaluate(population[i], populationFunctionValues[i]);
		};
	}

	@Override
	public void evaluate(@Nonnull T[] population, @Nonnull double[] populationFunctionValues,
			@Nonnull double[] populationFitnessHolder) {
		// The wrapped bulk evaluate runs first, and the index pass then writes every holder slot
		// again with the single-chromosome result below.
		fitnessEvaluator.evaluate(population, populationFunctionValues, populationFitnessHolder);
		PStreams.forEachIndexIn(populationFitnessHolder.length, parallel, throughOneEvalutor.apply(population)
				.apply(populationFunctionValues).apply(populationFitnessHolder));
	}

	@Override
	public final double evaluate(@Nonnull T chromosome, double functionValue) {
		// Example: inner fitness 4 gives 0.25, -2 gives -0.5; zero gives Infinity by double
		// division rather than throwing.
		return evaluationMethod.applyAsDouble(fitnessEvaluator.evaluate(chromosome, functionValue));
	}
}

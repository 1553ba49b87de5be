/*
 * Observable evaluator whose fitness depends only on each chromosome's own function value, mapped
 * through a supplied operator such as the negate or reciprocal methods of the other evaluators.
 */
package optimization.fittnesEvaluator.observable;

import java.util.function.DoubleUnaryOperator;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class PerChromosomeObservableFitnessEvaluator<T> extends ObservableFitnessEvaluator<T> {

	private final @Nonnull DoubleUnaryOperator finessCalculationMethod;

	public PerChromosomeObservableFitnessEvaluator(@Nonnull DoubleUnaryOperator finessCalculationMethod) {
		// Rate 1 notifies on every single-chromosome call.
		this(finessCalculationMethod, 1);
	}

	public PerChromosomeObservableFitnessEvaluator(@Nonnull DoubleUnaryOperator finessCalculationMethod,
			@Nonnegative int notificationRate) {
		super(notificationRate);
		this.finessCalculationMethod = finessCalculationMethod;
	}

	@Override
	protected double evaluateUnitFitness(@Nonnull T[] population, @Nonnull double[] populationFunctionValues,
			int currentChromosomeIndex) {
		// Reads only the current index's function value; neither the population nor the chromosome
		// itself is consulted.
		return finessCalculationMethod.applyAsDouble(populationFunctionValues[currentChromosomeIndex]);
	}

	@Override
	protected double evaluateUnitFitness(@Nonnull T chromosome, double chromosomeFunctionValue) {
		return finessCalculationMethod.applyAsDouble(chromosomeFunctionValue);
	}
}

/*
 * Identity fitness evaluator, where fitness equals the function value unchanged.
 */
package optimization.fittnesEvaluator;

import java.util.function.DoubleUnaryOperator;

import javax.annotation.Nonnull;

public final class FunctionValueFitnessEvaluator<T> extends AbstractFitnessEvaluator<T> {

	/**
	 * Identity operator for callers that take a fitness method as a DoubleUnaryOperator; the
	 * evaluate methods below do not call it.
	 */
	public static final DoubleUnaryOperator evaluationMethod = v -> v;

	@Override
	public final void evaluate(@Nonnull T[] population, @Nonnull double[] populationFunctionValues,
			@Nonnull double[] populationFitnessHolder) {
		// Copies populationFunctionValues.length entries and ignores population, so the holder
		// must be at least that long.
		System.arraycopy(populationFunctionValues, 0, populationFitnessHolder, 0,
				populationFunctionValues.length);
	}

	@Override
	public final double evaluate(T chromosome, double functionValue) {
		return functionValue;
	}
}

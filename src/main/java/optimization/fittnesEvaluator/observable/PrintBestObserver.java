/*
 * Updater that prints one line per new best, giving the function value, the chromosome's toString
 * and the fitness.
 */
package optimization.fittnesEvaluator.observable;

import java.io.PrintStream;

import javax.annotation.Nonnull;

import optimization.decoder.IDecoder;

public class PrintBestObserver<T, D> implements BestObserver.Updater<T, D> {

	private final @Nonnull PrintStream output;

	public PrintBestObserver(PrintStream output) {
		this.output = output;
	}

	/**
	 * Gives one builder per thread, reused across calls and reset to empty before each message is
	 * built.
	 */
	private final ThreadLocal<StringBuilder> messageBuilder = new ThreadLocal<StringBuilder>() {

		@Override
		protected StringBuilder initialValue() {
			return new StringBuilder();
		}
	};

	@Override
	public void update(IDecoder<T, D> decoder, T best, double chromosomeFunctionValue, double chromosomeFitnessValue) {
		StringBuilder stringBuilder = messageBuilder.get();
		stringBuilder.setLength(0);
		String chromosome = best.toString();
		String message = stringBuilder.append(" Chromosome value: ").append(chromosomeFunctionValue)
				.append(" Chromosome: ").append(chromosome).append(" Chromosome fitness: ").append(chromosomeFitnessValue)
				.toString();
		// The decoder is not used, so the chromosome appears in its encoded form.
		output.println(message);
	}

}

/*
 * Tracks the fittest chromosome seen across observations and, whenever it changes, hands the
 * decoder and the new best to every updater in list order. Fitness alone decides the ranking, with
 * higher counting as better. The best state is written only inside the synchronized observe, and
 * updaters run while that lock is held, so a slow updater delays every other observation.
 */
package optimization.fittnesEvaluator.observable;

import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

import optimization.decoder.IDecoder;

public class BestObserver<T, D> implements ObservableFitnessEvaluator.Observer<T> {

	/**
	 * Null until the first observation, which is always taken as the best whatever its fitness.
	 */
	protected @CheckForNull T bestChromosome = null;
	protected double bestChromosomeFunctionValue;
	protected double bestChromosomeFitnessValue;

	protected final @Nonnull IDecoder<T, D> decoder;

	/**
	 * When true, an equal fitness replaces the current best and the updaters fire again.
	 */
	private final boolean acceptSame;

	/**
	 * The caller's list is kept as given, so addUpdater and removeUpdater change that same list.
	 */
	private final @Nonnull List<Updater<T, D>> updaters;

	public BestObserver(@Nonnull IDecoder<T, D> decoder, List<Updater<T, D>> updaters) {
		this(decoder, updaters, false);
	}

	public BestObserver(@Nonnull IDecoder<T, D> decoder, List<Updater<T, D>> updaters, boolean acceptSame) {
		this.decoder = decoder;
		this.updaters = updaters;
		this.acceptSame = acceptSame;
	}

	@Override
	public synchronized void observe(@Nonnull T chromosome, double chromosomeFunctionValue, double chromosomeFitnessValue) {
		// Synchronized, so observations from parallel evaluation neither race nor reach the
		// updaters out of order. A strictly higher fitness wins; an equal one wins only with
		// acceptSame. A NaN fitness never replaces a best.
		if (bestChromosome == null || bestChromosomeFitnessValue < chromosomeFitnessValue
				|| (acceptSame && bestChromosomeFitnessValue == chromosomeFitnessValue)) {
			setBest(chromosome, chromosomeFunctionValue, chromosomeFitnessValue);
		}
	}

	private void setBest(@Nonnull T best, double chromosomeFunctionValue, double chromosomeFitnessValue) {
		this.bestChromosome = best;
		this.bestChromosomeFunctionValue = chromosomeFunctionValue;
		this.bestChromosomeFitnessValue = chromosomeFitnessValue;
		informAboutBestChange(best, chromosomeFunctionValue, chromosomeFitnessValue);
	}

	private void informAboutBestChange(@Nonnull T best, double chromosomeFunctionValue, double chromosomeFitnessValue) {
		for (Updater<T, D> updater : updaters)
			updater.update(decoder, best, chromosomeFunctionValue, chromosomeFitnessValue);
	}

	public void addUpdater(Updater<T, D> updater) {
		updaters.add(updater);
	}

	public void removeUpdater(Updater<T, D> updater) {
		updaters.remove(updater);
	}

	public interface Updater<T, D> {

		public void update(@Nonnull IDecoder<T, D> decoder, @Nonnull T best, double chromosomeFunctionValue,
				double chromosomeFitnessValue);
	}
}

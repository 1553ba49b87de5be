/*
 * Fitness evaluator that reports each evaluated chromosome, with its function and fitness value,
 * to registered observers. Subclasses supply the calculation through the two evaluateUnitFitness
 * methods, while the final evaluate overloads compute the fitness and then notify. The bulk
 * overload notifies for every chromosome. The single-chromosome overload notifies only on every
 * notificationRate-th call, counted across all calls on this instance.
 */
package optimization.fittnesEvaluator.observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.IntConsumer;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import optimization.fittnesEvaluator.AbstractFitnessEvaluator;

import utilities.streamAndParallelization.PStreams;

public abstract class ObservableFitnessEvaluator<T> extends AbstractFitnessEvaluator<T> {

	/**
	 * Curried per-index action: stores the fitness for slot i, then notifies with that stored
	 * value, so observers see exactly what the caller receives.
	 */
	private final @Nonnull Function<T[], Function<double[], Function<double[], IntConsumer>>> evaluator;

	private @Nonnegative int notificationRate;

	/**
	 * Counts single-chromosome evaluations and is never reset; being atomic, concurrent callers
	 * each get a distinct count.
	 */
	private final @Nonnull AtomicInteger notificationCount = new AtomicInteger();

	public ObservableFitnessEvaluator() {
		this(1);
	}

	public ObservableFitnessEvaluator(@Nonnegative int notificationRate) {
		this.notificationRate = notificationRate;
		evaluator = population -> populationFunctionValues -> populationFitnessHolder -> i -> {
			populationFitnessHolder[i] = evaluateUnitFitness(population, populationFunctionValues, i);
			notifyObserversAbout(population[i], populationFunctionValues[i], populationFitnessHolder[i]);
		};
	}

	@Override
	public final void evaluate(@Nonnull T[] population, @Nonnull double[] populationFunctionValues,
			@Nonnull double[] populationFitnessHolder) {
		// Iterates over population.length, so both value arrays must be at least that long;
		// notificationRate does not apply here.
		PStreams.forEachIndexIn(population.length, parallel,
				evaluator.apply(population).apply(populationFunctionValues).apply(populationFitnessHolder));
	}

	@Override
	public final double evaluate(@Nonnull T chromosome, double functionValue) {
		double fitness = evaluateUnitFitness(chromosome, functionValue);
		// Example: with rate 3, calls 3, 6 and 9 notify and the others do not; a rate of 0 makes
		// the remainder throw ArithmeticException.
		if (notificationCount.incrementAndGet() % notificationRate == 0)
			notifyObserversAbout(chromosome, functionValue, fitness);
		return fitness;
	}

	public void setNotificationRate(@Nonnegative int notificationRate) {
		this.notificationRate = notificationRate;
	}

	protected abstract double evaluateUnitFitness(@Nonnull T[] population, @Nonnull double[] populationFunctionValues,
			int currentChromosomeIndex);

	protected abstract double evaluateUnitFitness(@Nonnull T chromosome, double chromosomeFunctionValue);

	private final @Nonnull Collection<Observer<T>> observers = new ArrayList<>();

	public final ObservableFitnessEvaluator<T> addObserver(@Nonnull Observer<T> observer) {
		observers.add(observer);
		return this;
	}

	public final ObservableFitnessEvaluator<T> removeObserver(@Nonnull Observer<T> observer) {
		observers.remove(observer);
		return this;
	}

	private void notifyObserversAbout(@Nonnull T chromosome, double chromosomeFunctionValue,
			double chromosomeFitnessValue) {
		for (Observer<T> observer : observers)
			observer.observe(chromosome, chromosomeFunctionValue, chromosomeFitnessValue);
	}

	public interface Observer<T> {

		public void observe(@Nonnull T chromosome, double chromosomeFunctionValue, double chromosomeFitnessValue);
	}
}

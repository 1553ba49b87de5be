/*
 * Updater that pauses the calling thread for a fixed number of milliseconds on each new best.
 */
package optimization.fittnesEvaluator.observable;

import javax.annotation.Nonnegative;

import optimization.decoder.IDecoder;

public class SleepOnBestObserver<T, D> implements BestObserver.Updater<T, D> {

	private final @Nonnegative long sleepTimeInMs;

	public SleepOnBestObserver(@Nonnegative long sleepTimeInMs) {
		this.sleepTimeInMs = sleepTimeInMs;
	}

	@Override
	public void update(IDecoder<T, D> decoder, T best, double chromosomeFunctionValue, double chromosomeFitnessValue) {
		try {
			// Runs inside BestObserver's synchronized observe, so other observations wait too; an
			// interrupt is rethrown wrapped in an unchecked exception.
			Thread.sleep(sleepTimeInMs);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}

	}

}

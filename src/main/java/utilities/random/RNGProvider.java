/*
 * Every getRandom call asks the current supplier, so a replaced supplier affects all later
 * callers.
 */
package utilities.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

/**
 * Central source of Random instances; defaults to ThreadLocalRandom.
 */
public class RNGProvider
{
	private RNGProvider(){};

	/**
	 * The default returns the calling thread's own ThreadLocalRandom on each call.
	 */
	@Nonnull
	private static Supplier<Random> randomSupplier = () -> ThreadLocalRandom.current();

	public static Random getRandom()
	{
		return randomSupplier.get();
	}

	public static void setRandomSupplier(final Supplier<Random> randomSupplier)
	{
		RNGProvider.randomSupplier = randomSupplier;
	}
}

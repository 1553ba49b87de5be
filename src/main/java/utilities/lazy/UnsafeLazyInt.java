package utilities.lazy;

import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import javax.annotation.Nonnull;

/**
 * The instance of this class is not thread safe. If multiple
 * threads access simultaneously, the provider may be called more than once.
 */
public class UnsafeLazyInt implements IntSupplier
{
	private int instance;

	@Nonnull
	private IntSupplier provider;
	/**
	 * Kept apart from the value so zero can be cached as a loaded result.
	 */
	private volatile boolean loaded = false;

	public UnsafeLazyInt(@Nonnull final IntSupplier provider)
	{
		this.provider = provider;
	}

	@Override
	public int getAsInt()
	{
		if (!loaded)
		{
			instance = provider.getAsInt();
			loaded = true;
		}
		return instance;
	}

	/**
	 * Loads the value only when the condition holds.
	 */
	public int getIf(@Nonnull final BooleanSupplier activationCondition, final int nonActiveReturn)
	{
		if (activationCondition.getAsBoolean())
		{
			return getAsInt();
		}
		else
		{
			return nonActiveReturn;
		}
	}


	/**
	 * The fallback supplier runs only when the condition is false, and its result is not cached.
	 */
	public int getIf(@Nonnull final BooleanSupplier activationCondition, @Nonnull final IntSupplier nonActiveReturn)
	{
		if (activationCondition.getAsBoolean())
		{
			return getAsInt();
		}
		else
		{
			return nonActiveReturn.getAsInt();
		}
	}

	public boolean isLoaded()
	{
		return loaded;
	}

}

/*
 * Creates its value on first get with no locking, so concurrent first calls may each run the
 * provider; a null result is not kept and is retried on the next call.
 */
package utilities.lazy;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class UnsafeLazy<T> implements ILazy<T>
{
	@CheckForNull
	private T instance;

	@Nonnull
	private Supplier<T> provider;

	public UnsafeLazy(@Nonnull final Supplier<T> provider)
	{
		this.provider = provider;
	}

	@Override
	@CheckForNull
	public T get()
	{
		if (instance == null)
		{
			instance = provider.get();
		}
		return instance;
	}

	@Override
	@Nonnull
	public T getOrThrow()
	{
		if (instance == null)
		{
			instance = provider.get();
		}
		if (instance == null)
		{
			throw new IllegalArgumentException("Null instance created.");
		}
		return instance;
	}

	@Nonnull
	public T getIf(final BooleanSupplier activationCondition, final T nonActiveReturn)
	{
		// The provider runs only when the condition holds; otherwise nonActiveReturn comes back
		// and nothing loads.
		if (activationCondition.getAsBoolean())
			return getOrThrow();
		else
			return nonActiveReturn;
	}

	@Override
	public boolean isLoaded()
	{
		if (instance != null)
		{
			return true;
		}
		return false;
	}

	@Override
	public void reset()
	{
		this.instance = null;
	}
}

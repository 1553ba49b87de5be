/*
 * Creates its value on first get with double-checked locking: the volatile instance is read
 * without the lock, and only while it is null do threads take the lock and check again, so one
 * provider call serves a load.
 */
package utilities.lazy;

import java.util.function.Supplier;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class Lazy<T> implements ILazy<T>
{
	@Nonnull
	private final Object lock = new Object();
	@CheckForNull
	private volatile T instance;

	@Nonnull
	private Supplier<T> provider;

	public Lazy()
	{
		// Until setProvider supplies a real provider, get yields null and getOrThrow throws.
		this(() -> null);
	}

	public Lazy(@Nonnull final Supplier<T> provider)
	{
		this.provider = provider;
	}

	@Override
	@CheckForNull
	public T get()
	{
		if (instance == null)
		{
			synchronized (lock)
			{
				if (instance == null)
				{
					// A null result stays unset, so the next get calls the provider again.
					instance = provider.get();
				}
			}
		}
		return instance;
	}

	@Override
	@Nonnull
	public T getOrThrow()
	{
		final T localInstance = get();
		if (localInstance == null)
		{
			throw new IllegalArgumentException("Null instance created.");
		}
		return localInstance;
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

	public void setProvider(final Supplier<T> provider)
	{
		this.provider = provider;
	}

	@Override
	public String toString()
	{
		return new StringBuilder("Lazy: ").append(instance).toString();
	}

}

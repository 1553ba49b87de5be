/*
 * Forwards every ILazy call to the wrapped instance, so subclasses such as LazyAutoCloseable
 * override single methods and inherit the rest.
 */
package utilities.lazy;

import javax.annotation.Nonnull;

public class LazyDecorator<T> implements ILazy<T>
{
	@Nonnull
	protected final ILazy<T> lazy;
	
	public LazyDecorator(@Nonnull final ILazy<T> lazy)
	{
		this.lazy = lazy;
	}

	@Override
	public T get()
	{
		return lazy.get();
	}

	@Override
	public T getOrThrow()
	{
		return lazy.getOrThrow();
	}

	@Override
	public boolean isLoaded()
	{
		return lazy.isLoaded();
	}

	@Override
	public void reset()
	{
		lazy.reset();
	}
}

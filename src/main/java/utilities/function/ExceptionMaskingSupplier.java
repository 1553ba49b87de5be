/*
 * Adapts a ThrowableSupplier to a plain Supplier by turning any exception from its get into an
 * unchecked one, so it can go where Supplier is required.
 */
package utilities.function;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

public class ExceptionMaskingSupplier<T> implements Supplier<T>
{
	@Nonnull
	private final ThrowableSupplier<T> throwableSupplier;
	
	public static <T> ExceptionMaskingSupplier<T> mask(final ThrowableSupplier<T> throwableSupplier)
	{
		return new ExceptionMaskingSupplier<>(throwableSupplier);
	}

	private ExceptionMaskingSupplier(final ThrowableSupplier<T> throwableSupplier)
	{
		this.throwableSupplier = throwableSupplier;
	}

	@Override
	public T get()
	{
		final T instance;
		try{
			instance = throwableSupplier.get();
		}
		catch(final Exception e)
		{
			// Unchecked exceptions are also caught and wrapped, with the original kept as the
			// cause.
			throw new RuntimeException(e);
		}
		
		return instance;
	}
}

/*
 * Contract for values made on demand: get may return null, getOrThrow rejects null.
 */
package utilities.lazy;

import java.util.function.Supplier;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public interface ILazy<T> extends Supplier<T>
{
	@Override
	@CheckForNull
	T get();

	@Nonnull
	T getOrThrow();

	boolean isLoaded();

	void reset();
}

/*
 * Holds a value that can be set once and read afterwards; setting it twice or reading before
 * setting throws RuntimeException.
 */
package utilities.lazy;

import java.util.function.Supplier;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class SingleSetVariable<T> implements Supplier<T>
{
	@CheckForNull
	private T instance;
	
	public synchronized void setInstance(@Nonnull final T instance)
	{
		// throwAlreadySet is typed T only so the throw fits in the conditional expression.
		this.instance = this.instance == null 
			? instance 
			: throwAlreadySet();
	}
	
	private T throwAlreadySet()
	{
		throw new RuntimeException("Instance already set");
	}
	
	@Override
	@Nonnull
	public synchronized T get()
	{
		if(instance == null){
			throw new RuntimeException("Instance not yet set");
		}
		return instance;
	}
	
	public boolean isLoaded()
	{
		if (instance != null)
		{
			return true;
		}
		return false;
	}
}

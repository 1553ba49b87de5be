/*
 * generate blocks the calling thread until some other thread hands over a solution through accept,
 * then returns it. Both methods synchronize on one private lock object. Once a value has been
 * accepted, generate returns at once with the latest value.
 */
package optimization.startSolutionGenerator;

import java.util.function.Consumer;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class FutureProvidingStartSolutionGenerator<T> implements IStartSolutionGenerator<T>, Consumer<T> 
{
	@CheckForNull
	private T solution;
	@Nonnull
	private final Object syncObject = new Object();

	@Override
	public void accept(@Nonnull T unit) 
	{
		synchronized(syncObject)
		{
			this.solution = unit;
			syncObject.notify();
		}
	}

	@Nonnull
	@Override
	public T generate() 
	{
		synchronized(syncObject)
		{
			// Looping on the null check makes the wait resume after a wakeup that delivered no
			// solution. An interrupt is swallowed, so the thread keeps waiting.
			while(this.solution == null)
			{
				try
				{
					syncObject.wait();
				}
				catch (InterruptedException e) 
				{
				}
			}	
			
			return this.solution;
		}
	}
}

/*
 * Returns whatever solution was last passed to accept, without any synchronization. Calling
 * generate before any accept throws a RuntimeException.
 */
package optimization.startSolutionGenerator;

import java.util.function.Consumer;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ProvidingStartSolutionGenerator<T> implements IStartSolutionGenerator<T>, Consumer<T> 
{
	@CheckForNull
	private T solution;

	@Override
	public void accept(@Nonnull T unit) 
	{
		// Each call replaces the previously held solution.
		this.solution = unit;
	}

	@Nonnull
	@Override
	public T generate() 
	{
		if(this.solution == null)
		{
			throw new RuntimeException("Solution for provisioning not set");
		}
		
		return this.solution;
	}

}

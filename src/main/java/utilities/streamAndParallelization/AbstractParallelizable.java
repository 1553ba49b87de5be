/*
 * Stores the parallel flag in a protected field that subclasses read directly; it starts false.
 */
package utilities.streamAndParallelization;

public abstract class AbstractParallelizable implements IParallelizable
{
	protected boolean parallel = false;
	
	@Override
	public void setParallel(final boolean parallel)
	{
		this.parallel = parallel;
	}
	
	@Override
	public boolean isParallel()
	{
		return parallel;
	}
}

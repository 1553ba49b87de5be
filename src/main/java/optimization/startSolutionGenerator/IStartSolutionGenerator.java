/*
 * Supplies one starting solution per call, declared never null.
 */
package optimization.startSolutionGenerator;

import javax.annotation.Nonnull;

public interface IStartSolutionGenerator<T>
{

	@Nonnull
	public T generate();

}

/*
 * Lets callers switch an object between sequential and parallel work and query it.
 */
package utilities.streamAndParallelization;

public interface IParallelizable
{
	void setParallel(boolean parallel);
	boolean isParallel();
}

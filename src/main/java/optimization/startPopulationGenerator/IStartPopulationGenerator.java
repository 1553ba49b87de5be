package optimization.startPopulationGenerator;

import javax.annotation.Nonnull;

/**
 * Interface for a starting population generator. 
 */
public interface IStartPopulationGenerator<T>
{
	/**
	 * Generates a population.
	 */
	@Nonnull
	public T[] generate();
}

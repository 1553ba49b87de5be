package optimization.algorithm;

/**
 * Population-based variant that also exposes its current candidates.
 */
public interface IPopulationOptimizationAlgorithm<T> extends IOptimizationAlgorithm<T>
{
    /**
     * Gets population.
     *
     * @return the population
     */
    T[] getPopulation();
}

package optimization.algorithm;

import javax.annotation.Nonnull;

public interface IOptimizationAlgorithm<T>
{
    /**
     * Implementations must not return null.
     */
    @Nonnull
    /**
     * Find solution.
     *
     * @return the solution
     */
    T run();
}

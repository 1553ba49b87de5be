package optimization.algorithm;

import javax.annotation.Nonnull;

public interface IOptimizationAlgorithm<T>
{
    /**
     * Find solution. Implementations must not return null.
     *
     * @return the solution
     */
    @Nonnull
    T run();
}

/*
 * Decorates an optimization algorithm and records, with System.nanoTime, how many nanoseconds its
 * most recent run took. getExecutionTime returns zero before any run and only the last run's
 * duration afterwards. If the wrapped run throws, the previous timing is kept.
 */
package optimization.algorithm.decorator;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import optimization.algorithm.IOptimizationAlgorithm;

public class TimedOptimizationAlgorithm<T> implements IOptimizationAlgorithm<T>
{
    @Nonnull
    private final IOptimizationAlgorithm<T> optimizationAlgorithm;
    @Nonnegative
    private long executionTime;

    public TimedOptimizationAlgorithm(@Nonnull final IOptimizationAlgorithm<T> optimizationAlgorithm)
    {
        this.optimizationAlgorithm = optimizationAlgorithm;
    }

    @Override
    @Nonnull
    public T run()
    {
        final long start = System.nanoTime();
        final T solution = this.optimizationAlgorithm.run();
        final long end = System.nanoTime();
        this.executionTime = end - start;
        return solution;
    }

    @Nonnegative
    public long getExecutionTime()
    {
        return executionTime;
    }
}

/*
 * Runs a wrapped optimization algorithm several times and returns the result with the highest
 * fitness from the supplied function. When parallel is set and there is more than one repeat, the
 * runs go through an index stream and the stream's max picks the best. Otherwise a sequential loop
 * keeps the best result so far.
 */
package optimization.algorithm;

import java.util.function.ToDoubleFunction;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import utilities.streamAndParallelization.AbstractParallelizable;
import utilities.streamAndParallelization.PStreams;

public class RepeatOptimizationWrapper<T> extends AbstractParallelizable implements IOptimizationAlgorithm<T>
{
    @Nonnull
    private final IOptimizationAlgorithm<T> optimization;
    @Nonnegative
    private final int repeatCount;
    @Nonnull
    private final ToDoubleFunction<T> fitnessProvider;

    public RepeatOptimizationWrapper(
            @Nonnegative final int repeatCount,
            @Nonnull final ToDoubleFunction<T> fitnessProvider,
            @Nonnull final IOptimizationAlgorithm<T> optimizationAlgorithm)
    {
        this(repeatCount, fitnessProvider, optimizationAlgorithm, false);
    }

    public RepeatOptimizationWrapper(
            @Nonnegative final int repeatCount,
            @Nonnull final ToDoubleFunction<T> fitnessProvider,
            @Nonnull final IOptimizationAlgorithm<T> optimizationAlgorithm,
            final boolean parallel)
    {
        this.optimization = optimizationAlgorithm;
        this.repeatCount = repeatCount;
        this.fitnessProvider = fitnessProvider;
        this.parallel = parallel;
    }


    @Override
    public T run()
    {
        // A single repeat always takes the sequential loop, even when parallel is set.
        if (this.parallel && repeatCount > 1) return PStreams.getIndexStream(repeatCount, parallel)
                .mapToObj(i -> optimization.run())
                .max((solution1, solution2) ->
                {
                    double fitness1 = fitnessProvider.applyAsDouble(solution1);
                    double fitness2 = fitnessProvider.applyAsDouble(solution2);
                    return Double.compare(fitness1, fitness2);
                }).get();
        T best = null;
        double bestFitness = 0;
        for (int i = 0; i < repeatCount; i++)
        {
            final T result = this.optimization.run();
            final double fitness = fitnessProvider.applyAsDouble(result);
            // Checking best == null makes the first result win whatever its fitness, so the
            // starting 0 never beats a negative fitness. The strict comparison keeps the earlier
            // result on ties. For example, fitnesses -3, -1, -1 return the second run's result.
            if (best == null || bestFitness < fitness)
            {
                best = result;
                bestFitness = fitness;
            }
        }
        return best;
    }
}

/*
 * Adapts a supplier into an optimization algorithm, where each run calls the supplier once and
 * returns its value.
 */
package optimization.algorithm;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

public class OptimizationProcedureWrapper<T> implements IOptimizationAlgorithm<T>
{
    @Nonnull
    private final Supplier<T> procedure;

    public OptimizationProcedureWrapper(Supplier<T> procedure)
    {
        this.procedure = procedure;
    }

    @Override
    public T run()
    {
        return procedure.get();
    }
}

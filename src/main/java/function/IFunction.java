package function;

import java.util.function.ToDoubleFunction;

import javax.annotation.Nonnegative;

import optimization.exception.NumericalInstabilityException;

public interface IFunction<I> extends ToDoubleFunction<I>
{
    @Override
    double applyAsDouble(I value) throws NumericalInstabilityException;

    @Nonnegative
    int getVariableCount();
}

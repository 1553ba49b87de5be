/*
 * Counts how many times the wrapped function is evaluated through applyAsDouble; the count can be
 * read or reset, and subclasses add to it directly.
 */
package function.decorators;

import function.IFunction;

import javax.annotation.Nonnegative;

public class FunctionCallCounterWrapper<T> extends AbstractFunctionWrapper<T, IFunction<T>> {
    @Nonnegative
    protected int invocationCount = 0;

    public FunctionCallCounterWrapper(IFunction<T> wrappedFunction) {
        super(wrappedFunction);
    }

    @Override
    public double applyAsDouble(T value) {
        // Incremented before delegating, so a call that throws is still counted.
        invocationCount++;
        return function.applyAsDouble(value);
    }

    public final int getEvaluationCount() {
        return invocationCount;
    }

    public final void resetCount() {
        invocationCount = 0;
    }
}

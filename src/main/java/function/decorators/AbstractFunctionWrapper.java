package function.decorators;

import function.IFunction;

import javax.annotation.Nonnull;

/**
 * Class used whenever there is a need to wrap an existing function in sort of a decorator.
 * In most cases wrapper gathers some information about the use of {@link #function} then invoking the respective method from {@link #function},
 * therefore in those cases is suggested to override only one method.
 *
 * For those wrappers that changes the inner structure of wrapped {@link #function} it is suggested to override other methods too.
 *
 * @param <I> type of the input argument
 * @param <T> type of wrapped function
 */
public abstract class AbstractFunctionWrapper<I, T extends IFunction<I>> implements IFunction<I> {

    /**
     * Shared by every wrapper; all delegation goes through this reference, so a wrapper never
     * holds its own copy of the wrapped function's state.
     */
    @Nonnull
    protected final T function;

    public AbstractFunctionWrapper(@Nonnull T wrappedFunction) {
        this.function = wrappedFunction;
    }

    public T getFunction() {
        return function;
    }

    @Override
    public int getVariableCount() {
        // Wrappers keep the dimensionality of the wrapped function unless a subclass overrides
        // this.
        return function.getVariableCount();
    }
}

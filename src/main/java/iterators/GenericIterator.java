/*
 * Yields elements by index from a supplied function, counting from 0 up to a fixed limit without
 * storing any elements.
 */
package iterators;

import java.util.Iterator;
import java.util.function.IntFunction;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class GenericIterator<E> implements Iterator<E> {

    @Nonnegative
    private final int maxNumberOfElements;

    @Nonnull
    private final IntFunction<E> elementProvider;

    @Nonnegative
    private int current = 0;

    public GenericIterator(@Nonnegative final int maxNumberOfElements, @Nonnull final IntFunction<E> elementProvider) {
        this.maxNumberOfElements = maxNumberOfElements;
        this.elementProvider = elementProvider;
    }

    @Override
    public boolean hasNext() {
        if (this.current < this.maxNumberOfElements) {
            return true;
        }
        return false;
    }

    @Override
    public E next() {
        // Post-increment gives the provider the present index and then advances, so checking
        // hasNext before each call yields indices 0 through max-1, and a limit of 0 yields
        // nothing.
        return this.elementProvider.apply(this.current++);
    }
}

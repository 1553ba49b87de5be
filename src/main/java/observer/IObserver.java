/*
 * Single-method callback that receives an observed object and may throw any exception.
 */
package observer;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface IObserver<T>
{
    void update(@Nonnull T observedObject ) throws Exception;
}

/*
 * Observer variant whose update declares no checked exceptions, narrowing the inherited signature.
 */
package observer;

public interface NotThrowingObserver<T>  extends IObserver<T>
{
    @Override
    void update(T observedObject);
}

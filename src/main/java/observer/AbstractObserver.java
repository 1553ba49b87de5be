/*
 * Observer whose update does nothing with the observed object.
 */
package observer;

public class AbstractObserver<T> implements IObserver<T>
{
    @Override
    public void update(T objectUnderObservation) throws Exception
    {
    }
}

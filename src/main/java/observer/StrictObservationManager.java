/*
 * Keeps two listener lists, one holding observers strongly and one through weak references, and
 * notifies both. Strong observers are notified first in insertion order, then each weak observer
 * still reachable. Cleared weak entries are pruned before each notification pass, and close
 * empties both lists.
 */
package observer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

public class StrictObservationManager<T, O extends IObserver<T>> implements AutoCloseable
{
    @Nonnull
    protected final List<O> observers;
    @Nonnull
    protected final List<WeakReference<O>> weakReferenceObservers;

    public StrictObservationManager()
    {
        observers = new ArrayList<>();
        weakReferenceObservers = new ArrayList<>();
    }

    public void addObserver(@Nonnull O observer)
    {
        observers.add(observer);
    }

    public void removeObserver(@Nonnull O observer)
    {
        // List.remove drops only the first equal entry, so an observer added twice stays
        // registered once.
        observers.remove(observer);
    }

    public void addWeakObserver(@Nonnull O observer)
    {
        weakReferenceObservers.add(new WeakReference<>(observer));
    }

    @Nonnull
    private final Function<O, Predicate<? super WeakReference<O>>> weekRefToObserver = observer -> wr -> observer.equals(wr.get());

    public void removeWeakObserver(@Nonnull O observer)
    {
        weakReferenceObservers.removeIf(weekRefToObserver.apply(observer));
    }

    public void updateObservers(@Nonnull T observedObject) throws RuntimeException
    {
        try
        {
            throwingUpdateObservers(observedObject);
        } catch (Exception e)
        {
            // Checked exceptions are wrapped unchecked, and observers after a failing one are not
            // notified in this pass.
            throw new RuntimeException(e);
        }
    }

    public void throwingUpdateObservers(@Nonnull T observedObject) throws Exception
    {
        // Pruning here keeps cleared entries from piling up, but a referent can still be collected
        // afterwards, hence the null checks below.
        removeInvaildWeakReferences();
        for (O observer : observers)
        {
            observer.update(observedObject);
        }
        for (WeakReference<O> wr : weakReferenceObservers)
        {
            O observer = wr.get();
            if (observer != null)
            {
                observer.update(observedObject);
            }
        }
    }

    /**
     * Call method on all observers according to method reference
     * ::update(someObject) == observer -> observer.update(someObject)
     *
     * @param updateMethod observers update method            object.method(someObject)
     */
    public void updateObserversAbout(@Nonnull Consumer<O> updateMethod)
    {
        removeInvaildWeakReferences();
        for (O observer : observers)
        {
            updateMethod.accept(observer);
        }
        for (WeakReference<O> wr : weakReferenceObservers)
        {
            O observer = wr.get();
            if (observer != null)
            {
                updateMethod.accept(observer);
            }
        }
    }

    @Nonnull
    private final Predicate<? super WeakReference<O>> invalidWeekRef = wr -> wr.get() == null;

    protected void removeInvaildWeakReferences()
    {
        weakReferenceObservers.removeIf(invalidWeekRef);
    }

    @Override
    public void close()
    {
        observers.clear();
        weakReferenceObservers.clear();
    }
}

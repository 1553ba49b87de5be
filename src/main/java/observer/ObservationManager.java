/*
 * Observation manager fixed to plain IObserver listeners, adding no behaviour of its own.
 */
package observer;

public class ObservationManager<T> extends StrictObservationManager<T, IObserver<T>>
{
}

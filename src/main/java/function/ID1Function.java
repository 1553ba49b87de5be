/*
 * Lets single-variable functions inherit a fixed variable count of one.
 */
package function;

public interface ID1Function<T> extends IFunction<T>
{
    @Override
    default int getVariableCount()
    {
        return 1;
    }
}

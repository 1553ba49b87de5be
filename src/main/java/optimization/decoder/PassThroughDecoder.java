/*
 * Identity decoder: decode returns its argument, and the two-argument form copies the code into
 * decoded.
 */
package optimization.decoder;

import optimization.solution.SingleObjectiveSolution;

public class PassThroughDecoder<T extends SingleObjectiveSolution<T>> implements IDecoder<T, T>
{
    @Override
    public T decode(T code)
    {
        return code;
    }

    @Override
    public void decode(T code, T decoded)
    {
        decoded.copy(code);
    }
}

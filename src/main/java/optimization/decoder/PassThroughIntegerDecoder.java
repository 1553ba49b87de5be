/*
 * Exposes a solution's integer values as the decoded vector, returning the solution's own array
 * without copying.
 */
package optimization.decoder;

import javax.annotation.Nonnull;

import optimization.solution.IntegerArraySolution;

public class PassThroughIntegerDecoder implements IDecoder<IntegerArraySolution, int[]>
{

    @Nonnull
    @Override
    public int[] decode(@Nonnull IntegerArraySolution code)
    {
        return code.values;
    }

    @Override
    public void decode(@Nonnull IntegerArraySolution code, @Nonnull int[] decoded)
    {
        int[] decodedValues = this.decode(code);
        // Copies decoded.length entries, so the target must not exceed the values array.
        System.arraycopy(decodedValues, 0, decoded, 0, decoded.length);
    }
}

/*
 * Exposes a solution's values as the decoded vector, returning the solution's own array without
 * copying.
 */
package optimization.decoder;

import javax.annotation.Nonnull;

import optimization.solution.DoubleArraySolution;

public class PassThroughDoubleDecoder implements IDecoder<DoubleArraySolution, double[]>
{
    @Nonnull
    @Override
    public double[] decode(@Nonnull DoubleArraySolution code)
    {
        return code.values;
    }

    @Override
    public void decode(@Nonnull DoubleArraySolution code, @Nonnull double[] decoded)
    {
        final double[] decodedValues = this.decode(code);
        // Copies decoded.length entries, so the target must not exceed the values array.
        System.arraycopy(decodedValues, 0, decoded, 0, decoded.length);
    }
}

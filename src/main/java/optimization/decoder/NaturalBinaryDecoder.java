/*
 * Decodes plain binary bit blocks, with the least significant bit at the lowest index, into
 * bounded real variables written into the caller's array.
 */
package optimization.decoder;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import optimization.solution.BitVectorSolution;

public class NaturalBinaryDecoder extends BitVectorDecoder
{

    public NaturalBinaryDecoder(@Nonnull final double[] minimums, @Nonnull final double[] maximums, final @Nonnegative int numberOfVariables, final @Nonnegative int numberOfBitsPerVariable)
    {
        super(minimums, maximums, numberOfVariables, numberOfBitsPerVariable);
    }

    public NaturalBinaryDecoder(final double minimum, final double maximum, final @Nonnegative int numberOfVariables, final @Nonnegative int numberOfBitsPerVariable)
    {
        super(minimum, maximum, numberOfVariables, numberOfBitsPerVariable);
    }

    @Override
    public void decode(@Nonnull BitVectorSolution code, @Nonnull double[] decoded)
    {
        final boolean[] encoding = code.getActualEncoding();
        for (int i = 0; i < this.numberOfVariables; i++)
        {
            decoded[i] = decodeValue(encoding, i);
        }
    }

    private double decodeValue(@Nonnull final boolean[] encoding, @Nonnegative int i)
    {
        // The block is read as an unsigned integer and then scaled. With 3 bits, bounds [0, 7] and
        // block value 6, this gives 6/7 * 7 = 6.
        final double value = calculateBinaryValueWhitoutShift(encoding, i);
        return calculateDecodedValue(value, i);
    }
}

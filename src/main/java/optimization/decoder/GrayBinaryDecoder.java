/*
 * Decodes Gray-coded bit blocks into bounded real variables. Each block is converted to plain
 * binary and then scaled through the shared linear mapping, and the results go into the caller's
 * array.
 */
package optimization.decoder;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import optimization.solution.BitVectorSolution;

public class GrayBinaryDecoder extends BitVectorDecoder
{

    public GrayBinaryDecoder(@Nonnull final double[] minimums, @Nonnull final double[] maximums, final @Nonnegative int numberOfVariables, final @Nonnegative int numberOfBitsPerVariable)
    {
        super(minimums, maximums, numberOfVariables, numberOfBitsPerVariable);
    }


    public GrayBinaryDecoder(@Nonnull final double minimum, @Nonnull final double maximum, final @Nonnegative int numberOfVariables, final @Nonnegative int numberOfBitsPerVariable)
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


    private double decodeValue(@Nonnull final boolean[] gray, @Nonnegative int i)
    {
        double value = 0;
        boolean binary = false;
        // Goes from the highest index down because each binary bit is the XOR of that Gray bit and
        // all higher ones. For example, indices 0..2 = [true, true, false] give binary bits 2=0,
        // 1=1, 0=0, which is value 2.
        for (int j = this.numberOfBitsPerVariable - 1; j >= 0; j--)
        {
            binary ^= gray[j + i * this.numberOfBitsPerVariable];
            if (binary)
            {
                value += 1L << j;
            }
        }
        return calculateDecodedValue(value, i);
    }

}

/*
 * Base for decoders that turn a bit vector into real variables. Each variable takes a fixed-width
 * block of bits and is mapped linearly onto its own minimum-to-maximum interval. Subclasses
 * interpret the bits in the two-argument decode, and the one-argument decode allocates the result
 * array and delegates to it.
 */
package optimization.decoder;

import java.util.Arrays;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import optimization.solution.BitVectorSolution;

public abstract class BitVectorDecoder implements IDecoder<BitVectorSolution, double[]>
{
    @Nonnegative
    protected final int numberOfVariables;
    @Nonnegative
    protected final int numberOfBitsPerVariable;
    @Nonnull
    protected final double[] minimums;
    @Nonnull
    protected final double[] maximums;

    public BitVectorDecoder(@Nonnull final double[] minimums, @Nonnull final double[] maximums, final @Nonnegative int numberOfVariables, final @Nonnegative int numberOfBitsPerVariable)
    {
        this.minimums = minimums;
        this.maximums = maximums;
        this.numberOfVariables = numberOfVariables;
        this.numberOfBitsPerVariable = numberOfBitsPerVariable;
    }

    public BitVectorDecoder(final double minimum, final double maximum, final @Nonnegative int numberOfVariables, final @Nonnegative int numberOfBitsPerVariable)
    {
        // The delegating constructor must come first, so the bound arrays are allocated there and
        // filled with the shared limits afterwards.
        this(new double[numberOfVariables], new double[numberOfVariables], numberOfVariables, numberOfBitsPerVariable);
        Arrays.fill(this.minimums, minimum);
        Arrays.fill(this.maximums, maximum);
    }

    @Override
    @Nonnull
    public double[] decode(@Nonnull BitVectorSolution code)
    {
        final double[] decoded = new double[numberOfVariables];
        this.decode(code, decoded);
        return decoded;
    }

    @Nonnegative
    public int getTotalBits()
    {
        return numberOfVariables * numberOfBitsPerVariable;
    }

    @Nonnegative
    public int getDimensions()
    {
        return numberOfVariables;
    }

    protected double calculateDecodedValue(final double value, final int i)
    {
        // Dividing by 2^n - 1 maps the largest n-bit value to factor 1. With 4 bits, value 5 gives
        // factor 1/3, so bounds [-3, 3] yield 1/3 * 6 - 3 = -1.
        final double factor = value / ((1L << this.numberOfBitsPerVariable) - 1L);
        return factor * (this.maximums[i] - this.minimums[i]) + this.minimums[i];
    }

    protected double calculateBinaryValueWhitoutShift(final boolean actualEncoding[], final int i)
    {
        //TODO Optimise
        double value = 0;
        for (int j = 0; j < this.numberOfBitsPerVariable; j++)
        {
            // Bit j of variable i sits at index j + i*bits and carries weight 2^j, so a block of
            // [true, false, true] gives 5.
            if (actualEncoding[j + i * this.numberOfBitsPerVariable])
            {
                value += 1L << j;
            }
        }
        return value;
    }
}

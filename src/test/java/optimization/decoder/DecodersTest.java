/*
 * Decodes one eight-bit vector into two four-bit blocks, reading them as natural or Gray binary
 * scaled into their intervals. It also checks which pass-through decoders and encoders, and the
 * particle decoder, return the caller's own object or array and which copy values into a holder.
 */
package optimization.decoder;

import static org.junit.jupiter.api.Assertions.*;

import optimization.encoder.PassThroughEncoder;
import optimization.solution.BitVectorSolution;
import optimization.solution.DoubleArraySolution;
import optimization.solution.IntegerArraySolution;
import optimization.solution.Particle;

import org.junit.jupiter.api.Test;

class DecodersTest {

    // Block 0 holds 1010 and block 1 holds 1111, lowest index first.
    private final BitVectorSolution bits = new BitVectorSolution(
            new boolean[]{true, false, true, false, true, true, true, true});

    @Test
    void blocksReadAsNaturalBinaryIntoTheirIntervals() {
        // Block 0 reads 1 + 4 = 5, which in [0, 15] with four bits stays 5. Block 1 reads 15, the
        // top code, and so maps to the upper bound 1 of [−1, 1].
        double[] decoded = new NaturalBinaryDecoder(new double[]{0, -1}, new double[]{15, 1}, 2, 4).decode(bits);

        assertArrayEquals(new double[]{5, 1}, decoded, 1e-12);
        // With one interval [0, 30] for both blocks: 5/15·30 = 10 and 15/15·30 = 30.
        assertArrayEquals(new double[]{10, 30}, new NaturalBinaryDecoder(0, 30, 2, 4).decode(bits), 1e-12);
    }

    @Test
    void blocksReadAsGrayBinaryFromTheHighestBit() {
        // Gray 0101 read from the high end is binary 0110; Gray 1111 is binary 1010.
        assertArrayEquals(new double[]{6, 10}, new GrayBinaryDecoder(0, 15, 2, 4).decode(bits), 1e-12);
    }

    @Test
    void passThroughDecodersShareAndCopyValues() {
        DoubleArraySolution solution = new DoubleArraySolution(1, 2);
        double[] holder = new double[2];
        // The one-argument decode returns the solution's own array, while the two-argument form
        // copies into the holder.
        assertSame(solution.values, new PassThroughDoubleDecoder().decode(solution));
        new PassThroughDoubleDecoder().decode(solution, holder);
        assertArrayEquals(new double[]{1, 2}, holder);

        IntegerArraySolution integers = new IntegerArraySolution(3, 4);
        int[] intHolder = new int[2];
        new PassThroughIntegerDecoder().decode(integers, intHolder);
        assertArrayEquals(new int[]{3, 4}, intHolder);

        DoubleArraySolution target = new DoubleArraySolution(0, 0);
        // The generic decoder returns the solution itself, and its two-argument form makes the
        // target equal to it.
        assertSame(solution, new PassThroughDecoder<DoubleArraySolution>().decode(solution));
        new PassThroughDecoder<DoubleArraySolution>().decode(solution, target);
        assertEquals(solution, target);

        Particle particle = new Particle(2);
        particle.getPosition()[1] = 7;
        // The holder held (1, 2) before, so (0, 7) shows both entries were overwritten and a new
        // particle's position starts at 0.
        new ParticleDecoder().decode(particle, holder);
        assertArrayEquals(new double[]{0, 7}, holder);
        assertSame(particle.getPosition(), new ParticleDecoder().decode(particle));
    }

    @Test
    void passThroughEncoderWrapsAndCopiesValues() {
        double[] values = {1, 2};
        DoubleArraySolution unit = new DoubleArraySolution(0, 0);

        // encode wraps the given array itself, while the two-argument form copies the values into
        // the existing solution.
        assertSame(values, new PassThroughEncoder().encode(values).values);
        new PassThroughEncoder().encode(values, unit);
        assertArrayEquals(values, unit.values);
    }
}

/*
 * Solution encoded as a fixed-length boolean array, with random initialisation, in-place overwrite
 * from another solution, copying clones and equality by bit pattern. The array belongs to the
 * instance and is never resized. getActualEncoding exposes it for in-place edits, while
 * getEncoding hands out a copy.
 */
package optimization.solution;

import java.util.Arrays;
import java.util.Random;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class BitVectorSolution extends SingleObjectiveSolution<BitVectorSolution> {

	@Nonnull
	private final boolean[] encoding;

	public BitVectorSolution(@Nonnull boolean[] encoding) {
		// Keeps the caller's array without copying it, so later changes through either reference
		// are shared.
		this.encoding = encoding;
	}

	@Nonnull
	public boolean[] getActualEncoding() {
		return this.encoding;
	}

	@Nonnull
	public boolean[] getEncoding() {
		return Arrays.copyOf(this.encoding, this.encoding.length);
	}

	public void setEncoding(boolean newCode, @Nonnegative int position) {
		this.encoding[position] = newCode;
	}

	public void randomize(@Nonnull Random random) {
		for (int i = 0; i < encoding.length; i++) {
			// nextDouble returns values in [0, 1) and exactly 0.5 yields false, so each bit is set
			// with probability just under one half.
			if (0.5 < random.nextDouble())
				encoding[i] = true;
			else
				encoding[i] = false;
		}
	}

	@Override
	public BitVectorSolution clone() {
		return new BitVectorSolution(Arrays.copyOf(this.encoding, this.encoding.length));
	}

	@Override
	public void copy(BitVectorSolution other) {
		// Copies other's length into this array, so both must be the same length. A longer source
		// throws ArrayIndexOutOfBoundsException, and a shorter one leaves the trailing bits
		// unchanged.
		System.arraycopy(other.encoding, 0, this.encoding, 0, other.encoding.length);
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		// Bits print from index 0 onward, so {true, false, true} gives "101".
		for (boolean bit : encoding) {
			if (bit)
				stringBuilder.append("1");
			else
				stringBuilder.append("0");
		}
		return stringBuilder.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(this.encoding);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BitVectorSolution other = (BitVectorSolution) obj;
		if (!Arrays.equals(this.encoding, other.encoding))
			return false;
		return true;
	}
}

/*
 * Real-valued solution vector with helpers for bounded random initialisation, in-place overwrite,
 * copying clones and a centroid over a set of solutions. The values array is public and final, so
 * its length is fixed at construction. Every write, including copy and setValues, goes into that
 * same array.
 */
package optimization.solution;

import java.util.Arrays;
import java.util.Random;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class DoubleArraySolution extends SingleObjectiveSolution<DoubleArraySolution> {

	@Nonnull
	public final double[] values;

	/**
	 * 
	 * @param values
	 *            Reference to given values (not copied!)
	 */
	public DoubleArraySolution(@Nonnull double... values) {
		this.values = values;
	}

	@Nonnull
	public double[] getValues() {
		return Arrays.copyOf(this.values, this.values.length);
	}

	public void randomize(@Nonnull Random random, @Nonnull double[] minimums, @Nonnull double[] maximums) {
		if (this.values.length != minimums.length || this.values.length != maximums.length) {
			throw new IllegalArgumentException("Illegal number of constraints given.");
		}
		for (int i = 0; i < values.length; i++) {
			// Scales a uniform [0, 1) draw into [min, max), so with min 2 and max 6 a draw of 0.25
			// gives 3.0.
			this.values[i] = random.nextDouble() * (maximums[i] - minimums[i]) + minimums[i];
		}
	}

	@Nonnegative
	public int numberOfValues() {
		return this.values.length;
	}

	public void setValues(double[] values) {
		// Skips the copy when handed this instance's own array. Otherwise the given array must not
		// be longer than the stored one.
		if (this.values != values)
			System.arraycopy(values, 0, this.values, 0, values.length);
	}

	public void setValue(double value, int position) {
		this.values[position] = value;
	}

	@Override
	@Nonnull
	public DoubleArraySolution clone() {
		return new DoubleArraySolution(Arrays.copyOf(this.values, this.values.length));
	}

	@Override
	public void copy(DoubleArraySolution other) {
		// Both arrays must share a length, because a longer source throws and a shorter one leaves
		// trailing values untouched.
		System.arraycopy(other.values, 0, this.values, 0, other.values.length);
	}

	@Override
	@Nonnull
	public String toString() {
		return Arrays.toString(this.values);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(this.values);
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
		DoubleArraySolution other = (DoubleArraySolution) obj;
		if (!Arrays.equals(this.values, other.values))
			return false;
		return true;
	}

	public static DoubleArraySolution calculateCentroid(DoubleArraySolution[] solutions, int... ignoreIndexes) {
		// Averages every solution whose index is not listed, so (0,0), (2,4) and (4,2) with index
		// 1 ignored give (2,1). The length comes from the first entry, so solutions must be
		// non-empty, and ignore indexes that are out of range or repeated simply have no extra
		// effect.
		DoubleArraySolution centroid = new DoubleArraySolution(new double[solutions[0].values.length]);
		int count = 0;
		for (int i = 0; i < solutions.length; i++) {
			boolean shouldIgnore = false;
			for (int index : ignoreIndexes) {
				if (i == index) {
					shouldIgnore = true;
					break;
				}
			}
			if (shouldIgnore)
				continue;
			for (int j = 0; j < centroid.values.length; j++) {
				centroid.values[j] += solutions[i].values[j];
			}
			count++;
		}
		for (int j = 0; j < centroid.values.length; j++) {
			// If every solution is ignored, count stays zero and each coordinate becomes 0.0 / 0,
			// which is NaN.
			centroid.values[j] /= count;
		}
		return centroid;
	}

}

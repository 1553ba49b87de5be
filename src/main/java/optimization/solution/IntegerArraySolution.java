/*
 * Integer-valued solution built on a fixed-length public int array, with bounded random
 * initialisation, in-place overwrite, copying clones and a centroid. The one-argument centroid
 * allocates a result and delegates to the two-argument form, which zeroes and refills whatever
 * centroid it is given so callers can reuse one object.
 */
package optimization.solution;

import java.util.Arrays;
import java.util.Random;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class IntegerArraySolution extends SingleObjectiveSolution<IntegerArraySolution> {

	@Nonnull
	public final int[] values;

	public IntegerArraySolution(@Nonnull int... values) {
		// Keeps the caller's array without copying it, so changes through either reference are
		// shared.
		this.values = values;
	}

	@Nonnull
	public int[] getValues() {
		return Arrays.copyOf(this.values, this.values.length);
	}

	public void randomize(@Nonnull Random random, @Nonnull int[] minimums, @Nonnull int[] maximums) {
		if (this.values.length != minimums.length || this.values.length != maximums.length) {
			throw new IllegalArgumentException("Illegal number of constraints given.");
		}
		for (int i = 0; i < values.length; i++) {
			// nextInt excludes its bound, so each value falls in [min, max - 1], and min 2 with
			// max 6 gives 2 to 5. Equal bounds make nextInt throw IllegalArgumentException because
			// its bound must be positive.
			this.values[i] = random.nextInt(maximums[i] - minimums[i]) + minimums[i];
		}
	}

	@Nonnegative
	public int numberOfValues() {
		return this.values.length;
	}

	public void setValues(int[] values) {
		// Skips the copy for this instance's own array. Otherwise the source must not be longer
		// than the stored array.
		if (this.values != values)
			System.arraycopy(values, 0, this.values, 0, values.length);
	}

	public void setValue(int value, int position) {
		this.values[position] = value;
	}

	@Override
	@Nonnull
	public IntegerArraySolution clone() {
		return new IntegerArraySolution(Arrays.copyOf(this.values, this.values.length));
	}

	@Override
	@Nonnull
	public String toString() {
		return Arrays.toString(this.values);
	}

	@Override
	public void copy(IntegerArraySolution other) {
		System.arraycopy(other.values, 0, this.values, 0, other.values.length);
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
		IntegerArraySolution other = (IntegerArraySolution) obj;
		if (!Arrays.equals(this.values, other.values))
			return false;
		return true;
	}

	public static IntegerArraySolution calculateCentroid(IntegerArraySolution[] simplex, int... ignoreIndexes) {
		// The length comes from the first point, so simplex must hold at least one entry.
		IntegerArraySolution centroid = new IntegerArraySolution(new int[simplex[0].values.length]);
		calculateCentroid(centroid, simplex, ignoreIndexes);
		return centroid;
	}

	public static void calculateCentroid(IntegerArraySolution centroid, IntegerArraySolution[] simplex,
			int... ignoreIndexes) {
		int count = 0;
		for (int i = 0; i < centroid.values.length; i++) {
			// Zeroes first because a reused centroid may still hold an earlier result, and without
			// this the sums would build on stale values.
			centroid.values[i] = 0;
		}
		for (int i = 0; i < simplex.length; i++) {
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
				centroid.values[j] += simplex[i].values[j];
			}
			count++;
		}
		for (int i = 0; i < centroid.values.length; i++) {
			// Integer division truncates toward zero, so sums of 7 and -7 over two points give 3
			// and -3. If every point is ignored, count is zero and this throws
			// ArithmeticException.
			centroid.values[i] /= count;
		}
	}
}

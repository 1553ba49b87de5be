/*
 * Stops the search once any member's function value comes within e of a target value, which
 * defaults to zero.
 */
package optimization.limitter;

import java.util.Arrays;

import optimization.solution.IClonable;

public class FunctionValueLimmiter<T extends IClonable<T>> implements OptimisationLimmiter<T> {

	private final double value;
	private final double e;

	public FunctionValueLimmiter(double e) {
		this(0, e);
	}

	public FunctionValueLimmiter(double value, double e) {
		this.value = value;
		this.e = e;
	}

	@Override
	public boolean shouldContinue(T[] population) {
		// Continues only while every solution is strictly farther than e from the target, so a
		// distance exactly equal to e counts as reached. An empty population always continues.
		return Arrays.stream(population).allMatch(p -> Math.abs(p.getValue() - value) > e);
	}

}

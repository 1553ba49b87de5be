/*
 * Pairs a solution with a mutable fitness and builds filtered lists of such pairs from a solution
 * list and a parallel fitness array.
 */
package optimization.solution;

import java.util.ArrayList;
import java.util.List;
import java.util.function.DoublePredicate;
import java.util.function.Function;

import javax.annotation.Nonnull;

public class SolutionFitnessStruct<T> {

	@Nonnull
	public final T solution;
	public double fitness;

	public SolutionFitnessStruct(@Nonnull T solution, double fitness) {
		this.solution = solution;
		this.fitness = fitness;
	}

	public static <T> List<SolutionFitnessStruct<T>> getAsStructList(List<T> solutions, double[] solutionsFitness,
			Function<T, DoublePredicate> accept) {
		List<SolutionFitnessStruct<T>> list = new ArrayList<>();

		for (int i = 0; i < solutionsFitness.length; i++) {
			T soution = solutions.get(i);
			// accept yields a per-solution test on that solution's fitness, and only passing pairs
			// are kept, in input order. The loop runs over the fitness array, so the solution list
			// needs at least as many entries.
			if (accept.apply(soution).test(solutionsFitness[i]))
				list.add(new SolutionFitnessStruct<>(soution, solutionsFitness[i]));
		}

		return list;
	}
}

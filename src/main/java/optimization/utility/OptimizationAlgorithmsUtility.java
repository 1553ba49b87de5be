/*
 * Static helpers for a population held as an array of solutions with a parallel array of quality
 * scores. They pick the highest-scoring solution, average the scores, test membership with equals,
 * clamp numbers into a range, and drop children that already appear in a next-generation array.
 * Quality is treated as "higher is better" throughout.
 */
package optimization.utility;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public final class OptimizationAlgorithmsUtility
{
	private OptimizationAlgorithmsUtility()
	{
	}

	@Nonnegative
	public static <T> int getBestSolutionIndex(@Nonnull T[] solution, @Nonnull double[] solutionsQuality)
	{
		// Starts from index 0, so an empty quality array throws. Only a strictly larger score
		// replaces the best, so ties keep the earliest index: qualities {3, 5, 5} give 1.
		int maxFitIndex = 0;
		double maxFitness = solutionsQuality[0];

		for (int i = 1; i < solution.length; i++)
		{
			if (maxFitness < solutionsQuality[i])
			{
				maxFitIndex = i;
				maxFitness = solutionsQuality[i];
			}
		}

		return maxFitIndex;
	}

	@Nonnull
	public static <T> T getBestSolution(@Nonnull T[] solution, @Nonnull double[] solutionsQuality)
	{
		return solution[getBestSolutionIndex(solution, solutionsQuality)];
	}

	public static double averageQuality(@Nonnull double[] solutionsQuality)
	{
		// average() is empty for an empty array, and getAsDouble then throws
		// NoSuchElementException.
		return Arrays.stream(solutionsQuality).average().getAsDouble();
	}

	public static <T> boolean containsSolution(@Nonnull T[] solutions, @Nonnull T solution)
	{
		return Arrays.stream(solutions).anyMatch(s -> s.equals(solution));
	}

	public static double placeValueInInterval(double min, double max, double value)
	{
		// Max, then min, clamps the value into the range: with min 0 and max 10, a value of 12
		// gives 10 and -3 gives 0.
		value = Math.max(min, value);
		value = Math.min(max, value);
		return value;
	}

	public static int placeValueInInterval(int min, int max, int value)
	{
		value = Math.max(min, value);
		value = Math.min(max, value);
		return value;
	}

	@Nonnull
	public static <T> T[] removeDuplicates(@Nonnull T[] children, @Nonnull T[] newGenerationHolder)
	{
		return removeDuplicates(children, newGenerationHolder, newGenerationHolder.length);
	}

	@Nonnull
	public static <T> T[] removeDuplicates(@Nonnull T[] children, @Nonnull T[] newGenerationHolder, @Nonnegative int checkLimit)
	{
		// The set also collapses duplicates within children. Only the holder's first checkLimit
		// entries are removed from it. The result follows HashSet iteration order, not the input
		// order. Its element type comes from children[0], so an empty children array throws.
		Set<T> withoutDuplicates = new HashSet<>(Arrays.asList(children));

		for (int i = 0; i < checkLimit; i++)
		{
			withoutDuplicates.remove(newGenerationHolder[i]);
		}

		@SuppressWarnings("unchecked")
		T[] nonDuplicateChildren = (T[]) Array.newInstance(children[0].getClass(), withoutDuplicates.size());

		return withoutDuplicates.toArray(nonDuplicateChildren);
	}
}

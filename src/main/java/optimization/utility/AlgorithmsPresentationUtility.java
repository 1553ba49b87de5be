/*
 * Prints the execution time, evaluation count and quality of an algorithm run to standard output,
 * one labelled line for each.
 */
package optimization.utility;

public class AlgorithmsPresentationUtility
{
	private AlgorithmsPresentationUtility()
	{
	}

	public static void printExecutionTime(long executionTimeInNs)
	{
		// Nanoseconds, as TimedOptimizationAlgorithm measures them, are printed as milliseconds,
		// so 2500000 prints as 2.5.
		System.out.println("Execution time: " + (executionTimeInNs * 1e-6) + " ms");
	}

	public static void printEvaluationCount(int evaluationCount)
	{
		System.out.println("Evaluation count: " + evaluationCount);
	}

	public static void printQuality(double quality)
	{
		System.out.println("Quality: " + quality);
	}
}

/*
 * Fills a population of double-array solutions, each with unitSize components, and lets
 * DoubleArraySolution.randomize draw every component between the matching entries of the min and
 * max arrays using the shared random source. Members are drawn independently, and each gets its
 * own new array.
 */
package optimization.startPopulationGenerator;

import java.util.Arrays;
import java.util.Random;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import optimization.solution.DoubleArraySolution;

import utilities.random.RNGProvider;

public class RandomStartPopulationGenerator implements IStartPopulationGenerator<DoubleArraySolution>
{
	@Nonnegative
	private final int populationSize; 
	@Nonnegative
	private final int unitSize;
	@Nonnull
	private final double[] min;
	@Nonnull
	private final double[] max;
	public RandomStartPopulationGenerator(@Nonnegative int populationSize, @Nonnegative int unitSize, double min, double max)
	{
		// Delegates with new zeroed arrays of length unitSize and then fills them. The fill lands
		// in the fields because the other constructor keeps these same references. For example,
		// unitSize 2, min -1.5 and max 2.0 give min {-1.5,-1.5} and max {2.0,2.0}.
		this(populationSize, unitSize, new double[unitSize], new double[unitSize]);
		Arrays.fill(this.min, min);
		Arrays.fill(this.max, max);
	}


	/**
	 * The bound arrays are kept by reference, not copied, so a caller changing them afterwards
	 * changes the bounds used by generate.
	 */
	public RandomStartPopulationGenerator(int populationSize, int xDim, double[] min, double[] max)
	{
		this.populationSize  = populationSize;
		this.unitSize = xDim;
		this.min = min;
		this.max = max;
	}

	@Nonnull
	@Override
	public DoubleArraySolution[] generate() 
	{
		DoubleArraySolution[] population = new DoubleArraySolution[this.populationSize];
		Random random = RNGProvider.getRandom();
		
		for(int i = 0; i < this.populationSize; i++)
		{
			population[i] = new DoubleArraySolution(new double[this.unitSize]);
			population[i].randomize(random, this.min, this.max);
		}
		
		return population;
	}

}

/*
 * Fills a population of integer-array solutions, each with unitSize components, and lets
 * IntegerArraySolution.randomize draw every component between the matching entries of the min and
 * max arrays using the shared random source. Members are drawn independently, so equal members can
 * occur. Each member gets its own new array.
 */
package optimization.startPopulationGenerator;

import java.util.Arrays;
import java.util.Random;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import optimization.solution.IntegerArraySolution;

import utilities.random.RNGProvider;

public class RandomDiscreteStartPopulationGenerator implements IStartPopulationGenerator<IntegerArraySolution>
{
	@Nonnegative
	private final int populationSize; 
	@Nonnegative
	private final int unitSize;
	@Nonnull
	private final int[] min;
	@Nonnull
	private final int[] max;
	public RandomDiscreteStartPopulationGenerator(@Nonnegative int populationSize, @Nonnegative int unitSize, int min, int max)
	{
		// Delegates with new zeroed arrays of length unitSize and then fills them. The fill lands
		// in the fields because the other constructor stores these same array references. For
		// example, unitSize 3, min 0 and max 5 give min {0,0,0} and max {5,5,5}.
		this(populationSize, unitSize, new int[unitSize], new int[unitSize]);
		Arrays.fill(this.min, min);
		Arrays.fill(this.max, max);
	}


	/**
	 * The bound arrays are stored as given, not copied, so later changes the caller makes to them
	 * alter the bounds of subsequent generate calls.
	 */
	public RandomDiscreteStartPopulationGenerator(int populationSize, int xDim, int[] min, int[] max)
	{
		this.populationSize  = populationSize;
		this.unitSize = xDim;
		this.min = min;
		this.max = max;
	}

	@Nonnull
	@Override
	public IntegerArraySolution[] generate() 
	{
		IntegerArraySolution[] population = new IntegerArraySolution[this.populationSize];
		Random random = RNGProvider.getRandom();
		
		for(int i = 0; i < this.populationSize; i++)
		{
			population[i] = new IntegerArraySolution(new int[this.unitSize]);
			population[i].randomize(random, this.min, this.max);
		}
		
		return population;
	}

}

/*
 * Creates one random double-array solution per generate call, with DoubleArraySolution.randomize
 * drawing each component between the matching min and max entries from the shared random source.
 * Three constructors lead to the same two bound arrays: default bounds, scalar bounds expanded to
 * every component, or arrays stored as given.
 */
package optimization.startSolutionGenerator;

import java.util.Arrays;
import java.util.Random;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import optimization.solution.DoubleArraySolution;

import utilities.random.RNGProvider;

public class RandomStartSolutionGenerator implements IStartSolutionGenerator<DoubleArraySolution>
{
	@Nonnegative
	private final int unitSize;
	@Nonnull
	private final double[] min;
	@Nonnull
	private final double[] max;
	
	/**
	 * Draws every component from [-1, 1).
	 */
	public RandomStartSolutionGenerator(int variableNumber)
	{
		this(variableNumber, -1, 1);
	}
	
	public RandomStartSolutionGenerator(@Nonnegative int unitSize, double min, double max)
	{
		// Delegates with new arrays of length unitSize and fills them. For example, unitSize 3,
		// min 0 and max 10 give {0,0,0} and {10,10,10}.
		this(unitSize, new double[unitSize], new double[unitSize]);
		Arrays.fill(this.min, min);
		Arrays.fill(this.max, max);
	}


	/**
	 * The arrays are kept by reference, so a caller changing them later changes the bounds of
	 * future solutions.
	 */
	public RandomStartSolutionGenerator(int xDim, double[] min, double[] max)
	{
		this.unitSize = xDim;
		this.min = min;
		this.max = max;
	}

	@Nonnull
	@Override
	public DoubleArraySolution generate() 
	{
		Random random = RNGProvider.getRandom();		
		// A new array is made on every call, so returned solutions never share storage.
		DoubleArraySolution solution = new DoubleArraySolution(new double[this.unitSize]);
		solution.randomize(random, this.min, this.max);		
		
		return solution;
	}

}

/*
 * Produces populationSize solutions, each holding a random ordering of the integers 0 to
 * unitSize-1, shuffled with the shared random source. Every member is a full permutation with no
 * repeated values. A unitSize of 0 yields empty arrays.
 */
package optimization.startPopulationGenerator;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import optimization.solution.IntegerArraySolution;

import utilities.random.RNGProvider;

public class RandomPermutationStartPopulationGenerator implements IStartPopulationGenerator<IntegerArraySolution> 
{
	@Nonnegative
	private final int populationSize;
	@Nonnegative
	private final int unitSize;
	
	public RandomPermutationStartPopulationGenerator(@Nonnegative int populationSize, @Nonnegative int unitSize)
	{
		this.populationSize = populationSize;
		this.unitSize = unitSize;
	}

	@Nonnull
	@Override
	public IntegerArraySolution[] generate()
	{
		IntegerArraySolution[] population = new IntegerArraySolution[this.populationSize];
		Random random = RNGProvider.getRandom();

		for(int i = 0; i < this.populationSize; i++)
		{
			// The ordered list is rebuilt for every member, so each shuffle starts from 0..n-1 and
			// no two members share storage. For example, unitSize 4 gives [0,1,2,3], which may
			// shuffle to [2,0,3,1].
			List<Integer> valuesList = IntStream.range(0, this.unitSize).mapToObj(Integer::valueOf).collect(Collectors.toList());
						
			Collections.shuffle(valuesList, random);
			// Unboxes the shuffled list into the int[] that IntegerArraySolution takes.
			int[] values = valuesList.stream().mapToInt(Integer::intValue).toArray(); 

			population[i] = new IntegerArraySolution(values);
		}

		return population;
	}

}

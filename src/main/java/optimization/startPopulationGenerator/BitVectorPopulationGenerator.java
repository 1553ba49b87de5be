/*
 * Builds a population of distinct random bit vectors, each a BitVectorSolution filled by its own
 * randomize call from the shared random source. A candidate that equals an already placed member
 * is thrown away and drawn again, so the returned array holds no two equal members.
 */
package optimization.startPopulationGenerator;

import java.util.Arrays;
import java.util.Random;

import optimization.solution.BitVectorSolution;

import utilities.random.RNGProvider;

public class BitVectorPopulationGenerator implements IStartPopulationGenerator<BitVectorSolution>
{
	private final int populationSize;
	private final int numberOfBitsPerVariable;
	private final int numberOfVariables;


	public BitVectorPopulationGenerator(int populationSize, int numberOfBitsPerVariable, int nuberOfVariables)
	{
		this.populationSize = populationSize;
		this.numberOfBitsPerVariable = numberOfBitsPerVariable;
		this.numberOfVariables = nuberOfVariables;
	}
	
	@Override
	public BitVectorSolution[] generate()
	{
		Random random = RNGProvider.getRandom();
		BitVectorSolution[] population = new BitVectorSolution[this.populationSize];
		// One boolean per bit of every variable, e.g. 10 bits per variable and 3 variables give
		// vectors of 30 booleans.
		int encodingSize = this.numberOfBitsPerVariable*this.numberOfVariables;
		for(int i = 0; i < this.populationSize; i++) 
		{
			BitVectorSolution newMember = new BitVectorSolution(new boolean[encodingSize]);
			newMember.randomize(random);
		
			// Slots not filled yet are still null, hence the null check. On a duplicate, i is
			// decremented so the loop's increment brings it back to the same slot, which is then
			// filled by a fresh draw.
			if (Arrays.stream(population).anyMatch(old -> (old != null) && old.equals(newMember)))
			{
				i--;
			}
			else
			{							
				population[i] = newMember;
			}
		}
		return population;

	}

}

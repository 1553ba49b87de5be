/*
 * Produces a bit-vector neighbor by cloning the input and calling randomize on the copy with the
 * shared random source.
 */
package optimization.solution.neighborhood;

import javax.annotation.Nonnull;

import optimization.solution.BitVectorSolution;

import utilities.random.RNGProvider;

public class BitVectorRandomNeighborhood implements INeighborGenerator<BitVectorSolution>{

	@Override
	public @Nonnull BitVectorSolution randomNeighbor(@Nonnull BitVectorSolution element) {
		BitVectorSolution neighbor = element.clone();
		randomNeighbor(element, neighbor);
		
		return neighbor;
	}

	@Override
	public void randomNeighbor(BitVectorSolution element, BitVectorSolution neighbor) {
		// The element argument is not read here; only the neighbor passed in is randomized.
		neighbor.randomize(RNGProvider.getRandom());
	}

}

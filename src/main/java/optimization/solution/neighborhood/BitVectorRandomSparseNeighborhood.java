/*
 * Produces a bit-vector neighbor by walking the encoding and flipping bits at random. The
 * one-argument form builds a new solution from the input's encoding, while the two-argument form
 * edits the neighbor's own encoding array in place without reading element.
 */
package optimization.solution.neighborhood;

import java.util.Random;

import javax.annotation.Nonnull;

import optimization.solution.BitVectorSolution;

import utilities.random.RNGProvider;

public class BitVectorRandomSparseNeighborhood implements INeighborGenerator<BitVectorSolution>{

	@Override
	public @Nonnull BitVectorSolution randomNeighbor(@Nonnull BitVectorSolution element) {
		boolean[] encoding = element.getEncoding();
		
		generateNeighbor(encoding);
		
		return new BitVectorSolution(encoding);
	}

	@Override
	public void randomNeighbor(BitVectorSolution element, BitVectorSolution neighbor) {
		boolean[] encoding = neighbor.getActualEncoding();
		
		generateNeighbor(encoding);
	}
	
	private void generateNeighbor(boolean[] encoding){
		Random random = RNGProvider.getRandom();
		
		for(int i=0; i<encoding.length; i++){
			// Each visit flips the bit with probability one half.
			if(random.nextDouble() >= .5){
				encoding[i] = !encoding[i];
			}
			
			// occasionally visit the same bit again
			if(random.nextDouble() <= .1){
				// With probability 0.1 the index steps back, so the same bit gets another flip
				// chance; at i = 0 it drops to -1 and the increment returns it to 0.
				i--;
			}
		}
	}
}

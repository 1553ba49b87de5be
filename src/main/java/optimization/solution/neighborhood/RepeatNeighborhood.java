package optimization.solution.neighborhood;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import optimization.solution.ISolution;

import utilities.random.RNGProvider;

/**
 * Chains the wrapped generator: one step always runs, then another follows while a uniform draw is
 * below repeatChance. The step count is geometric, e.g. a chance of 0.5 gives two steps on
 * average; a chance of 1 or more never stops.
 */
public class RepeatNeighborhood<T extends ISolution<T>> implements INeighborGenerator<T>{
	@Nonnegative
	private final double repeatChance;
	@Nonnull
	private final INeighborGenerator<T> neighborhood;
	
	public RepeatNeighborhood(double repeatChance, INeighborGenerator<T> neighborhood) {
		this.repeatChance = repeatChance;
		this.neighborhood = neighborhood;
	}

	@Override
	public T randomNeighbor(T element) {
		do{
			// Each step starts from the previous result, so moves compound.
			element = neighborhood.randomNeighbor(element);
		}while(RNGProvider.getRandom().nextDouble() < repeatChance);
		
		return element;
	}

	@Override
	public void randomNeighbor(T element, T neighbor) {
		do{
			// Each step after the first moves the neighbor itself, so changes accumulate.
			neighborhood.randomNeighbor(element, neighbor);
			element = neighbor;
		}while(RNGProvider.getRandom().nextDouble() < repeatChance);
	}

}

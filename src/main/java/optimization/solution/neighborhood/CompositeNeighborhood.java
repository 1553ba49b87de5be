/*
 * Delegates each neighbor request to one generator picked uniformly at random from a fixed list.
 * Each call draws its own index, so consecutive calls may use different generators.
 */
package optimization.solution.neighborhood;

import java.util.List;

import javax.annotation.Nonnull;

import optimization.solution.ISolution;

import utilities.random.RNGProvider;

public class CompositeNeighborhood<T extends ISolution<T>> implements INeighborGenerator<T>{
	/**
	 * Held by reference as passed, so later changes to that list change the choices; an empty list
	 * makes nextInt throw.
	 */
	private List<INeighborGenerator<T>> neighborhoods;
	
	public CompositeNeighborhood(@Nonnull List<INeighborGenerator<T>> neighborhoods) {
		this.neighborhoods = neighborhoods;
	}

	@Override
	public T randomNeighbor(T element) {
		int index = RNGProvider.getRandom().nextInt(neighborhoods.size());
		
		return neighborhoods.get(index).randomNeighbor(element);
	}

	@Override
	public void randomNeighbor(T element, T neighbor) {
		int index = RNGProvider.getRandom().nextInt(neighborhoods.size());
		neighborhoods.get(index).randomNeighbor(element, neighbor);
	}
}

/*
 * Builds a real-vector neighbor by copying the element's values into the neighbor and giving
 * randomize a box of value plus or minus a per-coordinate delta.
 */
package optimization.solution.neighborhood;

import javax.annotation.Nonnull;

import optimization.solution.DoubleArraySolution;

import utilities.random.RNGProvider;

public class DoubleArrayUnifNeighborhood implements INeighborGenerator<DoubleArraySolution>{
	/**
	 * One half-width per coordinate; it must be at least as long as the values being perturbed.
	 */
	@Nonnull
	private final double[] deltas;
	/**
	 * Per-thread scratch arrays sized to deltas.length, so concurrent calls do not overwrite each
	 * other's bounds and no arrays are allocated per call.
	 */
	private final ThreadLocal<double[]> minimumsArrayProvider;
	private final ThreadLocal<double[]> maximumsArrayProvider;

	public DoubleArrayUnifNeighborhood(@Nonnull double[] deltas){
		this.deltas = deltas;
		minimumsArrayProvider = new ThreadLocal<double[]>(){
			protected double[] initialValue() {
				return new double[deltas.length];
			}
		};
		maximumsArrayProvider = new ThreadLocal<double[]>(){
			protected double[] initialValue() {
				return new double[deltas.length];
			}
		};
	}

	@Override
	public @Nonnull DoubleArraySolution randomNeighbor(DoubleArraySolution element) {
		DoubleArraySolution neighbor = element.clone();
		randomNeighbor(element, neighbor);

		return neighbor;
	}

	@Override
	public void randomNeighbor(DoubleArraySolution element, DoubleArraySolution neighbor) {
		double[] values = element.values;
		double[] neigbourValues = neighbor.values;
		
		// The neighbor must hold at least values.length entries for this copy.
		System.arraycopy(values, 0, neigbourValues, 0, values.length);


		double[] minimums = minimumsArrayProvider.get();
		double[] maximums = maximumsArrayProvider.get();

		// Example: value 2.0 with delta 0.5 gives bounds 1.5 and 2.5.
		for(int i=0; i<values.length; i++){
			minimums[i] = values[i] - deltas[i];
			maximums[i] = values[i] + deltas[i];
		}

		neighbor.randomize(RNGProvider.getRandom(), minimums, maximums);
	}
}

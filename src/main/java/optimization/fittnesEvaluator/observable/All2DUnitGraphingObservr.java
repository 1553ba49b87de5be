/*
 * Observer that plots every observed chromosome as a point, using its first two decoded values as
 * x and y.
 */
package optimization.fittnesEvaluator.observable;

import javax.annotation.Nonnull;

import optimization.decoder.IDecoder;

import ui.graph.SimpleGraph;

public class All2DUnitGraphingObservr<T> implements ObservableFitnessEvaluator.Observer<T> {

	private final @Nonnull SimpleGraph graph;

	private final IDecoder<T, double[]> decoder;

	public All2DUnitGraphingObservr(SimpleGraph graph, IDecoder<T, double[]> decoder) {
		this.graph = graph;
		this.decoder = decoder;
	}

	@Override
	public void observe(T chromosome, double chromosomeFunctionValue, double chromosomeFitnessValue) {
		// Needs at least two decoded values; function and fitness values are ignored, and no
		// repaint happens here.
		double[] decoded = decoder.decode(chromosome);
		graph.addPoint(decoded[0], decoded[1]);
	}
}

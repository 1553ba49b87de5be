/*
 * Updater that plots each new best chromosome's first two decoded values as a point and repaints
 * the graph.
 */
package optimization.fittnesEvaluator.observable;

import javax.annotation.Nonnull;

import optimization.decoder.IDecoder;

import ui.graph.SimpleGraph;

public class Best2DUnitGraphngObserver<T> implements BestObserver.Updater<T, double[]> {

	private final @Nonnull SimpleGraph graph;

	public Best2DUnitGraphngObserver(SimpleGraph graph) {
		this.graph = graph;
	}

	@Override
	public void update(IDecoder<T, double[]> decoder, T best, double chromosomeFunctionValue,
			double chromosomeFitnessValue) {
		// Needs at least two decoded values; function and fitness values are not used.
		double[] decoded = decoder.decode(best);
		graph.addPoint(decoded[0], decoded[1]);
		graph.repaint();
	}
}

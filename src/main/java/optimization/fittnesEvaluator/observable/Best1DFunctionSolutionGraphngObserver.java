/*
 * Best-solution updater that plots the first decoded value x against function(x) and repaints on
 * each new best.
 */
package optimization.fittnesEvaluator.observable;

import java.util.function.DoubleUnaryOperator;

import javax.annotation.Nonnull;

import optimization.decoder.IDecoder;

import ui.graph.SimpleGraph;

public class Best1DFunctionSolutionGraphngObserver<T> implements BestObserver.Updater<T, double[]> {

	private final @Nonnull SimpleGraph graph;
	private final @Nonnull DoubleUnaryOperator function;

	public Best1DFunctionSolutionGraphngObserver(SimpleGraph graph, DoubleUnaryOperator function) {
		this.graph = graph;
		this.function = function;
	}

	@Override
	public void update(IDecoder<T, double[]> decoder, T best, double chromosomeFunctionValue,
			double chromosomeFitnessValue) {
		double[] decoded = decoder.decode(best);
		// Plots the supplied function's value rather than chromosomeFunctionValue; only decoded[0]
		// is used.
		graph.addPoint(decoded[0], function.applyAsDouble(decoded[0]));
		graph.repaint();
	}
}

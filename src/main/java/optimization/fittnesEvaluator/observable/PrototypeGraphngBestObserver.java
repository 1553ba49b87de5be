/*
 * Updater that loads each new best's decoded values into a prototype function as its coefficients
 * and repaints the graph, so the drawn curve follows the current best.
 */
package optimization.fittnesEvaluator.observable;

import function.prototype.APrototypeFunction;

import javax.annotation.Nonnull;

import optimization.decoder.IDecoder;

import ui.graph.SimpleGraph;

public class PrototypeGraphngBestObserver<T> implements BestObserver.Updater<T, double[]> {

	private final @Nonnull APrototypeFunction prototypeFunction;
	private final @Nonnull SimpleGraph graph;

	public PrototypeGraphngBestObserver(@Nonnull APrototypeFunction prototypeFunction, @Nonnull SimpleGraph graph) {
		this.prototypeFunction = prototypeFunction;
		this.graph = graph;
	}

	@Override
	public void update(IDecoder<T, double[]> decoder, T best, double chromosomeFunctionValue,
			double chromosomeFitnessValue) {
		double[] values = decoder.decode(best);
		// Function and fitness values are not used; only the decoded coefficients reach the graph,
		// through the prototype.
		prototypeFunction.applyCoefficients(values);
		graph.repaint();
	}
}

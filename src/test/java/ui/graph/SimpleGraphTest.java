/*
 * Checks that the graph observers draw onto a SimpleGraph. Each observer is given the same graph
 * and a decoded solution, and one function is added from a LinearFunction prototype. After all
 * observers have run, the graph is painted into an 11 by 11 image. Its pixels are then compared
 * with a pixel that must stay background.
 */
package ui.graph;

import static org.junit.jupiter.api.Assertions.*;

import function.prototype.LinearFunction;

import java.awt.image.BufferedImage;

import optimization.decoder.PassThroughDoubleDecoder;
import optimization.fittnesEvaluator.observable.All2DUnitGraphingObservr;
import optimization.fittnesEvaluator.observable.Best1DFunctionSolutionGraphngObserver;
import optimization.fittnesEvaluator.observable.Best2DUnitGraphngObserver;
import optimization.fittnesEvaluator.observable.PrototypeGraphngBestObserver;
import optimization.solution.DoubleArraySolution;

import org.junit.jupiter.api.Test;

class SimpleGraphTest {

    /**
     * A pixel counts as drawn when its colour differs from pixel (9, 9), which the last assertion
     * requires to keep the graph's background colour.
     */
    private static boolean isDrawn(BufferedImage image, int x, int y) {
        return image.getRGB(x, y) != image.getRGB(9, 9);
    }

    @Test
    void theGraphUpdatersPlotPointsAndThePrototypeCurve() {
        // A window of 0 to 10 on 11 pixels puts value v at column v and at row 10 - v.
        SimpleGraph graph = new SimpleGraph(0, 10, 0, 10);
        graph.setSize(11, 11);
        PassThroughDoubleDecoder decoder = new PassThroughDoubleDecoder();
        LinearFunction prototype = new LinearFunction();
        graph.addFunction(x -> prototype.applyAsDouble(new double[]{x}));

        // The best unit (2, 3) lands at column 2 and row 10 - 3 = 7, checked below.
        new Best2DUnitGraphngObserver<DoubleArraySolution>(graph).update(decoder, new DoubleArraySolution(2, 3), 0, 0);
        // The observed unit (8, 8) lands at column 8 and row 10 - 8 = 2.
        new All2DUnitGraphingObservr<>(graph, decoder).observe(new DoubleArraySolution(8, 8), 0, 0);
        // The 1D solution x = 3 is plotted through x * x, so the value 9 lands at column 3 and row
        // 10 - 9 = 1.
        new Best1DFunctionSolutionGraphngObserver<DoubleArraySolution>(graph, x -> x * x)
                .update(decoder, new DoubleArraySolution(3), 0, 0);
        // The prototype is given parameters (0, 5), and the curve drawn from it must mark row 5 at
        // both the left and the right edge.
        new PrototypeGraphngBestObserver<DoubleArraySolution>(prototype, graph)
                .update(decoder, new DoubleArraySolution(0, 5), 0, 0);

        BufferedImage image = new BufferedImage(11, 11, BufferedImage.TYPE_INT_RGB);
        // The graph is painted once, after every observer has run, so each check below reads this
        // single image.
        graph.paint(image.getGraphics());

        assertTrue(isDrawn(image, 2, 7));
        assertTrue(isDrawn(image, 8, 2));
        assertTrue(isDrawn(image, 3, 1));
        assertTrue(isDrawn(image, 0, 5) && isDrawn(image, 10, 5));
        assertEquals(graph.getBackground().getRGB(), image.getRGB(9, 9));
    }
}

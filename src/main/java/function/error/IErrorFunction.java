/*
 * Defines a per-value error and its derivative with respect to the output, with defaults that sum
 * the per-value error over vectors and over matrices of rows.
 */
package function.error;

import java.util.function.DoubleBinaryOperator;

/**
 * Interface used for calculating errors of a system. In most cases {@link SquareErrorFunction} is used.
 */
public interface IErrorFunction extends DoubleBinaryOperator {
    @Override
    double applyAsDouble(double trueOutput, double output);

    /**
     * Derivative of applyAsDouble with respect to output, as the implementations compute it.
     */
    double getGradient(double trueOutput, double output);

    default double error(double[][] trueOutput, double[][] output) {
        double error = 0;
        // Sums rather than averages; rows follow trueOutput.length, so output needs at least as
        // many rows.
        for (int i=0;i<trueOutput.length;++i) {
            error += error(trueOutput[i], output[i]);
        }
        return error;
    }

    default double error(double[] trueOutput, double[] output) {
        double error = 0;
        // Empty arrays give an error of 0.
        for (int i=0;i<trueOutput.length;++i) {
            error += applyAsDouble(trueOutput[i], output[i]);
        }
        return error;
    }
}

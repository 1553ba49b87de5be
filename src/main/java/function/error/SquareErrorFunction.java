/*
 * Squared difference (t - o)^2 with derivative 2(o - t) with respect to output; t=3, o=5 gives
 * error 4 and gradient 4.
 */
package function.error;

public class SquareErrorFunction implements IErrorFunction {
    @Override
    public double applyAsDouble(double t, double o) {
        double c = t - o;
        return c * c;
    }

    @Override
    public double getGradient(double trueOutput, double output) {
        return 2.0 * (output - trueOutput);
    }
}

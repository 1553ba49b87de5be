/*
 * Scores a miss: 0 when the output lies within tolerance (1e-6 by default) of the target, else 1;
 * the gradient is always 0.
 */
package function.error;

public class ZeroOneErrorFunction implements IErrorFunction {

    private double tolerance;

    public ZeroOneErrorFunction() {
        this(1e-6);
    }

    public ZeroOneErrorFunction(double tolerance) {
        this.tolerance = tolerance;
    }

    @Override
    public double applyAsDouble(double t, double o) {
        // The comparison is strict, so a difference exactly equal to tolerance scores 1.
        return Math.abs(t - o) < tolerance ? 0 : 1;
    }

    @Override
    public double getGradient(double trueOutput, double output) {
        return 0;
    }
}

/*
 * Absolute-difference error |t - o| with its derivative taken with respect to the output o.
 */
package function.error;

public class AbsErrorFunction implements IErrorFunction {
    @Override
    public double applyAsDouble(double t, double o) {
        return Math.abs(t-o);
    }

    @Override
    public double getGradient(double trueOutput, double output) {
        double c = trueOutput - output;
        // The derivative is -1 when the output is below the target and +1 otherwise, including at
        // equality, where |t - o| has no derivative.
        if (c > 0) {
            return -1;
        }
        return 1;
    }
}

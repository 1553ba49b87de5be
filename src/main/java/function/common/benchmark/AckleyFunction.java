package function.common.benchmark;

/**
 * The Ackley function is a non-convex function used as performance test
 * problem for optimization algorithms. For two dimensions, it is defined on the domain
 * [-5,5]^2 and defined by:
 * 
 * f(x,y) = -20 exp(-0.2 sqrt(0.5 (x^2 + y^2))) - exp(0.5 (cos 2 pi x + cos 2 pi y)) + e + 20
 * 
 * It has one global minimum f(x*) = 0 at x* = (0,0).
 */
public class AckleyFunction extends AbstractBenchmarkFunction
{
    /**
     * The minimum of 0 at the origin comes from e + 20 cancelling -20*e^0 - e^1.
     */
    private static final int minValue = 0;
    private static final double[] minValueCoordinates = new double[] { 0, 0 };

    private static final double[] standardSearchMin = new double[] { -5.0, -5.0 };
    private static final double[] standardSearchMax = new double[] { 5.0, 5.0 };

    private static final double[] standardDisplayMin = new double[] { -5.0, -5.0 };
    private static final double[] standardDisplayMax = new double[] { 5.0, 5.0 };
    /**
     * Upper cut-off for plotting values inside the display box.
     */
    private static final double maxDisplayValue = 15;

    public AckleyFunction()
    {
        super(2, minValue, minValueCoordinates, standardSearchMin, standardSearchMax, standardDisplayMin, standardDisplayMax, maxDisplayValue);
    }

    @Override
    public double applyAsDouble(final double[] X)
    {
        final double x = X[0];
        final double y = X[1];
        // Only X[0] and X[1] are read, so extra coordinates have no effect.
        return -20 * Math.exp(-0.2 * Math.sqrt(0.5 * (x * x + y * y))) - Math.exp(0.5 * (Math.cos(2 * x * Math.PI) + Math.cos(2 * y * Math.PI))) + Math.E + 20;
    }

    @Override
    public String toString()
    {
        return "Ackley function";
    }

}

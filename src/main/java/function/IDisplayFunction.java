/*
 * Adds a known minimum value and plotting bounds to functions of a double[] argument.
 */
package function;

public interface IDisplayFunction extends IFunction<double[]>
{
    double getMinValue();

    double[] getStandardDisplayMin();
    double[] getStandardDisplayMax();
    double getMaxDisplayValue();
}

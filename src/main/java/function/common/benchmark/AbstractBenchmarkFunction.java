/*
 * Holds the fixed descriptive data each benchmark function reports: variable count, known minimum
 * value and its location, a search box, a display box and a display value cap. Subclasses pass all
 * of it once through the constructor and implement only applyAsDouble. The getters return the
 * stored values unchanged.
 */
package function.common.benchmark;

public abstract class AbstractBenchmarkFunction implements IBenchmarkFunction
{

    private final int                    variableCount;
    private final double                 minValue;
    /**
     * Arrays are kept by reference and returned as they are. Changing an element through a getter
     * therefore alters what later callers read, and, where a subclass passes static arrays, what
     * every instance of that subclass reads.
     */
    private final double[]               minValueCoordinates;

    /**
     * Search and display bounds come as separate lower and upper arrays; the subclasses shown pass
     * one entry per variable.
     */
    private final double[]               standardSearchMin;
    private final double[]               standardSearchMax;

    private final double[]               standardDisplayMin;
    private final double[]               standardDisplayMax;

    private double                       maxDisplayValue;

    public AbstractBenchmarkFunction(
            final int variableCount,
            final double minValue,
            final double[] minValueCoordinates,
            final double[] standardSearchMin,
            final double[] standardSearchMax,
            final double[] standardDisplayMin,
            final double[] standardDisplayMax,
            final double maxDisplayValue)
    {
        this.variableCount=variableCount;
        this.minValue = minValue;
        this.minValueCoordinates = minValueCoordinates;

        this.standardSearchMin = standardSearchMin;
        this.standardSearchMax = standardSearchMax;

        this.standardDisplayMin = standardDisplayMin;
        this.standardDisplayMax = standardDisplayMax;

        this.maxDisplayValue = maxDisplayValue;

    }

    @Override
    public int getVariableCount()
    {
        return variableCount;
    }

    @Override
    public double getMinValue()
    {
        return minValue;
    }

    @Override
    public double[] getMinValueCoordinates()
    {
        return minValueCoordinates;
    }

    @Override
    public double[] getStandardSearchMin()
    {
        return standardSearchMin;
    }

    @Override
    public double[] getStandardSearchMax()
    {
        return standardSearchMax;
    }

    @Override
    public double[] getStandardDisplayMin()
    {
        return standardDisplayMin;
    }

    @Override
    public double[] getStandardDisplayMax()
    {
        return standardDisplayMax;
    }

    /**
     * @return the maxDisplayValue
     */
    @Override
    public double getMaxDisplayValue()
    {
        return maxDisplayValue;
    }
}

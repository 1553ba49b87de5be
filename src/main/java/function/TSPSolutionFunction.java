/*
 * Scores a tour of city indices as its closed length. It sums the distanceMatrix entries between
 * consecutive cities, plus the edge from the last city back to the first.
 */
package function;

import optimization.exception.NumericalInstabilityException;

public class TSPSolutionFunction implements IFunction<int[]>
{
    private double[][] distanceMatrix;

    public TSPSolutionFunction(final double[][] distanceMatrix)
    {
        this.distanceMatrix = distanceMatrix;
    }

    @Override
    public double applyAsDouble(final int[] rout) throws NumericalInstabilityException
    {
        double routLength = 0;

        for (int i = 0; i < rout.length; i++)
        {
            // The last index wraps to rout[0] and closes the tour, so for rout {0,2,1} the sum is
            // d[0][2] + d[2][1] + d[1][0]. An empty route returns 0.
            if (i == rout.length - 1)
            {
                routLength += this.distanceMatrix[rout[i]][rout[0]];
            }
            else
            {
                routLength += this.distanceMatrix[rout[i]][rout[i + 1]];
            }
        }
        return routLength;
    }

    @Override
    public int getVariableCount()
    {
        return this.distanceMatrix.length;
    }
}

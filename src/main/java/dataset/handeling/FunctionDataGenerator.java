/*
 * Samples a function of several variables on a grid from min to max. Each grid point becomes a
 * sample, with the function value as its one-element output. The point advances like an odometer,
 * dimension 0 fastest, and the loop ends once the point equals max, which is then evaluated and
 * added last.
 */
package dataset.handeling;

import dataModels.Pair;

import dataset.DataSet;
import dataset.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.ToDoubleFunction;

public class FunctionDataGenerator {

    private FunctionDataGenerator() {

    }

    /**
     * min, max and step must all have the point's length, and each step must be positive for the
     * walk to reach max.
     */
    public static IDataSet generate(ToDoubleFunction<double[]> function, double[] min, double[] max, double[] step) {
        List<Pair<double[], Double>> data = new ArrayList<>();

        final int pointDimension = min.length;

        double[] currentPoint = new double[pointDimension];
        System.arraycopy(min, 0, currentPoint, 0, pointDimension);

        double functionValue;

        // With min {0,0}, max {1,1} and step {1,1}, the loop records (0,0), (1,0) and (0,1), then
        // stops on reaching (1,1).
        do {
            functionValue = function.applyAsDouble(currentPoint);

            // A copy is stored because currentPoint is changed in place on the next step.
            data.add(Pair.of(Arrays.copyOf(currentPoint, pointDimension), functionValue));

            // Advances the point like an odometer: overflowing dimensions reset to min and carry over.
            for (int i = 0; i < pointDimension; i++) {
                currentPoint[i] += step[i];

                if (currentPoint[i] > max[i]) {

                    // When the last dimension overshoots, the point jumps to max, which ends the
                    // loop.
                    if (i == pointDimension - 1) {
                        currentPoint = max;
                    } else {
                        currentPoint[i] = min[i];
                        continue;
                    }
                }
                break;
            }
        } while (!Arrays.equals(currentPoint, max));

        // The loop stops as soon as max is reached, before recording it, so max is added here.
        functionValue = function.applyAsDouble(currentPoint);

        data.add(Pair.of(Arrays.copyOf(currentPoint, pointDimension), functionValue));

        int samplesCount = data.size();

        double[][] samples = new double[samplesCount][];
        double[][] samplesOutput = new double[samplesCount][];

        for (int i = 0; i < samplesCount; i++) {
            Pair<double[], Double> sample = data.get(i);

            samples[i] = sample.left();
            // Wraps the scalar function value as a one-element output array.
            samplesOutput[i] = new double[]{sample.right()};
        }

        return new DataSet(samples, samplesOutput);
    }
}

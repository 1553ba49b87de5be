package util;

import java.util.function.DoubleFunction;
import java.util.function.Function;
import java.util.function.IntConsumer;

import javax.annotation.Nonnull;

import utilities.streamAndParallelization.PStreams;

/**
 * Util methods used in normalization of value to certain range
 */
public class NormalizationUtils {
    /**
     * Normalize method rescaling a value from the data range into the fence range.
     * Returns function, that accepts array and returns another function to accept first parameter in method similar to
     * curried function.
     *
     */
    @Nonnull
    private static final Function<double[], DoubleFunction<DoubleFunction<DoubleFunction<DoubleFunction<IntConsumer>>>>> normalize =
            data -> fMin -> intervalSize -> fenceIntervalSize -> minFence -> i
                    -> {
                        // Maps fMin to minFence and fMin + intervalSize to minFence +
                        // fenceIntervalSize; for example data 5 in [0,10] with fence [-1,1] gives
                        // 5/10*2 - 1 = 0.
                        data[i] = ((data[i] - fMin) / (intervalSize) * (fenceIntervalSize)  + minFence);
                    };
    /**
     * Normalize each value of data by dividing it by sum.
     * First parameter is data and then sum.
     * Returns another functions with integer to represent function applied to data array using index i.
     * This method returns void, but actually modifies the given array.
     */
    @Nonnull
    private static final Function<double[], DoubleFunction<IntConsumer>> shareNormalize =
            data -> sum -> i -> data[i] /= sum;
    /**
     * Method that takes array of double array and modifies it, normalizes each row of it.
     */
    @Nonnull
    private static final Function<double[][], DoubleFunction<DoubleFunction<IntConsumer>>> normalizeMatrixRowPerRow =
            samples -> min -> max -> i -> normalize(samples[i], min, max, false);

    /**
     * Private constructor to prevent instance creation.
     */
    private NormalizationUtils() {

    }


    /**
     * @param data      Array of double values used to normalize
     * @param minFence  Minimum limit of result
     * @param maxFence  Maximum limit of result
     * @param parallel  If true execution will be done using parallel streams.
     */
    public static void normalize(double[] data, final double minFence, final double maxFence, boolean parallel) {
        // Starting from the infinities lets the first element become both min and max; an empty
        // array leaves them infinite, but the rescale below then visits no index.
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        //find min and max
        for (int i = 0; i < data.length; i++) {
            if (data[i] > max)
                max = data[i];

            if (data[i] < min)
                min = data[i];
        }

        // A zero interval, when all values are equal, is taken as 1, so every value becomes
        // minFence instead of the NaN of a 0/0 division.
        double intervalSize = max > min ? max - min : 1;
        final double fMin = min;
        final double fenceIntervalSize = maxFence - minFence;
        // Each index is written only by its own call, so the parallel run does not write the same
        // slot twice.
        PStreams.forEachIndexIn(data.length, parallel, normalize.apply(data).apply(fMin).apply(intervalSize).apply(fenceIntervalSize).apply(minFence));
    }

    /**
     * Normalize by dividing each value by the sum of data array
     * @param data     Double valued array that will be normalized
     * @param parallel If true, execution will be done using parallel streams.
     */
    public static void shareNormalize(@Nonnull double[] data, final boolean parallel) {
        // The sum is taken before any element is divided; dividing in place while summing would
        // change the divisor.
        double dataSum = PStreams.getStream(data, parallel).sum();
        // A zero sum turns every value into an infinity or NaN.
        PStreams.forEachIndexIn(data.length, parallel, shareNormalize.apply(data).apply(dataSum) );
    }


    /**
     * Normalizes each row of matrix separately.
     *
     * @param data      Matrix whose rows will be normalized
     * @param minFence  Minimum limit of result
     * @param maxFence  Maximum limit of result
     * @param parallel  If true execution will be done using parallel streams.
     */
    public static void normalize(@Nonnull double[][] data, final int minFence, final int maxFence, boolean parallel) {
        // Every row is rescaled from its own min and max, not from the min and max of the whole
        // matrix.
        PStreams.forEachIndexIn(data.length, parallel, normalizeMatrixRowPerRow.apply(data).apply(minFence).apply(maxFence));
    }

}

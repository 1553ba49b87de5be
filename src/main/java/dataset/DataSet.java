/*
 * Stores parallel arrays of samples and outputs, where index i of each belongs together, and
 * serves them by index or through an iterator. The iterator yields pairs built on demand by an
 * index function, with the output on the left and the sample on the right.
 */
package dataset;

import dataModels.Pair;

import iterators.GenericIterator;

import java.util.Iterator;
import java.util.function.IntFunction;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class DataSet implements IDataSet {

    /*
     * Container which stores samples and the corresponding sample outputs.
     */
    @Nonnull
    protected final double[][] samples;
    @Nonnull
    protected final double[][] samplesOutput;

    @Nonnull
    private final IntFunction<Pair<double[], double[]>> sampleProvider;

    public DataSet(@Nonnull double[][] samples, @Nonnull double[][] samplesOutput) {
        this.samples = samples;
        this.samplesOutput = samplesOutput;

        // Output goes left and sample right; DataSetDepositers relies on this order when it reads
        // the pairs.
        this.sampleProvider = i -> Pair.of(samplesOutput[i], samples[i]);
    }

    @Override
    @Nonnull
    public Iterator<Pair<double[], double[]>> iterator() {
        // The iteration count comes from samples alone, so samplesOutput must be at least as long.
        return new GenericIterator<>(samples.length, sampleProvider);
    }

    @Override
    @Nonnegative
    public int getSampleCount() {
        return this.samples.length;
    }

    @Override
    @Nonnull
    public double[] getSample(@Nonnegative int index) {
        return this.samples[index];
    }

    @Override
    @Nonnull
    public double[] getOutputForSample(@Nonnegative int index) {
        return this.samplesOutput[index];
    }

    /**
     * Sizes are asked per index because rows may differ in length.
     */
    @Nonnegative
    public int getSampleSize(@Nonnegative int index) {
        return this.samples[index].length;
    }

    @Nonnegative
    public int getOutputSize(@Nonnegative int index) {
        return this.samplesOutput[index].length;
    }

    /**
     * Returns the stored array itself, so writes into it change this data set.
     */
    @Nonnull
    public double[][] getSamples() {
        return samples;
    }

    @Nonnull
    public double[][] getSamplesOutput() {
        return samplesOutput;
    }
}

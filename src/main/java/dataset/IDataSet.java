/*
 * Read access to indexed samples and their outputs, iterable as pairs of two double arrays.
 */
package dataset;

import dataModels.Pair;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public interface IDataSet extends Iterable<Pair<double[], double[]>> {

    @Nonnegative
    int getSampleCount();

    @Nonnull
    double[] getSample(@Nonnegative int index);

    @Nonnull
    double[] getOutputForSample(@Nonnegative int index);
}

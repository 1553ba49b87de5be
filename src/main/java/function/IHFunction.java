/*
 * Extends gradient functions with getHessMatrix, which returns a non-null two-dimensional array at
 * x.
 */
package function;

import javax.annotation.Nonnull;

public interface IHFunction extends IGFunction
{
    @Nonnull
    double[][] getHessMatrix(@Nonnull final double[] x);
}

/*
 * Checks that normalize maps values linearly onto a target range, per array or per row, and that
 * shareNormalize divides each value by the total.
 */
package util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NormalizationUtilsTest {

    @Test
    void valuesAreRescaledIntoTheFence() {
        double[] data = {0, 5, 10};
        NormalizationUtils.normalize(data, -1, 1, true);
        assertArrayEquals(new double[]{-1, 0, 1}, data);

        double[] equal = {4, 4};
        // All values are equal, so the range is zero and each value goes to the lower bound.
        NormalizationUtils.normalize(equal, -1, 1, false);
        assertArrayEquals(new double[]{-1, -1}, equal);

        double[] shares = {1, 3};
        // The total is 1 + 3 = 4, so the shares are 1/4 and 3/4.
        NormalizationUtils.shareNormalize(shares, false);
        assertArrayEquals(new double[]{0.25, 0.75}, shares);
    }

    @Test
    void everyRowUsesItsOwnRange() {
        double[][] rows = {{0, 2}, {10, 30}};
        // Row {0, 2} spans 2 and row {10, 30} spans 20, yet both map to {0, 1}.
        NormalizationUtils.normalize(rows, 0, 1, false);

        assertArrayEquals(new double[][]{{0, 1}, {0, 1}}, rows);
    }
}

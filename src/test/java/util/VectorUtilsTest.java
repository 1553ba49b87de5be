package util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Checks the element-wise vector operations in sequential and in parallel mode, expecting the same
 * results in both. It also checks the norm, the distances, a matrix-vector product and the
 * per-component closeness test.
 */
class VectorUtilsTest {

    @Test
    void elementWiseOperationsSequentialAndParallel() {
        for (boolean parallel : new boolean[]{false, true}) {
            assertArrayEquals(new int[]{4, 6}, VectorUtils.add(new int[]{1, 2}, new int[]{3, 4}, parallel));
            assertArrayEquals(new int[]{-2, -2}, VectorUtils.subtract(new int[]{1, 2}, new int[]{3, 4}, parallel));
            assertArrayEquals(new double[]{4, 6}, VectorUtils.add(new double[]{1, 2}, new double[]{3, 4}, parallel));
            assertArrayEquals(new double[]{-2, -2}, VectorUtils.subtract(new double[]{1, 2}, new double[]{3, 4}, parallel));
            // doubleMultiply works element by element: 1 * 3 and 2 * 4.
            assertArrayEquals(new double[]{3, 8}, VectorUtils.binaryVectorOperation(new double[]{1, 2}, new double[]{3, 4},
                    VectorUtils.doubleMultiply, parallel));
            assertArrayEquals(new double[]{-2, 4}, VectorUtils.multiplyByScalar(new double[]{1, -2}, -2, parallel));
        }
    }

    @Test
    void normsDistancesAndProducts() {
        // sqrt(3 * 3 + 4 * 4) = 5.
        assertEquals(5, VectorUtils.secondNorm(new double[]{3, 4}));
        // The difference is (3, 4), which again has length 5.
        assertEquals(5, VectorUtils.euclidDistance(new double[]{1, 1}, new double[]{4, 5}));
        // The result matches scaling each component by its range first: (2 / 2, 10 / 10) = (1, 1),
        // giving sqrt 2.
        assertEquals(Math.sqrt(2), VectorUtils.euclidDistance(new double[]{0, 0}, new double[]{2, 10},
                new double[]{0, 0}, new double[]{2, 10}), 1e-12);
        // Each row is dotted with (1, 2): 1 + 4 = 5 and 3 + 8 = 11.
        assertArrayEquals(new double[]{5, 11}, VectorUtils.multiply(new double[][]{{1, 2}, {3, 4}}, new double[]{1, 2}));
        // Each absolute component must lie strictly below the limit. |-0.09| passes, while |-0.1|
        // equals 0.1 and fails.
        assertTrue(VectorUtils.isCloseEngouh(new double[]{0.05, -0.09}, 0.1));
        assertFalse(VectorUtils.isCloseEngouh(new double[]{0.05, -0.1}, 0.1));
    }
}

/*
 * Checks that FunctionDataGenerator walks a grid from min to max by the given steps and stores the
 * function's value as each point's output. It also checks the order in which points are produced
 * and how a final step that would pass the upper bound is handled.
 */
package dataset.handeling;

import static org.junit.jupiter.api.Assertions.*;

import dataset.IDataSet;

import org.junit.jupiter.api.Test;

class FunctionDataGeneratorTest {

    @Test
    void gridIsWalkedLikeAnOdometerAndEndsOnMax() {
        // The first dimension changes fastest, giving (0,0), (1,0), (0,1), (1,1), and each output
        // is x + 10y.
        IDataSet set = FunctionDataGenerator.generate(p -> p[0] + 10 * p[1],
                new double[]{0, 0}, new double[]{1, 1}, new double[]{1, 1});

        assertEquals(4, set.getSampleCount());
        double[][] points = {{0, 0}, {1, 0}, {0, 1}, {1, 1}};
        for (int i = 0; i < points.length; i++) {
            assertArrayEquals(points[i], set.getSample(i));
            assertArrayEquals(new double[]{points[i][0] + 10 * points[i][1]}, set.getOutputForSample(i));
        }
    }

    @Test
    void overshootingTheLastDimensionJumpsToMax() {
        // Steps give 0, 0.4 and 0.8. The next step, 1.2, would pass the maximum of 1, so the point
        // 1 is used instead, for four samples. 0.8 is compared with a tolerance because it comes
        // from adding 0.4 twice.
        IDataSet set = FunctionDataGenerator.generate(p -> p[0], new double[]{0}, new double[]{1}, new double[]{0.4});

        assertEquals(4, set.getSampleCount());
        assertArrayEquals(new double[]{0.8}, set.getSample(2), 1e-12);
        assertArrayEquals(new double[]{1}, set.getSample(3));
        assertArrayEquals(new double[]{1}, set.getOutputForSample(3));
    }
}

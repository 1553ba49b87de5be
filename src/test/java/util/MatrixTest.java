/*
 * Exercises Matrix: solving A x = b by LU and LUP decomposition, the pivot handling and epsilon
 * that decide when a pivot is zero, inversion, sums and products, transpose, resize and column
 * reordering. The right-hand side is passed as a one-row matrix, and the solution comes back in
 * row 0 of the result. The static add, sub and multiply leave their operands unchanged. The
 * instance multiply, sub and transpose change the matrix they are called on.
 */
package util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MatrixTest {

    /**
     * The column count is taken from the first row, so at least one row must be given.
     */
    private static Matrix of(double[]... rows) {
        return new Matrix(rows.length, rows[0].length, rows);
    }

    @Test
    void luAndLupSolveASystem() {
        // For 4x + 3y = 10 and 6x + 3y = 12, subtracting gives 2x = 2, so x = 1 and y = 2, by
        // either method.
        assertArrayEquals(new double[]{1, 2}, Matrix.lu(of(new double[]{4, 3}, new double[]{6, 3}), of(new double[]{10, 12}), false)
                .getMatrixData()[0], 1e-12);
        assertArrayEquals(new double[]{1, 2}, Matrix.lup(of(new double[]{4, 3}, new double[]{6, 3}), of(new double[]{10, 12}), false)
                .getMatrixData()[0], 1e-12);
    }

    @Test
    void onlyLupSurvivesAZeroFirstPivot() {
        // The first pivot is 0, so plain LU would have to divide by it and throws instead.
        IllegalArgumentException lu = assertThrows(IllegalArgumentException.class,
                () -> Matrix.lu(of(new double[]{0, 1}, new double[]{2, 3}), of(new double[]{1, 8}), false));
        assertEquals("LU decompose tried to divide by 0.", lu.getMessage());

        // LUP swaps the rows, so y = 1 from the first equation and 2x + 3 = 8 gives x = 2.5.
        Matrix x = Matrix.lup(of(new double[]{0, 1}, new double[]{2, 3}), of(new double[]{1, 8}), false);
        assertArrayEquals(new double[]{2.5, 1}, x.getMatrixData()[0], 1e-12);

        int[] permutation = new int[2];
        // The permutation array is filled in place, and [1, 0] records the row swap.
        of(new double[]{0, 1}, new double[]{2, 3}).getLupDecomposeIfSquare(false, permutation);
        assertArrayEquals(new int[]{1, 0}, permutation);
    }

    @Test
    void aSetEpsilonDecidesWhichPivotCountsAsZero() {
        Matrix matrix = of(new double[]{1e-8, 1}, new double[]{1, 1});
        // With the default epsilon, the pivot 1e-8 is treated as zero and LU refuses.
        assertThrows(IllegalArgumentException.class, () -> Matrix.lu(matrix, of(new double[]{1, 2}), false));

        matrix.setEpsilon(1e-10);
        // Once the epsilon is 1e-10, the pivot is accepted. Solving 1e-8 x + y = 1 and x + y = 2
        // gives values only near 1, hence the 1e-7 tolerance.
        assertArrayEquals(new double[]{1, 1}, Matrix.lu(matrix, of(new double[]{1, 2}), false).getMatrixData()[0], 1e-7);
    }

    @Test
    void singularOrNonSquareMatricesAreRefused() {
        // The second row is twice the first, so the system has no unique solution and LUP reports
        // it.
        IllegalArgumentException singular = assertThrows(IllegalArgumentException.class,
                () -> Matrix.lup(of(new double[]{1, 2}, new double[]{2, 4}), of(new double[]{3, 6}), false));
        assertEquals("The system does not have a solution!", singular.getMessage());
        // LU needs a square matrix. Multiplying 2x3 by 2x3 fails because the inner sizes, 3 and 2,
        // differ.
        assertThrows(IllegalArgumentException.class, () -> new Matrix(2, 3).luDecomposeIfSquare(false));
        assertThrows(IllegalArgumentException.class, () -> Matrix.multiply(new Matrix(2, 3), new Matrix(2, 3)));
    }

    @Test
    void inverseTimesTheMatrixIsTheIdentity() {
        Matrix matrix = of(new double[]{4, 7}, new double[]{2, 6});
        // The determinant is 4 * 6 - 7 * 2 = 10, so the inverse is [[6, -7], [-2, 4]] / 10.
        Matrix inverse = Matrix.invers(matrix);

        assertArrayEquals(new double[]{0.6, -0.7}, inverse.getMatrixData()[0], 1e-12);
        assertArrayEquals(new double[]{-0.2, 0.4}, inverse.getMatrixData()[1], 1e-12);
        Matrix product = Matrix.multiply(matrix, inverse);
        // sub changes the product in place, and the printed result must match a 2x2 zero matrix.
        product.sub(Matrix.getE(2));
        assertEquals(of(new double[2], new double[2]).toString(), product.toString());
    }

    @Test
    void productsAndSums() {
        Matrix a = of(new double[]{1, 2, 3}, new double[]{4, 5, 6});
        Matrix b = of(new double[]{1, 0}, new double[]{0, 1}, new double[]{1, 1});

        // Row (1, 2, 3) times b gives (1 + 3, 2 + 3) = (4, 5), and row (4, 5, 6) gives (10, 11).
        assertEquals(of(new double[]{4, 5}, new double[]{10, 11}), Matrix.multiply(a, b));
        assertEquals(a, Matrix.multiply(a, Matrix.getE(3)));
        assertEquals(of(new double[]{2, 4, 6}, new double[]{8, 10, 12}), Matrix.add(a, a));
        assertEquals(of(new double[]{2, 4, 6}, new double[]{8, 10, 12}), Matrix.multiply(a, 2));
        assertEquals(new Matrix(2, 3), Matrix.sub(a, a));
        // The static operations above left a unchanged.
        assertEquals(of(new double[]{1, 2, 3}, new double[]{4, 5, 6}), a);
        // a is 2x3 and b is 3x2, so the element-wise add refuses them.
        assertThrows(IllegalArgumentException.class, () -> a.add(b));

        // The instance multiply replaces a with the 2x2 product.
        a.multiply(b);
        assertEquals(of(new double[]{4, 5}, new double[]{10, 11}), a);
    }

    @Test
    void transposeResizeAndColumnOrder() {
        Matrix square = of(new double[]{1, 2}, new double[]{3, 4});
        square.transpose();
        assertEquals(of(new double[]{1, 3}, new double[]{2, 4}), square);

        Matrix wide = of(new double[]{1, 2, 3}, new double[]{4, 5, 6});
        wide.transpose();
        assertEquals(of(new double[]{1, 4}, new double[]{2, 5}, new double[]{3, 6}), wide);

        // Resizing the 3x2 matrix to 2x3 keeps the overlapping entries, drops the third row and
        // fills the new column with 0.
        wide.resize(2, 3);
        assertEquals(of(new double[]{1, 4, 0}, new double[]{2, 5, 0}), wide);

        Matrix row = of(new double[]{10, 20, 30});
        // Entry i names the old column that becomes column i, so the new column 0 takes old column
        // 2, which holds 30.
        row.changeColumnOrder(new int[]{2, 0, 1});
        assertEquals(of(new double[]{30, 10, 20}), row);
    }
}

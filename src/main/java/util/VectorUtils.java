package util;

import java.util.Arrays;
import java.util.function.DoubleBinaryOperator;
import java.util.function.DoubleUnaryOperator;
import java.util.function.IntBinaryOperator;

import javax.annotation.Nonnull;

import utilities.streamAndParallelization.PStreams;

/**
 * Util class for easier representation of algebraic operations over vectors presented as arrays.
 */
public class VectorUtils {

    private VectorUtils() {

    }

    @Nonnull
    public final static DoubleBinaryOperator doubleMultiply = (x, y) -> x * y;
    @Nonnull
    public final static DoubleBinaryOperator doubleAdd = (x, y) -> x + y;
    @Nonnull
    public final static DoubleBinaryOperator doubleSub = (x, y) -> x - y;

    @Nonnull
    public final static IntBinaryOperator intAdd = (x, y) -> x + y;
    @Nonnull
    public final static IntBinaryOperator intSub = (x, y) -> x - y;


    /**
     * Adds two arrays of int values.
     *
     * @param X  Given vector perceived as first entry
     * @param Y  Given vector perceived as second entry
     * @param parallel Perform operation parallel using parallel streams
     * @return Newly created array.
     */
    @Nonnull
    public static int[] add(@Nonnull int[] X, @Nonnull int[] Y, boolean parallel) {
        // The result has the length of X; Y must be at least that long.
        int[] Z = new int[X.length];
        add(X, Y, Z, parallel);
        return Z;
    }

    /**
     * Adds two arrays of int values and saves result into third array.
     *
     * @param X              Given vector perceived as first entry
     * @param Y              Given vector perceived as second entry
     * @param Z              Given vector in which the results of adding must be saved into.
     * @param parallel Perform operation parallel using parallel streams
     */
    public static void add(@Nonnull int[] X, @Nonnull int[] Y, @Nonnull int[] Z, boolean parallel) {
        // Int addition wraps on overflow without any error.
        binaryVectorOperation(X, Y, Z, intAdd, parallel);
    }


    /**
     * Subtract two arrays of int values.
     *
     * @param X  Given vector perceived as first entry
     * @param Y  Given vector perceived as second entry
     * @param parallel Perform operation parallel using parallel streams
     * @return Newly created array.
     */
    @Nonnull
    public static int[] subtract(@Nonnull int[] X, @Nonnull int[] Y, boolean parallel) {
        // The result has the length of X; Y must be at least that long.
        int[] Z = new int[X.length];
        subtract(X, Y, Z, parallel);
        return Z;
    }

    /**
     * Subtract two arrays of int values and saves result into third array.
     *
     * @param X             Given vector perceived as first entry
     * @param Y             Given vector perceived as second entry
     * @param Z             Given vector in which the results of subtraction must be saved into.
     * @param parallel Perform operation parallel using parallel streams
     */
    public static void subtract(@Nonnull int[] X, @Nonnull int[] Y, @Nonnull int[] Z, boolean parallel) {
        // Int subtraction wraps on overflow without any error.
        binaryVectorOperation(X, Y, Z, intSub, parallel);
    }

    /**
     * Returns a new array, result of applying operator for each int value of X and Y.
     *
     * @param X        Given vector perceived as first entry
     * @param Y        Given vector perceived as second entry
     * @param operator Given operator
     * @param parallel Perform operation parallel using parallel streams
     * @return Newly created array.
     */
    public static int[] binaryVectorOperation(@Nonnull int[] X, @Nonnull int[] Y, @Nonnull IntBinaryOperator operator, boolean parallel) {
        // Z is sized by X, and the operation then loops over the length of Z.
        int[] Z = new int[X.length];
        binaryVectorOperation(X, Y, Z, operator, parallel);
        return Z;
    }

    /**
     * Saves the result of applying operator for each int value of X and Y into Z array.
     *
     * @param X        Given vector perceived as first entry
     * @param Y        Given vector perceived as second entry
     * @param Z        Given vector in which the results of applying operator must be saved into.
     * @param operator Given operator
     * @param parallel Perform operation parallel using parallel streams
     */
    public static void binaryVectorOperation(@Nonnull int[] X, @Nonnull int[] Y, @Nonnull int[] Z, @Nonnull IntBinaryOperator operator, boolean parallel) {
        performBinaryVectorOperation(X, Y, Z, operator, parallel);
    }

    /**
     * The loop is driven by the length of Z, so X and Y must each be at least that long; Z may be
     * the same array as X or Y, because each index reads X[i] and Y[i] before it writes Z[i].
     */
    public static void performBinaryVectorOperation(@Nonnull int[] X, @Nonnull int[] Y, @Nonnull int[] Z, @Nonnull IntBinaryOperator operator, boolean parallel) {
        //the X, Y and Z arrays must exist
        PStreams.forEachIndexIn(Z.length, parallel, i -> Z[i] = operator.applyAsInt(X[i], Y[i]));
    }


    /**
     * Adds two arrays of double values.
     *
     * @param X  Given vector perceived as first entry
     * @param Y  Given vector perceived as second entry
     * @param parallel Perform operation parallel using parallel streams
     * @return Newly created array.
     */
    @Nonnull
    public static double[] add(@Nonnull double[] X, @Nonnull double[] Y, boolean parallel) {
        // The result has the length of X; Y must be at least that long.
        double[] Z = new double[X.length];
        add(X, Y, Z, parallel);
        return Z;
    }

    /**
     * Adds two arrays of double values and saves result into third array.
     *
     * @param X              Given vector perceived as first entry
     * @param Y              Given vector perceived as second entry
     * @param Z              Given vector in which the results of adding must be saved into.
     * @param parallel Perform operation parallel using parallel streams
     */
    public static void add(@Nonnull double[] X, @Nonnull double[] Y, @Nonnull double[] Z, boolean parallel) {
        // Z may be X or Y itself, which gives an in-place sum.
        binaryVectorOperation(X, Y, Z, doubleAdd, parallel);
    }

    /**
     * Subtract two arrays of double values.
     *
     * @param X  Given vector perceived as first entry
     * @param Y  Given vector perceived as second entry
     * @param parallel Perform operation parallel using parallel streams
     * @return Newly created array.
     */
    public static double[] subtract(@Nonnull double[] X, @Nonnull double[] Y, boolean parallel) {
        // The result has the length of X; Y must be at least that long.
        double[] Z = new double[X.length];
        subtract(X, Y, Z, parallel);
        return Z;
    }

    /**
     * Subtract two arrays of double values and saves result into third array.
     *
     * @param X             Given vector perceived as first entry
     * @param Y             Given vector perceived as second entry
     * @param Z             Given vector in which the results of subtraction must be saved into.
     * @param parallel Perform operation parallel using parallel streams
     */
    public static void subtract(@Nonnull double[] X, @Nonnull double[] Y, @Nonnull double[] Z, boolean parallel) {
        // Computes X[i] - Y[i] element by element.
        binaryVectorOperation(X, Y, Z, doubleSub, parallel);
    }

    /**
     * Returns a new array, result of applying operator for each double value of X and Y.
     *
     * @param X        Given vector perceived as first entry
     * @param Y        Given vector perceived as second entry
     * @param operator Given operator
     * @param parallel Perform operation parallel using parallel streams
     * @return Newly created array.
     */
    public static double[] binaryVectorOperation(@Nonnull double[] X, @Nonnull double[] Y, @Nonnull DoubleBinaryOperator operator, boolean parallel) {
        // Z is sized by X, and the operation then loops over the length of Z.
        double[] Z = new double[X.length];
        binaryVectorOperation(X, Y, Z, operator, parallel);
        return Z;
    }


    /**
     * Saves the result of applying operator for each double value of X and Y into Z array.
     *
     * @param X        Given vector perceived as first entry
     * @param Y        Given vector perceived as second entry
     * @param Z        Given vector in which the results of applying operator must be saved into.
     * @param operator Given operator
     * @param parallel Perform operation parallel using parallel streams
     */
    public static void binaryVectorOperation(@Nonnull double[] X, @Nonnull double[] Y, @Nonnull double[] Z, @Nonnull DoubleBinaryOperator operator, boolean parallel) {

        //the X, Y and Z arrays must exist
        PStreams.forEachIndexIn(Z.length, parallel, i -> Z[i] = operator.applyAsDouble(X[i], Y[i]));
    }


    /**
     * Multiply each element of the given vector with the same scalar value.
     *
     * @param X      Given vector
     * @param scalar The scalar value used for multiplication
     * @param parallel Perform operation parallel using parallel streams
     * @return Newly created array.
     */
    public static double[] multiplyByScalar(@Nonnull double[] X, double scalar, boolean parallel) {
        // A fresh array is created, so X is left unchanged.
        double[] Z = new double[X.length];
        multiplyByScalar(X, scalar, Z, parallel);
        return Z;
    }

    /**
     * Multiply each element of the given vector with the same scalar value and saves the result into second array
     *
     * @param X      Given vector
     * @param scalar The scalar value used for multiplication
     * @param Z      Given vector in which the results of multiplication must be saved into.
     * @param parallel Perform operation parallel using parallel streams
     */
    public static void multiplyByScalar(@Nonnull double[] X, double scalar, @Nonnull double[] Z, boolean parallel) {
        // Passing X itself as Z scales the array in place.
        unaryVectorOperation(X, Z, x -> x * scalar, parallel);
    }


    /**
     * Appies unary operator for each element of given arrray X and saves the result into second array
     *
     * @param X        Given vector
     * @param Z        Given vector in which the results of multiplication must be saved into.
     * @param operator Operator which will be applied on each element in input
     * @param parallel Perform operation parallel using parallel streams
     */
    public static void unaryVectorOperation(@Nonnull double[] X, @Nonnull double[] Z, @Nonnull DoubleUnaryOperator operator, boolean parallel) {
        // Z sets the loop length, so X must be at least as long as Z.
        PStreams.forEachIndexIn(Z.length, parallel, i -> Z[i] = operator.applyAsDouble(X[i]));
    }


    /**
     * Calculates second norm of the given vector.
     * <p>
     * Second norm is the square root of the sum of squares of all elements in given array X.
     */
    public static double secondNorm(@Nonnull double[] X) {
        // The squares are summed directly with no scaling, so very large elements can overflow to
        // infinity; an empty array gives 0.
        double solution = 0;

        for (int i = 0; i < X.length; i++) {
            solution += X[i] * X[i];
        }

        return Math.sqrt(solution);
    }


    /**
     * Returns standard multiplication of the given matrix and vector.
     *
     * @param M Matrix
     * @param X Vector
     * @return Newly created array fo representing the multiplication.
     */
    @Nonnull
    public static double[] multiply(@Nonnull double[][] M, @Nonnull double[] X) {
        // There is one output per row; each row may not be longer than X, and a shorter row uses
        // only the first elements of X.
        double[] solution = new double[M.length];

        for (int i = 0; i < M.length; i++) {
            double[] row = M[i];
            double result = 0;
            for (int j = 0; j < row.length; j++) {
                result += row[j] * X[j];
            }
            solution[i] = result;
        }

        return solution;
    }

    /**
     * Checks if each element of given array is less than error "e"
     *
     * @param output The array on which check if close enough
     * @param e      The error/difference allowed
     * @return True if each value of array is less than error
     */
    public static boolean isCloseEngouh(@Nonnull double[] output, double e) {
        // The test is strict, so a value equal to e fails; an empty array returns true.
        return Arrays.stream(output).map(Math::abs).allMatch(out -> out < e);
    }

    /**
     * Implementation of typical euclidian distance.
     * @param X Given vector perceived as first entry
     * @param Y Given vector perceived as second entry
     * @return The euclid distance between X and Y
     */

    public  static double euclidDistance(@Nonnull double[] X, @Nonnull  double[] Y){
        // Y must be at least as long as X; extra elements of Y are ignored.
        double distance = 0;
        for (int i = 0; i < X.length; i++) {
            double d = X[i] - Y[i];
            distance += d * d;
        }
        return Math.sqrt(distance);
    }

    /**
     * Implementation of typical euclidian distance with normalized values to interval from 0 to 1
     * @param X Given vector perceived as first entry
     * @param Y Given vector perceived as second entry
     * @param min minimal values of diferent components of a solution
     * @param max maximal values of diferent components of a solution
     * @return The euclid distance between X and Y
     */

    public  static double euclidDistance(@Nonnull double[] X, @Nonnull double[] Y, @Nonnull double[] min, @Nonnull double[] max){
        double distance = 0;
        for (int i = 0; i < X.length; i++) {
            // Each component is scaled by its own range; a component where max equals min gives an
            // infinity or NaN.
            double d = (X[i] - Y[i])/(max[i] - min[i]);
            distance += d * d;
        }
        return Math.sqrt(distance);
    }

}

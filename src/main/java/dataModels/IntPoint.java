/*
 * Holds a fixed-length array of int coordinates whose length, the dimension, is set at
 * construction and kept by every setter. Single coordinates are read and written through a bounds
 * check. A whole array is swapped in only if it has the same length, and reads of the whole array
 * return a copy. Equality and hashing go by the coordinate values, so two points with the same
 * values match as map keys.
 */
package dataModels;

import java.util.Arrays;

import javax.annotation.Nonnegative;

public class IntPoint {

    private int[] coordinates;

    /**
     * Creates a point of the given dimension with every coordinate zero, so new IntPoint(3) is the
     * zero point of dimension 3, not a point with value 3.
     */
    public IntPoint(@Nonnegative int dimension) {
        this.coordinates = new int[dimension];
    }

    /**
     * Always builds a two-dimensional point, row first.
     */
    public IntPoint(int row, int column) {
        this.coordinates = new int[]{row, column};
    }

    /**
     * The new array must be non-null and as long as the current one, so a point of dimension 2
     * rejects {1,2,3}.
     */
    public void setCoordinates(int[] coordinates) {
        if (coordinates == null || this.coordinates.length != coordinates.length) {
            throw new IllegalArgumentException("Invalid coordinates given." +
                    " The length of the given field is invalid or the field is null.");
        }
        this.coordinates = coordinates;
    }

    public int[] getCoordinates() {
        return Arrays.copyOf(coordinates, coordinates.length);
    }

    public int getCoordinateAtDimension(@Nonnegative int dimension) {
        checkDimension(dimension);

        return coordinates[dimension];
    }

    public void setCoordinateAtDimension(@Nonnegative int dimension, int value) {
        checkDimension(dimension);

        coordinates[dimension] = value;
    }

    public int dimension() {
        return coordinates.length;
    }

    @Override
    public String toString() {
        // Each coordinate is followed by one space, so {2,3} prints as "2 3 ".
        StringBuilder representation = new StringBuilder("");

        for (int coordinate : coordinates) {
            representation.append(coordinate + " ");
        }

        return representation.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Arrays.hashCode(coordinates);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        IntPoint other = (IntPoint) obj;
        if (!Arrays.equals(coordinates, other.coordinates))
            return false;
        return true;
    }

    private void checkDimension(int dimension) {
        if (dimension < 0 || dimension >= this.coordinates.length) {
            throw new IllegalArgumentException("Invalid dimension given. Given dimension: " + dimension);
        }

    }

    /**
     * The dimension is the number of values given, so create(4,7) has dimension 2 and create() has
     * dimension 0.
     */
    public static IntPoint create(int... values) {
        IntPoint newPoint = new IntPoint(values.length);
        newPoint.setCoordinates(values);

        return newPoint;
    }
}

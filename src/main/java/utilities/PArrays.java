package utilities;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.function.DoublePredicate;
import java.util.function.Predicate;

import javax.annotation.Nonnegative;

/**
 * Various tools for array manipulation.
 */
public class PArrays {


    private PArrays() {
        /*Only static methods are defined here*/
    }

    /**
     * Coverting given Collection of specific type to array of that type.
     * This must be called when inner type is know and can be casted!
     *
     * @param collection A collection which is prepared for converting
     * @return New array containing all elements of given Collection
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Collection<T> collection, Class<? super T> clazz) {
        // The array is sized by the collection, so toArray fills it rather than allocating
        // another.
        return collection.toArray((T[]) Array.newInstance(clazz, collection.size()));
    }

    /**
     * Coverting given Collection of specific type to array of that type.
     * Type of element must be know in called context!
     *
     * @param collection A collection which is prepared for converting
     * @return New array containing all elements of given Collection
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Collection<T> collection) {
        // An element is needed to find the runtime class, so an empty collection cannot be
        // converted here.
        if (collection.isEmpty())
            throw new IllegalArgumentException("Can not convert empty collection to array!");
        // The array is typed by the first element's class, so elements of a sibling subclass cause
        // an ArrayStoreException; a null first element throws.
        T unit = collection.iterator().next();
        return collection.toArray(getGenericArray(collection.size(), unit.getClass()));
    }


    /**
     *
     * @param size Size of the new array
     * @param clazz Class on which this array will be based on
     * @param <T> The new array type
     * @return New array with of given size and type
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] getGenericArray(int size, Class<?> clazz) {
        // Size and class go straight to Array.newInstance, so a negative size or a primitive class
        // fails there.
        return (T[]) Array.newInstance(clazz, size);
    }


    /**
     * Mimics stream.anyMatch method from java 8.
     *
     * @param array     The array subject to test
     * @param predicate Predicate used to test all items of array.
     * @return True of any element of array passes given predicate.
     */
    public static <T> boolean anyMatch(T[] array, Predicate<T> predicate) {
        // Stops at the first match; an empty array returns false.
        for (T value : array) {
            if (predicate.test(value))
                return true;
        }

        return false;
    }

    /**
     * Mimics stream.anyMatch method from java 8.
     *
     * @param array     The array subject to test
     * @param predicate Predicate used to test all items of array.
     * @return True of any element of array passes given predicate.
     */
    public static boolean anyMatch(double[] array, DoublePredicate predicate) {
        // Stops at the first match; an empty array returns false.
        for (double value : array) {
            if (predicate.test(value))
                return true;
        }

        return false;
    }

    /**
     * Similar method to macth from java streams.
     * Returns true of all items in array passes given predicated
     */
    public static boolean allMatch(double[] array, DoublePredicate predicate) {
        // An empty array returns true.
        for (double value : array) {
            if (!predicate.test(value))
                return false;
        }

        return true;
    }

    /**
     * Returns hot index of the given one hot array -> array presenting one hot encoding.
     * An hot index is the first index having value greater than 1E-8.
     * @param oneHotArray  Array for which the hot index will be found
     * @return Number that represent index of the first hot value.
     */
    @Nonnegative
    public static int  getHotIndex(double[] oneHotArray) {
        for( int i = 0 ; i < oneHotArray.length ; i++ ) {
            // The 1E-8 threshold makes tiny positive noise count as cold; negative values are
            // never hot.
            if( oneHotArray[i] > 1E-8 ) {
                return i;
            }
        }
        // Thrown both for an all-zero array and for an empty one.
        throw new IllegalArgumentException("None are hot");
    }


    /**
     * Returns hot index of the given one hot array -> array presenting one hot encoding.
     * An hot index is the first index having a positive value.
     * @param oneHotArray  Array for which the hot index will be found
     * @return Number that represent index of the first hot value.
     */
    @Nonnegative
    public static int  getHotIndex(int[] oneHotArray) {
        for( int i = 0 ; i < oneHotArray.length ; i++ ) {
            if( oneHotArray[i] > 0 ) {
                return i;
            }
        }
        // Thrown both for an all-zero array and for an empty one.
        throw new IllegalArgumentException("None are hot");
    }
}

/*
 * Maps a primitive boolean to a value of type T, without boxing.
 */
package utilities.function;

@FunctionalInterface
public interface BooleanFunction<T>
{
	T apply(boolean argument);
}

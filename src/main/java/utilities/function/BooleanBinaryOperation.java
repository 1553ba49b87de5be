/*
 * Combines two primitive booleans into one without boxing them.
 */
package utilities.function;

@FunctionalInterface
public interface BooleanBinaryOperation
{
	boolean apply(boolean argument1, boolean argument2);
}

/*
 * Maps one primitive boolean to another without boxing it.
 */
package utilities.function;

@FunctionalInterface
public interface BooleanUnaryOperation
{
	boolean apply(boolean argument);
}

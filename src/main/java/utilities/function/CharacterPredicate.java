/*
 * Tests a primitive char, avoiding the boxing of Predicate<Character>.
 */
package utilities.function;

@FunctionalInterface
public interface CharacterPredicate
{
	boolean test(char character);
}

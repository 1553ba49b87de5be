/*
 * Base for array-backed solutions that declares clone abstract again, so each concrete subclass
 * must return its own type.
 */
package optimization.solution;

public abstract class SingleObjectiveSolution<T extends SingleObjectiveSolution<T>> implements ISolution<T> {

	@Override
	public abstract T clone();

}

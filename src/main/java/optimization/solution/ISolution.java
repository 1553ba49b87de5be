/*
 * Base contract for every solution type, covering value equality through hashCode and equals, a
 * typed clone and an in-place copy from another instance.
 */
package optimization.solution;

/**
 * T is meant to be the implementing class itself. clone then returns that type, and copy fills an
 * existing object from a same-typed source instead of allocating a new one.
 */
public interface ISolution<T> extends Cloneable {

	/**
	 * Implementation should be:<br>
	 * 
	 * <code>
	 *  public abstract int hashCode();
	 * </code>
	 * 
	 * <br>
	 * Concrete solution classes then provide their own implementation,
	 * together with equals().
	 */
	@Override
	public abstract int hashCode();

	/**
	 * Implementation should be:<br>
	 * 
	 * <code>
	 * public abstract boolean equals(Object obj);
	 * </code>
	 * 
	 * <br>
	 * Concrete solution classes then provide their own implementation,
	 * together with hashCode().
	 */
	@Override
	public abstract boolean equals(Object obj);

	/**
	 * Clones the instance of the solution.
	 * 
	 * <br>the generics type in this class should be implemented as:
	 * 
	 * <br>
	 * <code>
	 * public abstract class SingleObjectiveSolution<T extends
	 * SingleObjectiveSolution<T>> implements ISolution<T> { .. }
	 * </code>
	 */
	public T clone();

	/**
	 * Deep copies the data from the other with use of: <br>
	 * <code>System.arraycopy(other, 0, this, 0, other.length);</code><br>
	 * 
	 * @param other
	 */
	public void copy(T other);

}

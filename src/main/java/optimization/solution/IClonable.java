/*
 * Contract for solutions that carry two scalars, a function value and an objective value, next to
 * their own data, and whose clone returns the concrete type.
 */
package optimization.solution;

/**
 * A very characteristic implementation is made using generics:
 * 
 * <code>
 * public abstract class SingleObjectiveSolution<T extends
 * SingleObjectiveSolution<T>> implements ISolution<T> { }
 * </code>
 *
 */
public interface IClonable<T extends IClonable<T>> extends Cloneable, ISolution<T> {

	/**
	 * Returns the function value (F) of the solution
	 */
	public double getValue();

	/**
	 * Returns the objective function value (f) of the solution
	 */
	public double getQuality();

	/**
	 * Sets the function value (F) of the solution
	 */
	public void setValue(double value);

	/**
	 * Sets the objective function value (f) of the solution
	 */
	public void setQuality(double quality);

	/**
	 * Narrowing the return type to T lets callers clone without a cast.
	 */
	@Override
	public T clone();

}

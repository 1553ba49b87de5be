/*
 * Subtype of the optimization algorithm interface that adds no members.
 */
package optimization.algorithm;

public interface ISingleUnitOptimizationAlgorithm<T> extends IOptimizationAlgorithm<T>
{
}

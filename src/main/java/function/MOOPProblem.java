/*
 * Bundles several objective functions over a shared double[] decision vector and evaluates them
 * together, giving one value per objective in array order. The buffer-filling evaluate does the
 * work, and the allocating overload sizes a fresh array from the objective count and delegates to
 * it.
 */
package function;

import java.util.function.ToDoubleFunction;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class MOOPProblem
{
    @Nonnull
    private final ToDoubleFunction<double[]>[] objectiveFunctions;

    public MOOPProblem(final ToDoubleFunction<double[]>[] objectiveFunctions)
    {
        this.objectiveFunctions = objectiveFunctions;

    }

    @Nonnegative
    public int getNumberOfObjectives()
    {
        return this.objectiveFunctions.length;
    }

    /**
     * The objectives array needs at least as many slots as there are functions, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    public void evaluate(@Nonnull final double[] solution, @Nonnull final double[] objectives)
    {
        for (int i = 0; i < this.objectiveFunctions.length; i++)
        {
            objectives[i] = this.objectiveFunctions[i].applyAsDouble(solution);
        }
    }

    public double[] evaluate(@Nonnull final double[] solution)
    {
        final double[] objectives = new double[getNumberOfObjectives()];
        evaluate(solution, objectives);
        return objectives;
    }
}

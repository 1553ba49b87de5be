/*
 * Scores a coefficient vector by how well it makes a prototype function fit a system of equations,
 * as the mean per-equation error, and gives that mean's gradient with respect to the coefficients.
 * Each system-matrix row holds an equation's variable values followed by its solution.
 * applyAsDouble and getGradientValueAt use every equation, whereas getValueAndGradient walks the
 * equations in batches that wrap around, keeping its position between calls. Every method first
 * loads the coefficients into the shared prototype function, whose state then drives the
 * predictions that follow.
 */
package function.error;

import function.IGFunction;
import function.prototype.APrototypeFunction;

import java.util.Arrays;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import optimization.exception.NumericalInstabilityException;

public class PrototypeBasedSystemLossFunction implements IGFunction {
    @Nonnull
    private final double[][] equationsValuesOfVariables;

    @Nonnull
    private final double[] solutions;

    @Nonnull
    private final APrototypeFunction systemFunction;

    @Nonnull
    private final IErrorFunction errorFunction;

    @Nonnegative
    private int batchSize;
    @Nonnegative
    private int currentBatchPosition = 0;

    @Nonnull
    private final ThreadLocal<double[]> systemFunctionGradientsArrayProvider;

    public PrototypeBasedSystemLossFunction(@Nonnull double[][] systemMatrix,
                                            @Nonnull APrototypeFunction systemFunction,
                                            @Nonnull IErrorFunction lossFunction) {
        // The default batch covers the whole system, so each getValueAndGradient call starts at 0
        // and visits every equation once.
        this(systemMatrix, systemFunction, lossFunction, systemMatrix.length);
    }

    public PrototypeBasedSystemLossFunction(@Nonnull double[][] systemMatrix,
                                            @Nonnull APrototypeFunction systemFunction,
                                            @Nonnull IErrorFunction lossFunction,
                                            int batchSize
    ) {
        this.systemFunction = systemFunction;
        this.errorFunction = lossFunction;

        // The inner arrays made here are replaced row by row below, so each row's own width sets
        // its variable count; for example, row {1, 2, 5} yields variables {1, 2} and solution 5.
        equationsValuesOfVariables = new double[systemMatrix.length][systemMatrix[0].length - 1];
        solutions = new double[systemMatrix.length];

        for (int i = 0; i < systemMatrix.length; ++i) {
            equationsValuesOfVariables[i] = Arrays.copyOf(systemMatrix[i], systemMatrix[i].length - 1);
            solutions[i] = systemMatrix[i][systemMatrix[i].length - 1];
        }
        systemFunctionGradientsArrayProvider = new ThreadLocal<double[]>() {
            @Override
            protected double[] initialValue() {
                return new double[systemFunction.getCoefficientCount()];
            }
        };
        this.batchSize = batchSize;
    }

    @Override
    public double applyAsDouble(@Nonnull double[] X) throws NumericalInstabilityException {
        // Coefficients must be loaded before any prediction, since the prototype evaluates with
        // whatever it last received.
        systemFunction.applyCoefficients(X);

        double error = 0;
        for (int i = 0; i < equationsValuesOfVariables.length; ++i) {
            double predictedValue = systemFunction.applyAsDouble(equationsValuesOfVariables[i]);
            error += errorFunction.applyAsDouble(solutions[i], predictedValue);
        }
        // Divided by the total equation count; an empty system gives 0/0, which is NaN and raises
        // the exception below.
        error /= equationsValuesOfVariables.length;
        if (Double.isInfinite(error) || Double.isNaN(error)) {
            throw new NumericalInstabilityException();
        }
        return error;
    }

    @Override
    public void getGradientValueAt(double[] vector, double[] gradient) throws NumericalInstabilityException {
        // Zeroed first because per-equation contributions are added into the caller's array.
        Arrays.fill(gradient, 0);
        systemFunction.applyCoefficients(vector);

        double[] systemFunctionGradients = systemFunctionGradientsArrayProvider.get();

        for (int i = 0; i < equationsValuesOfVariables.length; ++i) {
            //gradients of free variables
            systemFunction.getCoefficientGradients(equationsValuesOfVariables[i], systemFunctionGradients);
            double predictedValue = systemFunction.applyAsDouble(equationsValuesOfVariables[i]);
            // By the chain rule each coefficient's gradient is the error derivative at the
            // prediction times the prediction's derivative with respect to that coefficient,
            // summed over equations.
            double errorGradient = errorFunction.getGradient(solutions[i], predictedValue);

            for (int j=0;j<gradient.length;++j) {
                gradient[j] += errorGradient * systemFunctionGradients[j];
                // Checked after every addition, so an exception can leave gradient partly
                // accumulated.
                if (Double.isInfinite(gradient[j]) || Double.isNaN(gradient[j])) {
                    throw new NumericalInstabilityException();
                }
            }
        }
        // Dividing by the equation count turns the sum into the gradient of the mean error.
        for (int i=0;i<gradient.length;++i) {
            gradient[i] /= equationsValuesOfVariables.length;
        }
    }

    @Override
    public double getValueAndGradient(double[] X, double[] dX) throws NumericalInstabilityException {
        systemFunction.applyCoefficients(X);

        double error = 0;

        Arrays.fill(dX, 0);
        double[] systemFunctionGradients = systemFunctionGradientsArrayProvider.get();
        // With 10 equations and batchSize 4, successive calls cover 0-3, 4-7, then 8, 9, 0, 1, and
        // the next call starts at 2.
        final int start = currentBatchPosition;
        final int end = currentBatchPosition + batchSize;
        // The position is advanced before the loop, so a call that throws still moves the next
        // batch forward.
        currentBatchPosition = end % equationsValuesOfVariables.length;
        for (int i = start; i < end; ++i) {
            // Indices past the last equation wrap around to the start.
            final int id = i % equationsValuesOfVariables.length;
            double predictedValue = systemFunction.applyAsDouble(equationsValuesOfVariables[id]);
            error += errorFunction.applyAsDouble(solutions[id], predictedValue);
            //gradients of free variables
            systemFunction.getCoefficientGradients(equationsValuesOfVariables[id], systemFunctionGradients);
            double errorGradient = errorFunction.getGradient(solutions[id], predictedValue);

            for (int j=0;j<dX.length;++j) {
                dX[j] += errorGradient * systemFunctionGradients[j];
                if (Double.isInfinite(dX[j]) || Double.isNaN(dX[j])) {
                    throw new NumericalInstabilityException();
                }
            }
        }

        // The summed error is checked once after the loop, while gradient entries are checked as
        // they accumulate.
        if (Double.isInfinite(error) || Double.isNaN(error)) {
            throw new NumericalInstabilityException();
        }

        // Averaged over batchSize rather than the equation count, matching the number of terms
        // summed.
        error /= batchSize;

        for (int i = 0; i < dX.length; ++i) {
            dX[i] /= batchSize;
        }

        return error;
    }

    @Override
    public int getVariableCount() {
        // The optimizer's variables are the prototype's coefficients, not the equation variables.
        return systemFunction.getCoefficientCount();
    }

    public void setBatchSize(@Nonnegative int batchSize) {
        // Applies from the next getValueAndGradient call and leaves the current batch position
        // unchanged.
        this.batchSize = batchSize;
    }
}

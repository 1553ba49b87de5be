package function.decorators;

import function.IFunction;
import function.IGFunction;

import java.util.Arrays;
import java.util.function.DoubleUnaryOperator;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * An {@link IFunction} wrapper used for reducing the function dimensions on one but providing all the necessary other values
 */
public class DimensionFocusWrapper extends AbstractFunctionWrapper<double[], IGFunction> implements IGFunction, DoubleUnaryOperator {

    private final int dimensionInFocus;
    private final double[] fullDimensionalityValues;

    public DimensionFocusWrapper(@Nonnull IFunction<double[]> wrappedFunction, @Nonnegative int dimensionInFocus, @Nonnull double[] fullDimensionalityValues) {
        // A plain function is given a finite-difference gradient so the gradient method always has
        // something to delegate to.
        super(new DerivativeFunctionWrapper(wrappedFunction));
        this.dimensionInFocus = dimensionInFocus;
        this.fullDimensionalityValues = fullDimensionalityValues;
    }

    public DimensionFocusWrapper(@Nonnull IGFunction wrappedFunction, @Nonnegative int dimensionInFocus, @Nonnull double[] fullDimensionalityValues) {
        super(wrappedFunction);
        this.dimensionInFocus = dimensionInFocus;
        this.fullDimensionalityValues = fullDimensionalityValues;
    }

    @Override
    public double applyAsDouble(double operand) {
        // Writes into the caller's array, so every call leaves the focused coordinate set to the
        // last operand.
        fullDimensionalityValues[dimensionInFocus] = operand;
        return function.applyAsDouble(fullDimensionalityValues);
    }

    @Override
    public double applyAsDouble(double[] value) {
        // Only the focused coordinate is taken from the argument; every other coordinate comes
        // from the stored full vector.
        fullDimensionalityValues[dimensionInFocus] = value[dimensionInFocus];
        return function.applyAsDouble(fullDimensionalityValues);
    }

    @Override
    public void getGradientValueAt(double[] vector, double[] gradient) {
        //first "contaminate" the gradient
        //is very inefficient, but for now let it be
        function.getGradientValueAt(vector, gradient);
        //then clean it and restore only the value for the vector we interested
        double gradientValue = gradient[dimensionInFocus]; //remember it
        // Zeroing every other component makes a gradient step move only along the focused
        // dimension.
        Arrays.fill(gradient, 0); //erase everything
        gradient[dimensionInFocus] = gradientValue; //return value for dimension requested
    }
}

/*
 * Represents c0·e^x + c1 on the first input and returns exact coefficient gradients: e^x for c0
 * and 1 for c1.
 */
package function.prototype;

public class ExpFunction extends APrototypeFunction
{
	public ExpFunction() {
		super(2);
    }
	
	@Override
	public double applyAsDouble(double[] x)
	{
		return this.coef[0] * Math.exp(x[0]) + this.coef[1];
	}
	
	@Override
	public void getCoefficientGradients(final double[] x, final double[] gradients) {
		gradients[0] = Math.exp(x[0]);
		gradients[1] = 1.0;
	}
	
	@Override
    public int getVariableCount() {
        return 1;
    }
}

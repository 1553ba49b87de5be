/*
 * Represents c0·sin(x) + c1 on the first input with exact gradients, e.g. x=0 gives 0 for c0 and 1
 * for c1.
 */
package function.prototype;

public class SinFunction extends APrototypeFunction
{
	public SinFunction() {
        super(2);
    }
	
	@Override
	public double applyAsDouble(double[] x)
	{
		return this.coef[0] * Math.sin(x[0]) + this.coef[1];
	}
	
	@Override
	public void getCoefficientGradients(final double[] x, final double[] gradients) {
		gradients[0] = Math.sin(x[0]);
		gradients[1] = 1.0;
	}
	
	@Override
    public int getVariableCount() {
        return 1;
    }
}

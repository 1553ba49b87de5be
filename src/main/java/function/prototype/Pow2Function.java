/*
 * Represents c0·x² + c1·x + c2 on the first input; each gradient is the factor on its coefficient,
 * so x=3 gives 9, 3, 1.
 */
package function.prototype;

public class Pow2Function extends APrototypeFunction
{
	public Pow2Function() {
		super(3);
    }
	
	@Override
	public double applyAsDouble(double[] x)
	{
		return this.coef[0] * x[0] * x[0] + this.coef[1] * x[0] + this.coef[2];
	}
	
	@Override
	public void getCoefficientGradients(final double[] x, final double[] gradients)
	{
		gradients[0] = x[0] * x[0];
		gradients[1] = x[0];
		gradients[2] = 1.0;
	}
	
	@Override
    public int getVariableCount() {
        return 1;
    }
}

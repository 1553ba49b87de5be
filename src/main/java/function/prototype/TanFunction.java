/*
 * Represents c0·tan(x) + c1 on the first input; gradients come from the base class's central
 * differences.
 */
package function.prototype;

public class TanFunction extends APrototypeFunction
{	
	public TanFunction() {
		super(2);
    }
	
	@Override
	public double applyAsDouble(double[] x) {
		return this.coef[0] * Math.tan(x[0]) + this.coef[1];
	}
	
	@Override
    public int getVariableCount() {
        return 1;
    }
}

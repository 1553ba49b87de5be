/*
 * Raises the first coordinate to the fixed integer power N and supplies the matching derivative
 * N·x^(N-1). For N = 3 at x = 2 this gives 8 and 12.
 */
package function.common;

import function.IGFunction;

public final class XPowerN implements IGFunction
{
	private final int N;

	public XPowerN(final int N)
	{
		this.N=N;
	}

    @Override
    public double applyAsDouble(final double[] X)
    {
        return Math.pow(X[0],N);
    }

	@Override
	public void getGradientValueAt(final double[] X, final double[] gradient)
	{
		gradient[0] = (N)*Math.pow(X[0],N-1);
	}
	@Override
	public int getVariableCount()
	{
		return 1;
	}


}

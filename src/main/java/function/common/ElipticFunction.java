/*
 * Evaluates the two-variable quadratic x² + 2y² and fills its gradient (2x, 4y); at (1, 1) the
 * value is 3 and the gradient is (2, 4).
 */
package function.common;

import function.IGFunction;

public final class ElipticFunction implements IGFunction
{

    @Override
    public double applyAsDouble(final double[] X)
    {
        return X[0]*X[0] + 2*X[1]*X[1];
    }

	@Override
	public void getGradientValueAt(final double[] X, final double[] dX)
	{
		dX[0] = 2*X[0];
		dX[1] = 4*X[1];
	}
	@Override
	public int getVariableCount()
	{
		return 2;
	}


}

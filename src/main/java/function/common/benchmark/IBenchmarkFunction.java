/*
 * Adds the minimum location and search bounds to the display-function contract.
 */
package function.common.benchmark;

import function.IDisplayFunction;

public interface IBenchmarkFunction extends IDisplayFunction
{

	double[] getMinValueCoordinates();

	double[] getStandardSearchMin();

	double[] getStandardSearchMax();

}

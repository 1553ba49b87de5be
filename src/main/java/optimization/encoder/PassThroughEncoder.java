/*
 * Turns decoded double arrays into DoubleArraySolution units without transforming any value.
 */
package optimization.encoder;

import optimization.solution.DoubleArraySolution;

public class PassThroughEncoder implements IEncoder<DoubleArraySolution> {

	@Override
	public DoubleArraySolution encode(double[] decodedUnit) {
		return new DoubleArraySolution(decodedUnit);
	}

	@Override
	public void encode(double[] decodedUnit, DoubleArraySolution unit) {
		double[] unitValues = unit.values;
		// Skips the copy when both are the same array; copies unit.values.length entries, so
		// decodedUnit must be at least that long.
		if (unitValues != decodedUnit)
			System.arraycopy(decodedUnit, 0, unitValues, 0, unitValues.length);
	}
}

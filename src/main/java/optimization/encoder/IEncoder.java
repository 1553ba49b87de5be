package optimization.encoder;

public interface IEncoder<T> {

	/**
	 * Encodes unit from specified decodedUnit.
	 * 
	 * @param decodedUnit
	 *            decoded unit.
	 * @return encoded unit.
	 */
	public T encode(double[] decodedUnit);

	/**
	 * Encodes specified decodedUnit and stores values in specified unit.
	 * 
	 * @param decodedUnit
	 *            decoded unit.
	 * @param unit
	 *            unit for encoded result.
	 */
	public void encode(double[] decodedUnit, T unit);
}

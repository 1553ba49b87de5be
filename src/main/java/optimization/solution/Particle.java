/*
 * Particle for a swarm-style search, holding its current position, its speed, the best position it
 * has seen with that position's quality, and the two scalars IClonable requires. All three arrays
 * are sized once by dim and returned directly, so callers update them in place. clone builds a
 * blank particle of the same dimension and fills it through copy.
 */
package optimization.solution;

public class Particle implements IClonable<Particle> {

	private final double[] position;
	private final double[] speed;

	private final double[] bestKnownPosition;
	private double bestPositionQuality;

	private double value;
	private double quality;

	public Particle(int dim) {
		this.position = new double[dim];
		this.speed = new double[dim];
		this.bestKnownPosition = new double[dim];
	}

	public double[] getPosition() {
		return position;
	}

	public double[] getSpeed() {
		return speed;
	}

	public void setBestPosition(double[] position, double bestPositionQuality) {
		// Copies the coordinates into the stored array instead of keeping the reference, so later
		// moves do not alter the remembered best. The given array must not be longer than dim.
		System.arraycopy(position, 0, this.bestKnownPosition, 0, position.length);
		this.bestPositionQuality = bestPositionQuality;
	}

	public double[] getBestKnownPosition() {
		return bestKnownPosition;
	}

	public double getBestPositionQuality() {
		return bestPositionQuality;
	}

	@Override
	public double getValue() {
		return value;
	}

	@Override
	public double getQuality() {
		return quality;
	}

	@Override
	public void setValue(double value) {
		this.value = value;
	}

	@Override
	public void setQuality(double quality) {
		this.quality = quality;
	}

	@Override
	public Particle clone() {
		Particle particle = new Particle(position.length);
		particle.copy(this);
		return particle;
	}

	@Override
	public void copy(Particle other) {
		this.value = other.value;
		this.quality = other.quality;
		this.bestPositionQuality = other.bestPositionQuality;
		// Copies this particle's dimension from other, so both must share one dim, and a shorter
		// source throws.
		System.arraycopy(other.position, 0, this.position, 0, position.length);
		System.arraycopy(other.speed, 0, this.speed, 0, speed.length);
		System.arraycopy(other.bestKnownPosition, 0, this.bestKnownPosition, 0, bestKnownPosition.length);
	}
}

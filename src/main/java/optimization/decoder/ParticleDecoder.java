/*
 * Decodes a particle to its position. decode returns getPosition() directly, and the two-argument
 * form copies as many entries as the target holds.
 */
package optimization.decoder;

import optimization.solution.Particle;

public class ParticleDecoder implements IDecoder<Particle, double[]>
{
    @Override
    public double[] decode(Particle particle)
    {
        return particle.getPosition();
    }

    @Override
    public void decode(Particle code, double[] decoded)
    {
        System.arraycopy(code.getPosition(), 0, decoded, 0, decoded.length);
    }
}

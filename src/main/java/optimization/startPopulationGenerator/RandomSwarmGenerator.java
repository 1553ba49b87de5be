package optimization.startPopulationGenerator;

import java.util.Random;
import java.util.function.ToDoubleFunction;

import optimization.solution.Particle;

import utilities.random.RNGProvider;

/**
 * Generates starting population of pso algorithm.
 */
public class RandomSwarmGenerator implements IStartPopulationGenerator<Particle> {

    /**
     * Size of the swarm.
     */
    private int swarmSize;
    /**
     * Lower boundary for particle's position coordinates.
     */
    private double xMin;
    /**
     * Range of possible position coordinates' values.
     */
    private double xInterval;
    /**
     * Lower boundary for particle's speed values.
     */
    private double vMin;
    /**
     * Range of possible speed parameters' values.
     */
    private double vInterval;
    /**
     * Number of position attributes.
     */
    private int particleDimensionality;
    /**
     * Function which is to be optimized.
     */
    private ToDoubleFunction<double[]> function;


    /**
     * Constructor.
     *
     * @param swarmSize                size of the population
     * @param xMin         lower boundary for particles' coordinates
     * @param xMax         upper boundary for particles' coordinates
     * @param vMin         lower boundary for particles' speed
     * @param vMax         upper boundary for particles' speed
     * @param particleDimension number of position atributes
     * @param function        function which is to be optimized
     */
    public RandomSwarmGenerator(int swarmSize, double xMin, double xMax, double vMin, double vMax, int particleDimension, ToDoubleFunction<double[]> function) {
        this.swarmSize = swarmSize;
        this.xMin = xMin;
        this.function = function;

        // Storing widths instead of upper bounds lets fillArray map nextDouble from [0, 1) to
        // [min, max). For example, xMin -5 and xMax 5 give an interval of 10.
        this.xInterval = xMax - xMin;
        this.vMin = vMin;
        this.vInterval = vMax - vMin;
        particleDimensionality = particleDimension;
    }

    /**
     * Generates starting population for pso algorithm.
     *
     * @return array of particles
     */
    @Override
    public Particle[] generate() {
        // Every particle receives a random speed and position, and that position starts as its
        // best with the function evaluated once.
        Particle[] swarm = new Particle[swarmSize];
        Random random = RNGProvider.getRandom();

        for (int i = 0; i < swarmSize; i++) {
            swarm[i] = new Particle(particleDimensionality);

            initializeParticleSpeed(swarm[i].getSpeed(), random);
            double[] position = swarm[i].getPosition();
            // The position array is filled in place, so it must come from the particle itself for
            // the values to stick.
            initializeParticlePosition(position, random);

            // The function is evaluated here once per particle, swarmSize calls in all before the
            // algorithm begins.
            swarm[i].setBestPosition(position, function.applyAsDouble(position));
        }
        return swarm;
    }

    private void initializeParticlePosition(double[] array, Random random) {
        fillArray(array, xInterval, xMin, random);
    }

    private void initializeParticleSpeed(double[] array, Random random) {
        fillArray(array, vInterval, vMin, random);
    }

    private void fillArray(double[] array, double interval, double min, Random random) {
        for (int i = 0; i < array.length; i++) {
            // The result lies in [min, min + interval), and a negative interval reverses the
            // range.
            array[i] = interval * random.nextDouble() + min;
        }
    }

}

/*
 * Checks optimisation stoppers, each reachable through a single-solution and a population form of
 * shouldStop. The arguments are solutions, fitness and function values. Some stoppers compare
 * fitness or function values with limits; others count evaluations, checks or checks without
 * improvement, and reset restarts the count. The composite stops when any child stops, asks its
 * children in order and resets all of them.
 */
package optimization.stopper;

import static org.junit.jupiter.api.Assertions.*;

import function.common.benchmark.SphereFunction;
import function.decorators.FunctionCallCounterWrapper;

import java.util.List;

import org.junit.jupiter.api.Test;

class StoppersTest {

    private final String[] population = {"a", "b"};

    @Test
    void limitsOnFitnessAndFunctionValue() {
        // A fitness of exactly 5 stops, while 4.9 does not.
        assertTrue(new FitnessStopper<String>(5).shouldStop(population, new double[]{1, 5}, new double[2]));
        assertFalse(new FitnessStopper<String>(5).shouldStop("a", 4.9, 0));

        // With target 2 and tolerance 0.1, 1.95 lies within and stops, while 2.2 does not. The
        // one-argument form with 0.1 stops at -0.05.
        assertTrue(new FunctionValueStopper<String>(2, 0.1).shouldStop(population, new double[2], new double[]{0, 1.95}));
        assertFalse(new FunctionValueStopper<String>(2, 0.1).shouldStop("a", 0, 2.2));
        assertTrue(new FunctionValueStopper<String>(0.1).shouldStop("a", 0, -0.05));

        // The lower limit of 3 stops at a value of exactly 3 but not at 1 or 2.9. The upper limit
        // of 3 stops when the population holds 3 but not at 3.1.
        assertTrue(new FunctionValueLowerLimit<String>(3).shouldStop("a", 0, 3));
        assertFalse(new FunctionValueLowerLimit<String>(3).shouldStop(population, new double[2], new double[]{1, 2.9}));
        assertTrue(new FunctionValueUpperLimitStopper<String>(3).shouldStop(population, new double[2], new double[]{5, 3}));
        assertFalse(new FunctionValueUpperLimitStopper<String>(3).shouldStop("a", 0, 3.1));
    }

    @Test
    void evaluationCountStopsPastTheLimitAndResetsTheCounter() {
        FunctionCallCounterWrapper<double[]> function = new FunctionCallCounterWrapper<>(new SphereFunction());
        // The count stopper reads the wrapping counter with a limit of 2: two calls do not stop
        // it, and the third does.
        FunctionEvaluationCountStopper<String> stopper = new FunctionEvaluationCountStopper<>(function, 2);

        function.applyAsDouble(new double[2]);
        function.applyAsDouble(new double[2]);
        assertFalse(stopper.shouldStop("a", 0, 0));
        function.applyAsDouble(new double[2]);
        assertTrue(stopper.shouldStop(population, new double[2], new double[2]));
        // Reset clears the counter of the wrapped function itself.
        stopper.reset();
        assertEquals(0, function.getEvaluationCount());
    }

    @Test
    void generationNumberCountsEveryCheck() {
        // Every check counts, whether single or population, so with a limit of 2 the third check
        // stops; after reset counting starts again.
        GenerationNumberEvolutionStopper<String> stopper = new GenerationNumberEvolutionStopper<>(2);

        assertFalse(stopper.shouldStop("a", 0, 0));
        assertFalse(stopper.shouldStop(population, new double[2], new double[2]));
        assertTrue(stopper.shouldStop("a", 0, 0));
        stopper.reset();
        assertFalse(stopper.shouldStop("a", 0, 0));
    }

    @Test
    void stagnationCountsChecksWithoutImprovement() {
        // Trace with a limit of 2: fitness 1, then 1 again (one check without improvement), then 2
        // improves and restarts the count. The population best stays 2, giving one check without
        // improvement, and another 2 makes two, so it stops.
        StagnationStopper<String> stopper = new StagnationStopper<>(2);

        assertFalse(stopper.shouldStop("a", 1, 0));
        assertFalse(stopper.shouldStop("a", 1, 0));
        assertFalse(stopper.shouldStop(population, new double[]{0, 2}, new double[2]));
        assertFalse(stopper.shouldStop(population, new double[]{2, 1}, new double[2]));
        assertTrue(stopper.shouldStop("a", 2, 0));
    }

    @Test
    void compositeStopsOnAnyChildAndResetsAll() {
        GenerationNumberEvolutionStopper<String> generations = new GenerationNumberEvolutionStopper<>(1);
        CompositeOptimisationStopper<String> composite = new CompositeOptimisationStopper<>(
                List.<IOptimisationStopper<String>>of(new FitnessStopper<>(10), generations));

        // The fitness child stops first, so the generation child is never asked and its count
        // stays 0.
        assertTrue(composite.shouldStop("a", 10, 0));
        assertEquals(0, generations.getIterationCount());
        // Now the generation child counts: its first check passes and its second exceeds the limit
        // of 1.
        assertFalse(composite.shouldStop(population, new double[2], new double[2]));
        assertTrue(composite.shouldStop("a", 0, 0));
        composite.reset();
        assertFalse(composite.shouldStop("a", 0, 0));
        // A composite with no children never stops.
        assertFalse(new CompositeOptimisationStopper<String>(List.of()).shouldStop("a", 0, 0));
    }
}

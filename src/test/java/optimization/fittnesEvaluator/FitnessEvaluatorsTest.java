/*
 * Checks how fitness evaluators turn function values into fitness. The identity evaluator passes
 * values through, the negating one flips their sign, and the reciprocal one returns one over the
 * fitness of the evaluator it wraps. Because the decorators wrap another evaluator, the second
 * test chains negation and then the reciprocal, over whole populations, once sequentially and once
 * in parallel.
 */
package optimization.fittnesEvaluator;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class FitnessEvaluatorsTest {

    private final String[] population = {"a", "b", "c"};
    private final double[] values = {2, 4, -8};

    @Test
    void identityNegatedAndReciprocalFitness() {
        FunctionValueFitnessEvaluator<String> identity = new FunctionValueFitnessEvaluator<>();

        assertArrayEquals(values, identity.evaluate(population, values));
        assertEquals(-3.5, new NegateFitnessEvaluator<>(identity).evaluate("a", 3.5));
        // The wrapped identity gives 4, so the reciprocal is 1/4 = 0.25.
        assertEquals(0.25, new ThroughOneFitnessEvaluator<>(identity).evaluate("a", 4));
    }

    @Test
    void populationsSequentialAndParallel() {
        // Each pass builds fresh evaluators, so the parallel flag from one pass cannot leak into
        // the other.
        for (boolean parallel : new boolean[]{false, true}) {
            NegateFitnessEvaluator<String> negate = new NegateFitnessEvaluator<>(new FunctionValueFitnessEvaluator<>());
            negate.setParallel(parallel);
            assertArrayEquals(new double[]{-2, -4, 8}, negate.evaluate(population, values));

            ThroughOneFitnessEvaluator<String> throughOne = new ThroughOneFitnessEvaluator<>(negate);
            throughOne.setParallel(parallel);
            // Worked values: 2, 4 and -8 are negated to -2, -4 and 8, and one over each gives
            // -0.5, -0.25 and 0.125.
            assertArrayEquals(new double[]{-0.5, -0.25, 0.125}, throughOne.evaluate(population, values));
        }
    }
}

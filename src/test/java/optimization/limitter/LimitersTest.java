/*
 * Checks limiters that tell an optimisation loop whether to continue, judged on an array of
 * particles. The iteration limiter counts its calls, the function-value limiter compares the
 * particle value with a target and a tolerance, and the composite continues only while all of its
 * children agree.
 */
package optimization.limitter;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import optimization.solution.Particle;

import org.junit.jupiter.api.Test;

class LimitersTest {

    /**
     * Builds a swarm of one one-dimensional particle carrying the given value.
     */
    private Particle[] withValue(double value) {
        Particle particle = new Particle(1);
        particle.setValue(value);
        return new Particle[]{particle};
    }

    @Test
    void iterationAndFunctionValueLimits() {
        // With a limit of 2, the first two calls continue and the third stops.
        IterationNumberEvolutionLimmiter<Particle> iterations = new IterationNumberEvolutionLimmiter<>(2);
        assertTrue(iterations.shouldContinue(withValue(0)));
        assertTrue(iterations.shouldContinue(withValue(0)));
        assertFalse(iterations.shouldContinue(withValue(0)));

        // With target 1 and tolerance 0.5, a value of 2 lies 1 away and continues, while 1.5 lies
        // within 0.5 and stops. The one-argument form with 0.1 stops at 0.05.
        assertTrue(new FunctionValueLimmiter<Particle>(1, 0.5).shouldContinue(withValue(2)));
        assertFalse(new FunctionValueLimmiter<Particle>(1, 0.5).shouldContinue(withValue(1.5)));
        assertFalse(new FunctionValueLimmiter<Particle>(0.1).shouldContinue(withValue(0.05)));
    }

    @Test
    void compositeContinuesWhileAllAgreeAndStopsAskingAtTheFirstRefusal() {
        IterationNumberEvolutionLimmiter<Particle> iterations = new IterationNumberEvolutionLimmiter<>(1);
        CompositeOptimisationLimmiter<Particle> composite = new CompositeOptimisationLimmiter<>(
                List.<OptimisationLimmiter<Particle>>of(new FunctionValueLimmiter<>(0.1), iterations));

        // Value 0 is refused by the function-value child, so the iteration child is never asked
        // and keeps its single iteration. The next call is its first and continues, and the third
        // call exceeds the limit of 1.
        assertFalse(composite.shouldContinue(withValue(0)));
        assertTrue(composite.shouldContinue(withValue(1)));
        assertFalse(composite.shouldContinue(withValue(1)));
    }
}

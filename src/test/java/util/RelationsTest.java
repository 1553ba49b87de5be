package util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.LinkedHashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Checks Pareto dominance, where smaller values are better, and the sorting of solutions into
 * successive non-dominated fronts.
 */
class RelationsTest {

    /**
     * (1, 1) dominates every other vector. (2, 2) and (1, 3) do not dominate each other, and both
     * dominate (3, 3).
     */
    private final double[][] solutions = {{1, 1}, {2, 2}, {3, 3}, {1, 3}};

    @Test
    void smallerIsBetterAndEqualVectorsDoNotDominate() {
        assertTrue(Relations.dominates(new double[]{1, 2}, new double[]{1, 3}));
        assertFalse(Relations.dominates(new double[]{1, 2}, new double[]{1, 2}));
        // Each vector is better in one component, so neither dominates.
        assertFalse(Relations.dominates(new double[]{1, 3}, new double[]{2, 2}));
        assertFalse(Relations.dominates(new double[]{2, 2}, new double[]{1, 3}));
    }

    @Test
    void paretoFrontsInOrder() {
        assertEquals(List.of(0), Relations.getUndominatedOnlyByIndex(solutions));
        assertSame(solutions[0], Relations.getUndominatedOnly(solutions).get(0));
        // Fronts come back as index sets in order: {0}, then {1, 3} once index 0 is removed, then
        // {2}.
        assertEquals(List.of(new LinkedHashSet<>(List.of(0)), new LinkedHashSet<>(List.of(1, 3)), new LinkedHashSet<>(List.of(2))),
                Relations.undominatedSortByIndex(solutions));
    }
}

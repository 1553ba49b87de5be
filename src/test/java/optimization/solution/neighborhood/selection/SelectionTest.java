/*
 * Checks neighbour selection. Single-neighbour selectors return the index of a neighbour strictly
 * better than the current quality, or -1. Population selectors fill a next generation with
 * candidates whose fitness beats the best of the population, and pad the unused slots with null
 * and negative infinity.
 */
package optimization.solution.neighborhood.selection;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SelectionTest {

    private final List<String> neighbors = List.of("a", "b", "c", "d");
    /**
     * Against a current quality of 2, the improving neighbours are indexes 0, 1 and 3.
     */
    private final double[] qualities = {3, 5, 1, 5};

    @Test
    void singleNeighborSelection() {
        // The best selector returns 1, the first of the tied 5s; the first selector returns 0; the
        // random one returns any of 0, 1 or 3.
        assertEquals(1, new SelectBestImprovingNeighbor<String>().select("s", 2, neighbors, qualities));
        assertEquals(0, new SelectFirstImprovingNeighbor<String>().select("s", 2, neighbors, qualities));
        assertTrue(Set.of(0, 1, 3).contains(new SelectRandomImprovingNeighbor<String>().select("s", 2, neighbors, qualities)));

        // At quality 5 nothing is strictly better, so every selector returns -1.
        assertEquals(-1, new SelectBestImprovingNeighbor<String>().select("s", 5, neighbors, qualities));
        assertEquals(-1, new SelectFirstImprovingNeighbor<String>().select("s", 5, neighbors, qualities));
        assertEquals(-1, new SelectRandomImprovingNeighbor<String>().select("s", 5, neighbors, qualities));
    }

    @Test
    void candidatesMustBeatTheBestOfThePopulation() {
        String[] population = {"p", "q"};
        double[] populationFitness = {2, 4};
        String[] next = new String[3];
        double[] nextFitness = new double[3];
        // The population's best is 4, so only a (4.5), c (6) and d (5) qualify.
        double[] candidateFitness = {4.5, 1, 6, 5};

        new SelectBestNImproving<String>().select(population, populationFitness, next, nextFitness, neighbors, candidateFitness);
        // Best-N orders them by falling fitness: 6, 5, 4.5.
        assertArrayEquals(new String[]{"c", "d", "a"}, next);
        assertArrayEquals(new double[]{6, 5, 4.5}, nextFitness);

        new SelectFirstNImproving<String>().select(population, populationFitness, next, nextFitness, neighbors, new double[]{1, 5, 2, 1});
        assertArrayEquals(new String[]{"b", null, null}, next);
        // Only b (5) beats 4, so the two slots left over hold null and negative infinity.
        assertArrayEquals(new double[]{5, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY}, nextFitness);

        String[] two = new String[2];
        new SelectFirstNImproving<String>().select(population, populationFitness, two, new double[2], neighbors, candidateFitness);
        // With two slots, first-N takes the first two qualifying candidates in list order, a and
        // c.
        assertArrayEquals(new String[]{"a", "c"}, two);

        new SelectRandomNImproving<String>().select(population, populationFitness, two, new double[2], neighbors, candidateFitness);
        // Random-N draws two different qualifying candidates.
        assertNotEquals(two[0], two[1]);
        assertTrue(Set.of("a", "c", "d").containsAll(List.of(two)));
    }
}

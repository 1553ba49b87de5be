package util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import utilities.streamAndParallelization.PStreams;

/**
 * Util class for various relations between objects of same type.
 */
public class Relations {

    private Relations() {
      /*Only static methods are defined*/
    }


    /**
     * True when potentialDominator is nowhere greater and somewhere strictly less, so smaller
     * values count as better; equal vectors do not dominate each other. Both arrays are taken to
     * have the same length, and an extra element in potentialyDominated is ignored.
     */
    public static boolean dominates(double[] potentialDominator, double[] potentialyDominated) {
        boolean oneDominates = false;
        for (int i = 0; i < potentialDominator.length; i++) {
            // Once a strict improvement is found the flag stays set, but the loop keeps going so
            // that a later greater element can still return false.
            if (oneDominates || potentialDominator[i] < potentialyDominated[i])
                oneDominates = true;

            if (potentialDominator[i] > potentialyDominated[i])
                return false;
        }
        return oneDominates;
    }

    /**
     * Returns only undominated vectors found in given set
     *
     * @param solutions Solutions to take undominated vectors
     * @return List that holds of array representing undominated vectors.
     * Solutions are taken as references inside the returned list.
     * All vectors in returned list are not dominated by any other vector in original set.
     */
    public static List<double[]> getUndominatedOnly(double[][] solutions) {
        // The returned list holds the original row arrays, so changes to them are seen in
        // solutions.
        return getUndominatedOnlyByIndex(solutions).stream().map(i -> solutions[i]).collect(Collectors.toList());
    }

    /**
     * Returns indices of undominated solutions from given solutions.
     * A vector is considered not dominated if there is no vector that dominates it in given collection.
     */
    public static List<Integer> getUndominatedOnlyByIndex(double[][] solutions) {
        // Every pair is compared, giving quadratic cost; duplicate vectors do not dominate each
        // other, so all copies are kept.
        List<Integer> undominated = new ArrayList<>();
        for (int i = 0; i < solutions.length; i++) {
            boolean isDominated = false;
            for (int j = 0; j < solutions.length; j++) {
                if (i != j && dominates(solutions[j], solutions[i])) {
                    isDominated = true;
                    break;
                }
            }
            if (!isDominated)
                undominated.add(i);
        }
        return undominated;
    }

    /**
     * Returns set of fronts, where each front is chosen from not yet assigned items
     * based on pareto optimality
     *
     * @param solutions Solutions that will be sorted
     * @return The list representing non dominated sorting of the given solutions.
     */
    public static List<LinkedHashSet<Integer>> undominatedSortByIndex(double[][] solutions) {
        int[] dominatedCount = new int[solutions.length]; //for each solution, how many solutions are dominating it
        @SuppressWarnings("unchecked") List<Integer>[] dominated = new List[solutions.length];//for each solution, which solutions this one dominates

        for (int i = 0; i < solutions.length; i++) {
            dominated[i] = new ArrayList<>();
        }
        // Each pair is tested once; when neither dominates, neither the count nor the lists
        // change.
        for (int i = 0; i < solutions.length; i++) {
            for (int j = i + 1; j < solutions.length; j++) {
                if (dominates(solutions[i], solutions[j])) {
                    dominated[i].add(j);//solution i dominates j
                    dominatedCount[j]++;
                } else if (dominates(solutions[j], solutions[i])) {
                    dominated[j].add(i);//solution j dominates i
                    dominatedCount[i]++;
                }
            }
        }


        List<LinkedHashSet<Integer>> fronts = new ArrayList<>();
        // The first front holds every solution that no other solution dominates, in index order.
        LinkedHashSet<Integer> front = PStreams.getIndexStream(solutions.length, false)
                .filter(i -> dominatedCount[i] == 0)
                .mapToObj(Integer::valueOf)
                .collect(Collectors.toCollection(LinkedHashSet::new));
        fronts.add(front);

        do {
            LinkedHashSet<Integer> nextFront = new LinkedHashSet<>();
            for (Integer i : front) {
                for (Integer j : dominated[i]) {
                    // A solution joins the next front only when its last dominator has been
                    // placed, so each index lands in exactly one front.
                    dominatedCount[j]--;
                    if (dominatedCount[j] == 0)
                        nextFront.add(j);
                }
            }
            fronts.add(nextFront);
            front = nextFront;
        } while (!front.isEmpty());

        // The loop ends only after it builds an empty front, and that front is dropped here; with
        // no solutions the result is an empty list.
        fronts.remove(fronts.size() - 1); //last one is always empty

        return fronts;

    }

}

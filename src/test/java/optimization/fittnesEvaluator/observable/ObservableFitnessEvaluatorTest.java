/*
 * Exercises evaluators that compute fitness from a value function and pass every notified
 * chromosome to registered observers. BestObserver is one such observer: it hands a chromosome to
 * its updaters only when the fitness beats the best seen so far. The tests check the notification
 * rate for single evaluations and full notification for populations. They also check that printed
 * updater output and the order of reports stay correct under parallel evaluation, and that ties
 * are reported when equal fitness is accepted.
 */
package optimization.fittnesEvaluator.observable;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import optimization.decoder.PassThroughDoubleDecoder;
import optimization.solution.DoubleArraySolution;

import org.junit.jupiter.api.Test;

class ObservableFitnessEvaluatorTest {

    @Test
    void singleEvaluationsNotifyAtTheRateAndPopulationsAlways() {
        // The fitness is the negated value, and the second argument 3 is the notification rate
        // used below.
        PerChromosomeObservableFitnessEvaluator<String> evaluator = new PerChromosomeObservableFitnessEvaluator<>(v -> -v, 3);
        List<String> seen = new ArrayList<>();
        evaluator.addObserver((chromosome, value, fitness) -> seen.add(chromosome + fitness));

        for (int i = 1; i <= 7; i++) {
            assertEquals(-i, evaluator.evaluate("u" + i, i));
        }
        // With rate 3, calls 1 to 7 notify only on the third and sixth, so u7 is not seen; the
        // fitness is concatenated as a double, hence "-3.0".
        assertEquals(List.of("u3-3.0", "u6-6.0"), seen);

        // A population evaluation notifies for every member, whatever the single-call counter
        // stands at.
        assertArrayEquals(new double[]{-1, -2}, evaluator.evaluate(new String[]{"a", "b"}, new double[]{1, 2}));
        assertEquals(List.of("u3-3.0", "u6-6.0", "a-1.0", "b-2.0"), seen);
    }

    @Test
    void bestObserverTellsItsUpdatersOnlyAboutBetterChromosomes() {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        List<BestObserver.Updater<DoubleArraySolution, double[]>> updaters = new ArrayList<>();
        updaters.add(new PrintBestObserver<>(new PrintStream(printed, true)));
        updaters.add(new SleepOnBestObserver<>(1));
        BestObserver<DoubleArraySolution, double[]> best = new BestObserver<>(new PassThroughDoubleDecoder(), updaters);

        PerChromosomeObservableFitnessEvaluator<DoubleArraySolution> evaluator = new PerChromosomeObservableFitnessEvaluator<>(v -> -v);
        evaluator.addObserver(best);
        // The fitnesses are -3, -5, -1 and -1. Only -3 (the first) and -1 improve on the best; -5
        // is worse and the second -1 is a tie, which is not reported by default.
        for (double value : new double[]{3, 5, 1, 1}) {
            evaluator.evaluate(new DoubleArraySolution(value), value);
        }

        // Each printed line starts with a space, and the print stream flushes on every line, so
        // the buffer is complete here.
        String[] lines = printed.toString().split(System.lineSeparator());
        assertArrayEquals(new String[]{" Chromosome value: 3.0 Chromosome: [3.0] Chromosome fitness: -3.0",
                " Chromosome value: 1.0 Chromosome: [1.0] Chromosome fitness: -1.0"}, lines);
    }

    @Test
    void parallelEvaluationReportsEveryBetterChromosomeInOrder() {
        List<Double> reported = Collections.synchronizedList(new ArrayList<>());
        BestObserver<DoubleArraySolution, double[]> best = new BestObserver<>(new PassThroughDoubleDecoder(),
                List.of((decoder, chromosome, value, fitness) -> {
                    // Yielding widens the window in which parallel workers can interleave, so
                    // reports made out of order are more likely to show up in the check below.
                    Thread.yield();
                    reported.add(fitness);
                }));
        PerChromosomeObservableFitnessEvaluator<DoubleArraySolution> evaluator = new PerChromosomeObservableFitnessEvaluator<>(v -> v);
        evaluator.setParallel(true);
        evaluator.addObserver(best);

        // Round r holds values r*1000 to r*1000+999, so every round beats all earlier rounds and
        // the last value is 200*1000-1 = 199999.
        for (int round = 0; round < 200; round++) {
            DoubleArraySolution[] population = new DoubleArraySolution[1000];
            double[] values = new double[population.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = round * values.length + i;
                population[i] = new DoubleArraySolution(values[i]);
            }
            evaluator.evaluate(population, values);
        }

        // Strictly rising reports mean no report came out of order or twice, even though
        // evaluation ran in parallel.
        for (int i = 1; i < reported.size(); i++) {
            assertTrue(reported.get(i - 1) < reported.get(i));
        }
        assertEquals(199_999, reported.get(reported.size() - 1));
    }

    @Test
    void acceptingTheSameFitnessReportsTies() {
        List<Double> reported = new ArrayList<>();
        // The trailing true accepts equal fitness. The updater list is a mutable ArrayList, so
        // addUpdater can append to it.
        BestObserver<DoubleArraySolution, double[]> best = new BestObserver<>(new PassThroughDoubleDecoder(),
                new ArrayList<>(), true);
        best.addUpdater((decoder, chromosome, value, fitness) -> reported.add(value));

        // A fitness of 5 is first reported, the second 5 ties and is reported too, and 4 is worse
        // and dropped, leaving the values 1 and 2.
        best.observe(new DoubleArraySolution(1), 1, 5);
        best.observe(new DoubleArraySolution(2), 2, 5);
        best.observe(new DoubleArraySolution(3), 3, 4);
        assertEquals(List.of(1.0, 2.0), reported);
    }
}

/*
 * A short local search built from the library's classes: it walks from a random start in the
 * Matyas function's search box to uniformly drawn neighbours while they improve, and prints the
 * best solution with its time, evaluation count and quality. Run it after the build with
 * java -cp target/classes examples/Example.java
 */
import java.util.List;

import function.common.benchmark.IBenchmarkFunction;
import function.common.benchmark.MatyasFunction;
import function.decorators.FunctionCallCounterWrapper;
import optimization.algorithm.OptimizationProcedureWrapper;
import optimization.algorithm.decorator.TimedOptimizationAlgorithm;
import optimization.fittnesEvaluator.FunctionValueFitnessEvaluator;
import optimization.fittnesEvaluator.IFitnessEvaluator;
import optimization.fittnesEvaluator.NegateFitnessEvaluator;
import optimization.solution.DoubleArraySolution;
import optimization.solution.neighborhood.DoubleArrayUnifNeighborhood;
import optimization.startSolutionGenerator.RandomStartSolutionGenerator;
import optimization.stopper.CompositeOptimisationStopper;
import optimization.stopper.FunctionValueStopper;
import optimization.stopper.GenerationNumberEvolutionStopper;
import optimization.stopper.IOptimisationStopper;
import optimization.utility.AlgorithmsPresentationUtility;

public class Example {

    public static void main(String[] args) {
        IBenchmarkFunction benchmark = new MatyasFunction();
        // Every evaluation made through this wrapper is counted. The quality line at the end calls
        // the benchmark directly, so that last evaluation is left out of the printed count.
        FunctionCallCounterWrapper<double[]> function = new FunctionCallCounterWrapper<>(benchmark);

        // The start point is drawn inside the benchmark's standard search box, with one bound pair
        // per variable.
        RandomStartSolutionGenerator start = new RandomStartSolutionGenerator(benchmark.getVariableCount(),
                benchmark.getStandardSearchMin(), benchmark.getStandardSearchMax());
        // One width per variable of the two-variable Matyas function, 0.1 for each.
        DoubleArrayUnifNeighborhood neighborhood = new DoubleArrayUnifNeighborhood(new double[]{0.1, 0.1});
        // Fitness grows as the function value falls.
        IFitnessEvaluator<DoubleArraySolution> fitness = new NegateFitnessEvaluator<>(new FunctionValueFitnessEvaluator<>());
        // The stopper has two criteria: a cap of 1,000,000 generations, and a check of the current
        // value against the benchmark's known minimum with a tolerance of 1e-6.
        IOptimisationStopper<DoubleArraySolution> stopper = new CompositeOptimisationStopper<>(List.of(
                new GenerationNumberEvolutionStopper<>(1_000_000),
                new FunctionValueStopper<>(benchmark.getMinValue(), 1e-6)));

        TimedOptimizationAlgorithm<DoubleArraySolution> search = new TimedOptimizationAlgorithm<>(
                new OptimizationProcedureWrapper<>(() -> {
                    // The start is evaluated once before the loop so that the stopper and the
                    // first comparison have a value and a fitness to work with.
                    DoubleArraySolution best = start.generate();
                    double bestValue = function.applyAsDouble(best.values);
                    double bestFitness = fitness.evaluate(best, bestValue);

                    // Each pass evaluates exactly one neighbour, so the evaluation count equals
                    // one plus the number of passes.
                    while (!stopper.shouldStop(best, bestFitness, bestValue)) {
                        DoubleArraySolution neighbor = neighborhood.randomNeighbor(best);
                        double value = function.applyAsDouble(neighbor.values);
                        double neighborFitness = fitness.evaluate(neighbor, value);

                        // Because the comparison is strict, a neighbour of equal fitness is
                        // rejected. With negated fitness, a value of 0.2 gives -0.2, which beats
                        // the -0.3 of a value of 0.3, so the lower function value wins.
                        if (neighborFitness > bestFitness) {
                            best = neighbor;
                            bestValue = value;
                            bestFitness = neighborFitness;
                        }
                    }
                    return best;
                }));

        // The wrapped supplier runs once here, and its duration is recorded for getExecutionTime.
        DoubleArraySolution best = search.run();

        System.out.println(benchmark + ", best solution: " + best);
        AlgorithmsPresentationUtility.printExecutionTime(search.getExecutionTime());
        AlgorithmsPresentationUtility.printEvaluationCount(function.getEvaluationCount());
        AlgorithmsPresentationUtility.printQuality(benchmark.applyAsDouble(best.values));
    }
}

/*
 * Writes a data set to a PrintStream, one line per sample, in several text layouts. Every routine
 * iterates the data set's pairs, whose left side is the output and right side the sample, and
 * turns each side into comma-separated text with PStrings.toCSV. The classification variants
 * render an output either as the full vector cast to int or as the single index from
 * PArrays.getHotIndex. They can also print the class-to-output table on its own.
 */
package dataset.handeling;

import dataModels.Pair;

import dataset.ClassificationDataSet;
import dataset.IDataSet;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import utilities.PArrays;
import utilities.PStrings;

public class DataSetDepositers {

    private DataSetDepositers() {

    }

    public static void deposit(@Nonnull IDataSet dataSet, @Nonnull PrintStream outputProvider) {
        internalDeposit(dataSet, outputProvider, true, true);
    }

    public static void depositSamplesOnly(@Nonnull IDataSet dataSet, @Nonnull PrintStream outputProvider) {
        internalDeposit(dataSet, outputProvider, true, false);
    }

    public static void depositSamplesOutputOnly(@Nonnull IDataSet dataSet, @Nonnull PrintStream outputProvider) {
        internalDeposit(dataSet, outputProvider, false, true);
    }

    /**
     * The two flags choose the layout. Both set gives "(sample):(output)", with each part wrapped
     * by PStrings.inParentheses. One set prints just that part, and neither set prints nothing for
     * any sample.
     */
    private static void internalDeposit(@Nonnull IDataSet dataSet, @Nonnull PrintStream outputProvider, boolean input, boolean output) {

        for (Pair<double[], double[]> sample : dataSet) {

            String outputCSV, inputCSV;

            if (input && output) {
                inputCSV = getInput(sample);
                outputCSV = getOutput(sample);

                outputProvider.println(PStrings.inParentheses(inputCSV) + ":" + PStrings.inParentheses(outputCSV));
            } else if (input) {
                inputCSV = getInput(sample);
                outputProvider.println(inputCSV);
            } else if (output) {
                outputCSV = getOutput(sample);
                outputProvider.println(outputCSV);
            }
        }
    }

    /**
     * Left holds the output in pairs built by DataSet.
     */
    private static String getOutput(@Nonnull Pair<double[], double[]> sample) {
        return PStrings.toCSV(sample.left());
    }

    private static String getInput(@Nonnull Pair<double[], double[]> sample) {
        return PStrings.toCSV(sample.right());
    }

    /**
     * Sample columns come before output columns here, the reverse of the classification overload
     * below.
     */
    public static void depositToCSV(@Nonnull IDataSet dataSet, @Nonnull PrintStream outputPrintstream) {

        for (Pair<double[], double[]> sample : dataSet) {
            String output = getOutput(sample);
            String input = getInput(sample);
            outputPrintstream.println(input + "," + output);
        }
    }

    /**
     * Output comes first, then the sample; with oneHot false an output {0,1,0} is written as its
     * hot index.
     */
    public static void depositToCSV(@Nonnull ClassificationDataSet dataSet, @Nonnull PrintStream outputPrintstream,
                                    boolean oneHot) {

        for (Pair<double[], double[]> sample : dataSet) {

            String output = oneHotEncode(oneHot, sample.left());
            String input = getInput(sample);
            outputPrintstream.println(output + "," + input);
        }
    }

    /**
     * Writes one "name=output" line per class in the map's insertion order. It uses the same
     * encoding as depositToCSV, so the table matches the data file.
     */
    public static void depositClassificationMeta(ClassificationDataSet dataSet, PrintStream metaOutputPrintStream,
                                                 boolean oneHot) {

        LinkedHashMap<String, double[]> classToOutput = dataSet.getClassToSampleOutput();

        for (Map.Entry<String, double[]> entry : classToOutput.entrySet()) {
            String output = oneHotEncode(oneHot, entry.getValue());
            metaOutputPrintStream.println(entry.getKey() + "=" + output);
        }
    }

    private static String oneHotEncode(boolean oneHot, double[] oneHotVector) {
        String output;
        if (oneHot) {
            // Each entry is truncated to int, so {0.0,1.0} becomes the ints 0 and 1 before
            // joining.
            output = PStrings.toCSV(Arrays.stream(oneHotVector).mapToInt(d -> (int) d).toArray());

        } else {
            output = Integer.toString(PArrays.getHotIndex(oneHotVector));
        }
        return output;
    }

    public static void depositClassificationSetToCSV(@Nonnull ClassificationDataSet dataSet,
                                                     @Nonnull PrintStream outputPrintstream) {

        for (Pair<double[], double[]> sample : dataSet) {
            String input = getInput(sample);
            // getClassFor gives null for an output that belongs to no class, and string
            // concatenation then writes "null" as the label.
            outputPrintstream.println(dataSet.getClassFor(sample.left()) + "," + input);
        }
    }
}

/*
 * Builds data sets from text files and from a plain series of numbers. Every file reader goes
 * through readLines, splits each line by its own delimiter and parses tokens with
 * Double.parseDouble, so a malformed number throws NumberFormatException. The results are wrapped
 * in DataSet. When the last token of each line names a class, they go into a ClassificationDataSet
 * instead, with the class turned into a one-hot output vector.
 */
package dataset.handeling;

import dataset.ClassificationDataSet;
import dataset.DataSet;
import dataset.IDataSet;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class DataSetLoader {

    private DataSetLoader() {
    }

    /**
     * Each line is space-separated: all tokens but the last form the sample, and the last is the
     * class label. Labels get one-hot vectors in order of first appearance, so for labels a, b, a
     * the map holds a as {1,0} and b as {0,1}.
     */
    public static ClassificationDataSet createClassificationDataSetFrom(File file) throws IOException {

        List<String> fileContent = readLines(file);

        List<double[]> samples = new ArrayList<>();
        List<String> samplesOutput = new ArrayList<>();

        for (String line : fileContent) {
            // Splitting on single spaces leaves empty tokens between repeated spaces, which the
            // filter removes; tabs are not separators here.
            String[] input = Arrays.stream(line.split(" "))
                    .filter(l -> !l.isEmpty())
                    .map(String::trim)
                    .toArray(String[]::new);

            double[] sample = new double[input.length - 1];

            for (int i = 0; i < input.length - 1; i++) {
                sample[i] = Double.parseDouble(input[i]);
            }

            samples.add(sample);
            samplesOutput.add(input[input.length - 1]);
        }

        // The number of distinct labels fixes the length of every one-hot vector, so it must be
        // known before any vector is built.
        long differentClasses = samplesOutput.stream()
                .distinct()
                .count();

        LinkedHashMap<String, double[]> classCodeMap = new LinkedHashMap<>();
        int numberOfSamples = samples.size();
        double[][] codedSamples = new double[numberOfSamples][];
        double[][] codedSamplesOutput = new double[numberOfSamples][];

        for (int i = 0; i < numberOfSamples; i++) {
            String sampleClass = samplesOutput.get(i);

            double[] currentSampleCodedOutput = classCodeMap.get(sampleClass);

            if (currentSampleCodedOutput == null) {
                int shift = classCodeMap.size(); // each new class gets the next one-hot position
                currentSampleCodedOutput = new double[(int) differentClasses];
                currentSampleCodedOutput[shift] = 1;

                classCodeMap.put(sampleClass, currentSampleCodedOutput);
            }

            codedSamples[i] = samples.get(i);
            // All samples of one class share a single vector instance, the one stored in the map.
            codedSamplesOutput[i] = currentSampleCodedOutput;
        }

        return new ClassificationDataSet(codedSamples, codedSamplesOutput, classCodeMap);
    }


    /*
     * Creates data set of x inputs and y outputs. Format of the text input file:
     * (1.60,418.00) : (1.00)
     * (6.40,470.00) : (2.00)
     * (8.80,508.00) : (3.00)
     * ...
     */
    public static DataSet createDataSetFrom(File file) throws IOException {

        List<String> fileContent = readLines(file);

        int numberOfSamples = fileContent.size();
        double[][] samples = new double[numberOfSamples][];
        double[][] samplesOutput = new double[numberOfSamples][];

        int i = 0;

        double[] sample;
        double[] sampleOutput;

        // Splits every line at ":" into the sample and the sample output.
        for (String line : fileContent) {
            // For "(1.60,418.00) : (1.00)" this gives "(1.60,418.00)" and "(1.00)". A line without
            // ":" has no data[1] and throws ArrayIndexOutOfBoundsException.
            String[] data = Arrays.stream(line.split(":"))
                    .filter(l -> !l.isEmpty())
                    .map(String::trim)
                    .toArray(String[]::new);

            sample = extract(data[0]);
            sampleOutput = extract(data[1]);

            samples[i] = sample;
            samplesOutput[i] = sampleOutput;

            i++;
        }

        return new DataSet(samples, samplesOutput);
    }

    /**
     * Rows are preallocated with n and m columns. Tokens past n+m are ignored, and a line with
     * fewer tokens throws ArrayIndexOutOfBoundsException.
     */
    public static DataSet createDataSetFrom(@Nonnull File file, @Nonnegative int n, @Nonnegative int m) throws IOException {

        List<String> fileContent = readLines(file);

        int numberOfSamples = fileContent.size();
        double[][] samples = new double[numberOfSamples][n];
        double[][] samplesOutput = new double[numberOfSamples][m];

        int i = 0;

        // Each line holds n sample values followed by m output values, separated by whitespace.
        for (String line : fileContent) {
            String[] data = Arrays.stream(line.split("\\s+"))
                    .filter(l -> !l.isEmpty())
                    .map(String::trim)
                    .toArray(String[]::new);

            for (int j = 0; j < n; j++) {
                samples[i][j] = Double.parseDouble(data[j]);
            }
            for (int j = 0; j < m; j++) {
                samplesOutput[i][j] = Double.parseDouble(data[n + j]);
            }

            i++;
        }

        return new DataSet(samples, samplesOutput);
    }

    // (1,0) -> 1.00 0.00
    private static double[] extract(String data) {

        // Parentheses become spaces and the ends are trimmed, which leaves only commas as
        // separators.
        data = data.replace('(', ' ').replace(')', ' ').trim();

        return Arrays.stream(data.split(","))
                .filter(l -> !l.isEmpty())
                .map(String::trim)
                .mapToDouble(Double::parseDouble)
                .toArray();
    }

    /**
     * Slides a window one step at a time. Window i takes sampleSize values from index i as the
     * sample and the next sampleOutputSize values as the output, giving limit - sampleSize
     * windows. For {1,2,3,4,5}, sizes 2 and 1 and limit 4, this yields {1,2}->{3} and {2,3}->{4}.
     * inputData must hold at least limit + sampleOutputSize - 1 values.
     */
    public static IDataSet createSequenceDataSetFrom(double[] inputData, int sampleSize, int sampleOutputSize,
                                                     int limit) throws IOException {

        double[][] samples = new double[limit - sampleSize][sampleSize];
        double[][] samplesOutput = new double[limit - sampleSize][sampleOutputSize];

        for (int i = 0; i < limit - sampleSize; i++) {
            for (int j = 0; j < sampleSize; j++) {
                samples[i][j] = inputData[i + j];
            }

            for (int j = 0; j < sampleOutputSize; j++) {
                samplesOutput[i][j] = inputData[i + j + sampleSize];
            }
        }

        return new DataSet(samples, samplesOutput);
    }

    /**
     * Each line is a comma-separated row, and rows keep their own length, so the matrix may be
     * jagged.
     */
    public static double[][] loadMatrix(File file) throws IOException {
        List<String> fileLines = readLines(file);

        int rowsCount = fileLines.size();
        double[][] matrixData = new double[rowsCount][];

        for (int i = 0; i < rowsCount; i++) {
            String line = fileLines.get(i);

            String[] input = Arrays.stream(line.split(","))
                    .filter(l -> !l.isEmpty())
                    .map(String::trim)
                    .toArray(String[]::new);

            matrixData[i] = Arrays.stream(input)
                    .mapToDouble(Double::parseDouble)
                    .toArray();

        }

        return matrixData;
    }

    /**
     * Lines are trimmed and then the empty ones dropped, so a whitespace-only line is skipped.
     */
    private static List<String> readLines(File file) throws IOException {
        return Files.readAllLines(file.toPath()).stream()
                .map(String::trim)
                .filter(l -> !l.isEmpty())
                .collect(Collectors.toList());
    }
}

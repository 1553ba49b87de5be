/*
 * Loads small files written to a temporary folder through each DataSetLoader entry point. It
 * covers whitespace-split lines with class labels, parenthesised sample:output pairs, fixed counts
 * of sample and output values, comma-separated matrices and sliding windows over a series. It
 * checks which lines are skipped and which malformed lines throw.
 */
package dataset.handeling;

import static org.junit.jupiter.api.Assertions.*;

import dataModels.Pair;

import dataset.ClassificationDataSet;
import dataset.DataSet;
import dataset.IDataSet;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataSetLoaderTest {

    @TempDir
    Path folder;

    /**
     * Each argument becomes one line of a fresh file in the temporary folder.
     */
    private File write(String... lines) throws IOException {
        return Files.write(Files.createTempFile(folder, "data", ".txt"), List.of(lines)).toFile();
    }

    @Test
    void classLabelsBecomeOneHotOutputsInOrderOfFirstAppearance() throws IOException {
        // The last line is blank and is skipped, leaving three samples. The double space in "3  4
        // a" still yields two values. Class b appears first, so it gets index 0 and the one-hot
        // vector (1, 0).
        ClassificationDataSet set = DataSetLoader.createClassificationDataSetFrom(write("1 2 b", "3  4 a", "5 6 b", "   "));

        assertEquals(3, set.getSampleCount());
        assertArrayEquals(new double[]{3, 4}, set.getSample(1));
        assertArrayEquals(new double[]{1, 0}, set.getOutputForSample(2));
        assertArrayEquals(new double[]{0, 1}, set.getOutputForSample(1));
        assertEquals(List.of("b", "a"), new ArrayList<>(set.getAllClassNames()));
        assertEquals("a", set.getClassFor(new double[]{0, 1}));
        assertArrayEquals(new double[]{1, 0}, set.getSampleOutputFor("b"));
        // An output vector that matches no class gives null rather than an exception.
        assertNull(set.getClassFor(new double[]{1, 1}));

        // The iterator's pairs hold the output on the left and the sample on the right.
        Pair<double[], double[]> first = set.iterator().next();
        assertArrayEquals(new double[]{1, 0}, first.left());
        assertArrayEquals(new double[]{1, 2}, first.right());
    }

    @Test
    void pairLinesBecomeADataSetAndALineWithoutColonFails() throws IOException {
        // The blank middle line is skipped, and spaces around the colon are tolerated.
        DataSet set = DataSetLoader.createDataSetFrom(write("(1.60,418.00) : (1.00)", "", "(6.4,470):(2,3)"));

        assertEquals(2, set.getSampleCount());
        assertArrayEquals(new double[]{1.6, 418}, set.getSample(0));
        assertArrayEquals(new double[]{1}, set.getOutputForSample(0));
        assertArrayEquals(new double[]{2, 3}, set.getOutputForSample(1));

        File noColon = write("(1,2)");
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> DataSetLoader.createDataSetFrom(noColon));
    }

    @Test
    void linesOfSampleAndOutputValuesSplitOnWhiteSpace() throws IOException {
        // Values split on both tabs and spaces. Only the first two values become the sample and
        // the next one the output, so the trailing 9 on the first line is not part of either.
        DataSet set = DataSetLoader.createDataSetFrom(write("1 2\t3 9", "4  5 6"), 2, 1);

        assertArrayEquals(new double[]{1, 2}, set.getSample(0));
        assertArrayEquals(new double[]{3}, set.getOutputForSample(0));
        assertArrayEquals(new double[]{4, 5}, set.getSample(1));
        assertArrayEquals(new double[]{6}, set.getOutputForSample(1));

        // A line with fewer values than two sample values plus one output throws
        // ArrayIndexOutOfBoundsException.
        File tooShort = write("1 2");
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> DataSetLoader.createDataSetFrom(tooShort, 2, 1));
    }

    @Test
    void commaSeparatedMatrixRowsKeepTheirLengths() throws IOException {
        // Each row keeps its own length, a space after a comma is tolerated, and the blank line is
        // dropped.
        double[][] matrix = DataSetLoader.loadMatrix(write("1, 2,3", "4", "  "));

        assertArrayEquals(new double[][]{{1, 2, 3}, {4}}, matrix);
    }

    @Test
    void slidingWindowsOverASeries() throws IOException {
        // The windows slide by one: the second sample starts at the series' second value, [2, 3],
        // and its output is the value after it, 4. With the arguments 2, 1 and 4, two samples
        // result.
        IDataSet set = DataSetLoader.createSequenceDataSetFrom(new double[]{1, 2, 3, 4, 5}, 2, 1, 4);

        assertEquals(2, set.getSampleCount());
        assertArrayEquals(new double[]{2, 3}, set.getSample(1));
        assertArrayEquals(new double[]{4}, set.getOutputForSample(1));
    }
}

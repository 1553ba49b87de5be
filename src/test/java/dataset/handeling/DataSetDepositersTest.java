/*
 * Builds one two-sample classification set and compares the text written by each DataSetDepositers
 * method, in plain, CSV and class-table form. A helper captures the output as a string. The first
 * sample's output is class y's vector and the second's is class x's, so the label and one-hot
 * columns can be told apart.
 */
package dataset.handeling;

import static org.junit.jupiter.api.Assertions.*;

import dataset.ClassificationDataSet;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

class DataSetDepositersTest {

    /**
     * Named after the class names that map to them: x is (1, 0) and y is (0, 1).
     */
    private final double[] x = {1, 0};
    private final double[] y = {0, 1};
    private final ClassificationDataSet set = new ClassificationDataSet(
            new double[][]{{1, 2}, {3, 4}}, new double[][]{y, x}, classes());

    /**
     * A LinkedHashMap keeps x before y. The index labels and the order of the class table below
     * rely on that insertion order.
     */
    private LinkedHashMap<String, double[]> classes() {
        LinkedHashMap<String, double[]> classes = new LinkedHashMap<>();
        classes.put("x", x);
        classes.put("y", y);
        return classes;
    }

    /**
     * Writes through an auto-flushing PrintStream into memory. The platform line separator is
     * turned into \n so the expected strings hold on any system.
     */
    private static String print(Consumer<PrintStream> depositer) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        depositer.accept(new PrintStream(bytes, true));
        return bytes.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    void samplesAndOutputsAsText() {
        assertEquals("(1.0,2.0):(0.0,1.0)\n(3.0,4.0):(1.0,0.0)\n", print(out -> DataSetDepositers.deposit(set, out)));
        assertEquals("1.0,2.0\n3.0,4.0\n", print(out -> DataSetDepositers.depositSamplesOnly(set, out)));
        assertEquals("0.0,1.0\n1.0,0.0\n", print(out -> DataSetDepositers.depositSamplesOutputOnly(set, out)));
        assertEquals("1.0,2.0,0.0,1.0\n3.0,4.0,1.0,0.0\n", print(out -> DataSetDepositers.depositToCSV(set, out)));
    }

    @Test
    void classificationCsvClassTableAndLabels() {
        // With true, the one-hot output is written before the sample; with false, the class index
        // is written instead, so the first sample, which has class y, gets 1.
        assertEquals("0,1,1.0,2.0\n1,0,3.0,4.0\n", print(out -> DataSetDepositers.depositToCSV(set, out, true)));
        assertEquals("1,1.0,2.0\n0,3.0,4.0\n", print(out -> DataSetDepositers.depositToCSV(set, out, false)));
        // Index labels follow insertion order: x is 0 and y is 1.
        assertEquals("x=1,0\ny=0,1\n", print(out -> DataSetDepositers.depositClassificationMeta(set, out, true)));
        assertEquals("x=0\ny=1\n", print(out -> DataSetDepositers.depositClassificationMeta(set, out, false)));
        // Each row starts with the class name that the sample's output vector maps to.
        assertEquals("y,1.0,2.0\nx,3.0,4.0\n", print(out -> DataSetDepositers.depositClassificationSetToCSV(set, out)));
    }
}

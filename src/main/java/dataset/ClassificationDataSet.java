/*
 * Adds to the plain sample and output arrays a map from class name to output vector, kept in
 * insertion order. Lookups go both ways: name to vector by map key, and vector to name by scanning
 * for an entry with equal content.
 */
package dataset;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ClassificationDataSet extends DataSet {

    @Nonnull
    private final LinkedHashMap<String, double[]> classToSampleOutput;

    public ClassificationDataSet(@Nonnull double[][] samples, @Nonnull double[][] samplesOutput,
                                 @Nonnull LinkedHashMap<String, double[]> classToSampleOutput) {
        super(samples, samplesOutput);

        this.classToSampleOutput = classToSampleOutput;
    }

    /**
     * Compares contents with Arrays.equals, so a freshly built vector still matches. The first
     * entry in insertion order wins, and null comes back when none match.
     */
    @CheckForNull
    public String getClassFor(@Nonnull double[] sampleOutput) {

        for (Map.Entry<String, double[]> entry : classToSampleOutput.entrySet()) {
            if (Arrays.equals(entry.getValue(), sampleOutput)) {
                return entry.getKey();
            }
        }

        return null;
    }

    @Nonnull
    public double[] getSampleOutputFor(@Nonnull String className) {
        // returns null if the specified class does not exist
        return classToSampleOutput.get(className);
    }

    /**
     * Returns a new set, so changes to it do not touch the map.
     */
    @Nonnull
    public LinkedHashSet<String> getAllClassNames() {
        return new LinkedHashSet<>(classToSampleOutput.keySet());
    }

    @Nonnull
    public LinkedHashMap<String, double[]> getClassToSampleOutput() {
        return classToSampleOutput;
    }
}

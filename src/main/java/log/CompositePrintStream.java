/*
 * Fans print, println, write, format, printf and append calls out to a growable list of
 * PrintStreams, in the order they were added, so one stream handle can feed several outputs at
 * once. Providers live in the first filledSize slots of an array; addOutputProvider and
 * removeOutputProvider keep that prefix packed, and each forwarding loop walks only that prefix.
 * Calls that return a PrintStream return the composite itself, so chained calls keep fanning out.
 * Error-flag methods are not supported.
 */
package log;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Locale;

import javax.annotation.Nonnull;

public class CompositePrintStream extends PrintStream {

    /**
     * Backing array; slots at or beyond filledSize are spare capacity that the forwarding loops do
     * not read.
     */
    @Nonnull
    private PrintStream[] outputProviders;
    /**
     * Count of live providers, which is also the index of the next free slot.
     */
    private int filledSize;

    /**
     * Copies the given providers into a fresh array twice their number, so later changes to the
     * caller's array do not reach this stream. The superclass wraps System.out, so any inherited
     * method not overridden here writes there instead of to the providers.
     */
    public CompositePrintStream(final PrintStream[] outputProviders) {
        super(System.out);
        this.filledSize = outputProviders.length;
        this.outputProviders = new PrintStream[filledSize * 2];
        System.arraycopy(outputProviders, 0, this.outputProviders, 0, filledSize);
    }

    public CompositePrintStream(final Collection<PrintStream> outputProviders) {
        this(outputProviders.toArray(new PrintStream[outputProviders.size()]));
    }

    /**
     * Doubles the array when adding would leave no spare slot: with length 4 and 3 live, 3+1>=4,
     * so it becomes length 8 before the new provider goes into slot 3. Math.max(2, …) covers a
     * composite built from zero providers, whose array has length 0. A provider added twice
     * receives each call twice.
     */
    public CompositePrintStream addOutputProvider(final PrintStream outputProvider) {
        if (filledSize + 1 >= outputProviders.length) {
            final PrintStream[] newOutputProviders = new PrintStream[Math.max(2, outputProviders.length * 2)];
            System.arraycopy(outputProviders, 0, newOutputProviders, 0, filledSize);
            outputProviders = newOutputProviders;
        }
        outputProviders[filledSize] = outputProvider;
        filledSize++;
        return this;
    }

    /**
     * Removes only the first provider equal to the argument and shifts the later ones left by one
     * to keep the live prefix packed; an absent provider leaves the list unchanged.
     */
    public CompositePrintStream removeOutputProvider(final PrintStream outputProvider) {

        int index = -1;
        for (int i = 0; i < filledSize; i++) {
            if (outputProviders[i].equals(outputProvider)) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            System.arraycopy(outputProviders, index + 1, outputProviders, index, filledSize - index - 1);
            filledSize--;
        }

        return this;
    }

    /**
     * Each forwarding loop calls providers in insertion order; if one throws, the providers after
     * it do not receive that call.
     */
    @Override
    public PrintStream append(char c) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].append(c);
        return this;
    }

    @Override
    public PrintStream append(final CharSequence csq) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].append(csq);
        return this;
    }

    @Override
    public PrintStream append(final CharSequence csq, final int start, final int end) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].append(csq, start, end);
        return this;
    }

    /**
     * No error flag is kept for the composite, so checkError, clearError and setError throw
     * UnsupportedOperationException; error state exists only in the individual providers.
     */
    @Override
    public boolean checkError() {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void clearError() {
        throw new UnsupportedOperationException();
    }

    /**
     * Closes each live provider but leaves them in the list; the System.out held by the superclass
     * is not closed here.
     */
    @Override
    public void close() {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].close();
    }

    @Override
    public void flush() {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].flush();
    }

    @Override
    public PrintStream format(final Locale l, final String format, final Object... args) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].format(l, format, args);
        return this;
    }

    @Override
    public PrintStream format(final String format, final Object... args) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].format(format, args);
        return this;
    }

    @Override
    public void println(final boolean x) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].println(x);
    }

    @Override
    public void println(final char[] x) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].println(x);
    }

    @Override
    public void println(final float x) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].println(x);
    }

    @Override
    public void println(final double x) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].println(x);
    }

    @Override
    public void println(final char x) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].println(x);
    }

    @Override
    public void println() {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].println();
    }

    @Override
    public PrintStream printf(final Locale l, final String format, final Object... args) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].printf(l, format, args);
        return this;
    }

    @Override
    public PrintStream printf(final String format, final Object... args) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].printf(format, args);
        return this;
    }

    @Override
    public void print(final char[] s) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].print(s);
    }

    @Override
    public void print(final boolean b) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].print(b);
    }

    @Override
    public void print(final String s) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].print(s);
    }

    @Override
    public void print(final Object obj) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].print(obj);
    }

    @Override
    public void print(final long l) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].print(l);
    }

    @Override
    public void print(final int i) {
        for (int j = 0; j < filledSize; j++)
            outputProviders[j].print(i);
    }

    @Override
    public void print(final float f) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].print(f);
    }

    @Override
    public void print(final double d) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].print(d);
    }

    @Override
    public void print(final char c) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].print(c);
    }

    @Override
    public void println(final int x) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].println(x);
    }

    @Override
    public void println(final long x) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].println(x);
    }

    @Override
    public void println(final Object x) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].println(x);
    }

    @Override
    public void println(final String x) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].println(x);
    }

    @Override
    protected void setError() {
        throw new UnsupportedOperationException();
    }

    /**
     * The only write variant here that declares IOException; an IOException from one provider ends
     * the loop and reaches the caller.
     */
    @Override
    public void write(final byte[] b) throws IOException {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].write(b);
    }

    @Override
    public void write(final byte[] buf, final int off, final int len) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].write(buf, off, len);
    }

    @Override
    public void write(final int b) {
        for (int i = 0; i < filledSize; i++)
            outputProviders[i].write(b);
    }
}

/*
 * Static logger that writes each message, stamped with time, type and thread, to standard output
 * and to a timestamped text file in a configurable folder. The file name is fixed on first use
 * through a Lazy holder, and the stream is opened at the first message. To start a new file, call
 * close and then reset. Helpers prune old entries from the folder and remove it when it is empty.
 */
package log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Supplier;
import java.util.stream.Stream;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.swing.JOptionPane;

import utilities.lazy.Lazy;

public class Log {


    public static enum Type {
        Plain, Warning, Error
    }


    private Log() {
    }

    /**
     * When true, addMessage and addError return at once without printing or writing.
     */
    private static boolean disabled = false;

    public static void setDisabled(final boolean disabled) {
        Log.disabled = disabled;
    }

    /**
     * Sorts every entry in the log location newest first by creation time, keeps numberToKeep of
     * them and deletes the rest, whether or not they are log files; with 5 entries and
     * numberToKeep 2, the three oldest go. An IOException in the stream is rethrown wrapped in
     * RuntimeException.
     */
    public static void deleteAllExceptLast(@Nonnegative final int numberToKeep) throws IOException {
        try (final Stream<Path> paths = Files.list(Paths.get(fileLocation))) {
            paths
                .sorted((p1, p2) -> {
                    try {
                        final FileTime time1 = Files.readAttributes(p1, BasicFileAttributes.class).creationTime();
                        final FileTime time2 = Files.readAttributes(p2, BasicFileAttributes.class).creationTime();
                        return -1 * time1.compareTo(time2);
                    } catch (final IOException e) {
                        throw new RuntimeException(e);
                    }
                })
                .skip(numberToKeep)
                .forEach(path -> {
                    try {
                        Files.delete(path);
                    } catch (final IOException e) {
                        throw new RuntimeException(e);
                    }
                });
        }
    }

    /**
     * The folder is the parent of the log file, so this call fixes the file name if none was
     * chosen yet; a folder that still holds entries is left in place.
     */
    public static void deleteFolderIfEmpty() throws IOException {
        final File logFolder = getLogFolder();
        try {
            Files.deleteIfExists(logFolder.toPath());
        } catch(final DirectoryNotEmptyException e) {
            // ignore
        }
    }


    /**
     * Creates the directory if needed; on failure it restores the old location, logs the error and
     * shows a dialog.
     */
    public static synchronized void setFileLocation(@Nonnull final String fileLocation) {
        final String oldLocation = Log.fileLocation;
        try {
            Log.fileLocation = fileLocation;
            final Path fileLocationAsPath = Paths.get(fileLocation);
            if (!Files.exists(fileLocationAsPath))
                Files.createDirectories(fileLocationAsPath);
        } catch (final IOException e) {
            Log.fileLocation = oldLocation;
            Log.addError(e);
            JOptionPane.showMessageDialog(null, "Could not set log location to: " + fileLocation + " Log location set to: " + oldLocation, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    public static String getFileLocation() {
        return Log.fileLocation;
    }

    @Nonnull
    public static File getLogFile() {
        return logFile.getOrThrow();
    }

    @Nonnull
    public static File getLogFolder() {
        return logFile.getOrThrow().getParentFile();
    }


    /**
     * Replaces only the name holder; a stream that is already open keeps writing to the old file
     * until close runs.
     */
    public static void reset() {
        logFile = new Lazy<>(fileSupplier);
    }


    @Nonnull
    private static String fileLocation = System.getProperty("user.dir");
    @Nonnull
    private final static SimpleDateFormat formatter = new SimpleDateFormat("kk-mm-ss___dd-MM-yy");
    /**
     * Builds the path from fileLocation at the moment the name is first resolved, not when this
     * supplier is created.
     */
    @Nonnull
    private final static Supplier<File> fileSupplier = () -> new File(Log.fileLocation + File.separator + "log_" + formatter.format(new Date()) + ".txt");
    @Nonnull
    private static Lazy<File> logFile = new Lazy<File>(fileSupplier);
    @CheckForNull
    private static OutputStream fileOutputStream = null;

    /**
     * Opens the file at first need; FileOutputStream starts the file empty and replaces any
     * existing contents.
     */
    private synchronized static OutputStream getFileWriter() throws IOException {
        if (fileOutputStream == null) {
            fileOutputStream = new FileOutputStream(logFile.get());
        }
        return fileOutputStream;
    }

    /**
     * Exceptions during formatting or writing are printed and swallowed, not passed to the caller.
     */
    public synchronized static void addMessage(final String s, final Type t) {
        if (disabled) return;
        try {
            final String line = "Time: " + Log.formatter.format(new Date()) + " \"" + s + "\""
                    + " Type:" + t
                    + " Thread: " + Thread.currentThread().getName() +
                    "\n";
            System.out.println(line);
            final OutputStream out = getFileWriter();
            out.write(line.getBytes(Charset.forName("UTF-8")));
            out.flush();
        } catch(final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the message line first and the full stack trace second, both as Error; a null message
     * appears as the text null.
     */
    public synchronized static void addError(final Throwable exception) {
        if (disabled) return;
        Log.addMessage(exception.getMessage(), Type.Error);
        final StringWriter sw = new StringWriter();
        exception.printStackTrace(new PrintWriter(sw));
        Log.addMessage(sw.toString(), Type.Error);
    }

    /**
     * Clearing the field lets a later message reopen the same file name, which starts it empty
     * unless reset ran first.
     */
    public synchronized static void close() throws Exception {
        if (Log.fileOutputStream != null) {
            Log.fileOutputStream.close();
            Log.fileOutputStream = null;
        }
    }
}

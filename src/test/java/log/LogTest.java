/*
 * Drives the static Log into a temporary folder. It checks the file name, the format of messages
 * and errors, that writes made while disabled are dropped, and that old files are deleted before
 * the emptied folder itself.
 */
package log;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogTest {

    @TempDir
    Path folder;

    /**
     * Log keeps static state, so each test first closes it, enables it, points it at a fresh
     * folder and resets it.
     */
    @BeforeEach
    void logIntoTheTemporaryFolder() throws Exception {
        Log.close();
        Log.setDisabled(false);
        Log.setFileLocation(folder.resolve("logs").toString());
        Log.reset();
    }

    @Test
    void messagesAndErrorsGoToATimeStampedFileUnlessDisabled() throws Exception {
        Log.addMessage("hello", Log.Type.Warning);
        Log.addError(new IllegalStateException("broken"));
        Log.setDisabled(true);
        Log.addMessage("dropped", Log.Type.Plain);
        Log.setDisabled(false);
        Log.close();

        File file = Log.getLogFile();
        assertEquals(folder.resolve("logs").toFile(), file.getParentFile());
        // The name is log_ followed by two groups of three two-digit fields, such as
        // log_12-34-56___12-34-56.txt.
        assertTrue(file.getName().matches("log_\\d\\d-\\d\\d-\\d\\d___\\d\\d-\\d\\d-\\d\\d\\.txt"));
        String text = Files.readString(file.toPath());
        // A message is written in quotes, followed by its type.
        assertTrue(text.contains("\"hello\" Type:Warning"));
        assertTrue(text.contains("\"broken\" Type:Error"));
        // An error adds both its message line and the exception's own text.
        assertTrue(text.contains("java.lang.IllegalStateException: broken"));
        assertFalse(text.contains("dropped"));
    }

    @Test
    void oldLogsAndThenTheEmptyFolderAreRemoved() throws Exception {
        Path logs = folder.resolve("logs");
        // Files.writeString does not create folders, so these writes need the folder that reset
        // set up.
        Files.writeString(logs.resolve("a.txt"), "a");
        Files.writeString(logs.resolve("b.txt"), "b");

        // Whatever the folder holds, keeping the last two leaves exactly two files, so the folder
        // is not empty and survives.
        Log.deleteAllExceptLast(2);
        assertEquals(2, logs.toFile().list().length);
        Log.deleteFolderIfEmpty();
        assertTrue(Files.exists(logs));

        Log.deleteAllExceptLast(0);
        Log.deleteFolderIfEmpty();
        assertFalse(Files.exists(logs));
    }
}

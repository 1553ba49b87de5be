/*
 * Checks the tag autocomplete field. A typed prefix is completed with the first tag that matches
 * it, and the completed part is selected. The up and down keys move between the matching tags, and
 * close removes the key listener. Typing over a selection in the middle of the text keeps what
 * follows it.
 */
package ui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.TreeSet;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class AnnotationHolderTest {

    private final AnnotationHolder.TagAutoCompleteTextField field =
            new AnnotationHolder.TagAutoCompleteTextField(new TreeSet<>(List.of("bus", "car", "cat")));
    /**
     * The field's own completion listener, called directly by the helpers below.
     */
    private final KeyListener listener = field.getKeyListeners()[0];

    private void type(char c) throws Exception {
        listener.keyTyped(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
        // An empty invokeAndWait blocks until the event thread has run whatever the listener
        // queued, so the assertions see the updated text.
        SwingUtilities.invokeAndWait(() -> {
        });
    }

    private void press(int keyCode) throws Exception {
        listener.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
        SwingUtilities.invokeAndWait(() -> {
        });
    }

    @Test
    void typedPrefixIsCompletedWithTheRestSelected() throws Exception {
        type('c');
        // c matches car and cat in sorted order, so car comes first, and the typed c stays
        // unselected.
        assertEquals("car", field.getText());
        assertEquals("ar", field.getSelectedText());

        type('a');
        assertEquals("car", field.getText());
        assertEquals("r", field.getSelectedText());

        // Up moves from car to cat and back again, and down returns to cat.
        press(KeyEvent.VK_UP);
        assertEquals("cat", field.getText());
        assertEquals("t", field.getSelectedText());
        press(KeyEvent.VK_UP);
        assertEquals("car", field.getText());
        press(KeyEvent.VK_DOWN);
        assertEquals("cat", field.getText());

        field.close();
        // After close the field holds no key listeners.
        assertEquals(0, field.getKeyListeners().length);
    }

    @Test
    void aLetterTypedOverAMiddleSelectionKeepsTheTextAfterIt() throws Exception {
        field.setText("cxt");
        field.select(1, 2);
        // The a replaces only the selected x, and the t after it survives.
        type('a');
        assertEquals("cat", field.getText());

        field.setText("bxs");
        field.select(1, 2);
        type('u');
        assertEquals("bus", field.getText());
    }
}

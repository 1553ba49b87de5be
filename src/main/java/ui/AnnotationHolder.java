/*
 * Declares the contract for objects that carry a sorted tag set and a free-text description, and
 * supplies a text field that autocompletes tags from a given sorted set. The field's key listener
 * keeps its own copy of the text the user actually typed and asks PCollections.findCompletions for
 * matching tags. It then shows the chosen match with the untyped remainder selected, so the next
 * keystroke replaces that suffix. Up and down cycle through the matches, and close detaches the
 * listener.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import utilities.PCollections;

public interface AnnotationHolder
{
	TreeSet<String> getTagSet();

	List<String> getTags();

	boolean doesTagExist(String tagName);

	void addTag(String tag) throws Exception;

	void removeTag(String tag) throws Exception;

	void clearTags() throws Exception;

	String getDescription();

	void setDescription(String description) throws Exception;

	void clearDescription() throws Exception;

	void appendToDescription(String description) throws Exception;

	class TagAutoCompleteTextField extends JTextField implements AutoCloseable
	{
		private KeyListener keyListener;

		@SuppressWarnings("serial")
		public TagAutoCompleteTextField(TreeSet<String> periodTagsInUse)
		{
			setLayout(new BorderLayout());


			keyListener = new KeyAdapter()
			{
				// State shared by the key handlers: the current matches, the typed prefix without
				// the suggested suffix, and the index of the match on display.
				private List<String> autoCompleteOptions;
				private String actualText;
				private int counter = 0;
				private int autoCompleteSize = 0;

				@Override 
				public void keyPressed(KeyEvent e)
				{
					int keyCode = e.getKeyCode();

					if (keyCode == KeyEvent.VK_UP && autoCompleteSize != 0)
					{
						// Wraps forward: with 3 matches, index 2 goes to 0.
						counter = (1 + counter) % autoCompleteSize;

						updateUI();
					}
					else if (keyCode == KeyEvent.VK_DOWN && autoCompleteSize != 0)
					{
						counter--;

						// Wraps backward: from 0 with 3 matches, the index becomes 2.
						counter = counter < 0 ? autoCompleteSize - 1 : counter;


						updateUI();
					}
					else if (keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_RIGHT)
					{
						// Moving the caret takes whatever the field now shows as the new typed
						// prefix and recomputes the matches.
						actualText = TagAutoCompleteTextField.this.getText();


						resetParameters();
					}
					else if (keyCode == KeyEvent.VK_BACK_SPACE)
					{
						actualText = TagAutoCompleteTextField.this.getText();
						// The prefix is the field text minus its last character, so "ab" becomes
						// "a"; an empty field stays empty.
						if (!actualText.isEmpty())
							actualText = actualText.substring(0, actualText.length() - 1);


						resetParameters();
					}

				}

				@Override
				public void keyTyped(KeyEvent e)
				{
					char c = e.getKeyChar();

					// Characters other than letters, digits and space only refresh the match list
					// and leave actualText unchanged.
					if (!Character.isLetterOrDigit(c) && c != ' ')
					{
						resetParameters();
						return;
					}

					// typed character replaces the selected completion or is appended to the text
					{
						String selected = TagAutoCompleteTextField.this.getSelectedText();

						if (selected != null && !selected.isEmpty())
						{
							// The selection bounds are ordered so that start is never greater than
							// end before the field text is sliced; the character replaces the
							// selection and the text after it is kept.
							int start = TagAutoCompleteTextField.this.getSelectionStart();
							int end = TagAutoCompleteTextField.this.getSelectionEnd();

							if (start > end)
							{
								int t = start;
								start = end;
								end = t;
							}

							String text = TagAutoCompleteTextField.this.getText();
							actualText = text.substring(0, start) + c + text.substring(end);

						}
						else
						{
							actualText = TagAutoCompleteTextField.this.getText() + e.getKeyChar();
						}
					}


					resetParameters();
					updateUI();
				}

				private void resetParameters()
				{

					// Matches are recomputed from the whole tag set on every call, and the shown
					// index goes back to the first match.
					autoCompleteOptions = PCollections.findCompletions(periodTagsInUse, actualText);
					autoCompleteSize = autoCompleteOptions.size();

					counter = 0;
				}

				private void updateUI()
				{
					// With no matches nothing is changed, so the field keeps whatever Swing itself
					// entered.
					String autoComplete = autoCompleteSize != 0 ? autoCompleteOptions.get(counter) : null;


					if (autoComplete != null)
					{
						// Deferred with invokeLater so it runs after the current key event has
						// been handled. It sets the full match and selects from the end of the
						// typed prefix to the end of the match: prefix "ca" with match "cat"
						// selects "t".
						SwingUtilities.invokeLater(() ->
						{
							TagAutoCompleteTextField.this.setText(autoComplete);
							TagAutoCompleteTextField.this.setCaretPosition(actualText.length());
							TagAutoCompleteTextField.this.setSelectionStart(actualText.length());
							TagAutoCompleteTextField.this.setSelectionEnd(autoComplete.length());
						});
					}
				}
			};

			this.addKeyListener(keyListener);
		}

		@Override
		public void close()
		{
			// Removes the listener added in the constructor; the field then behaves as a plain
			// text field.
			this.removeKeyListener(keyListener);
		}
	}
}

/*
 * One-method callback; implementers get each letter change as a String plus a float size.
 */
package pirate.reader.widget;

/**
 * Told which letter a finger is on in a LetterNaviView, with the strip's letter height unit.
 */
public interface LetterSelectListener {
	void onLetterSelected(String letter, float letterHeight);
}

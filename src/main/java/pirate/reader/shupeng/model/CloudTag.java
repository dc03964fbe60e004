/*
 * Serializable tag-cloud entry whose server fields are plain strings, with int fields holding its
 * colour, text size and coordinates. measure changes the given paint's text size as a side effect.
 */
package pirate.reader.shupeng.model;

import android.graphics.Paint;

import java.io.Serializable;

/**
 * One tag of the tag cloud: name, link and book count as the server sends them, plus the place and
 * look NavView gives it.
 */
public final class CloudTag implements Serializable {

	private static final long serialVersionUID = 1L;
	public String name;
	public String url;
	public String count;
	public int color;
	public int textSize;
	public int baseline;
	public int top;
	public int bottom;
	public int left;
	public int right;
	public int startX;
	public int startY;

	/**
	 * Right edge of the tag's text drawn in its own text size.
	 */
	public float measure(Paint paint) {
		paint.setTextSize(textSize);
		// With left 20 and a name that measures 64 pixels, this returns 84.
		return left + paint.measureText(name);
	}
}

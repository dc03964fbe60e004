package pirate.reader.serial;

import java.io.Serializable;

/**
 * Serializable so it can travel as an intent extra.
 */
public final class ChapterInfo implements Serializable {
	/**
	 * Keep fixed so serialized instances still read back after field changes.
	 */
	private static final long serialVersionUID = -919214184990912672L;
	public String title;
	public String url;
	public String startMark;
	public String endMark;
	// 0: chapter with a link, 1: chapter without a link, 2: header row
	public int kind;

	/**
	 * kind defaults to 0, a chapter with a link.
	 */
	public ChapterInfo(String title, String url) {
		this.title = title;
		this.url = url;
	}

}

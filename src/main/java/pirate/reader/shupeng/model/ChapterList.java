package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

public final class ChapterList implements Serializable {
	
	private static final long serialVersionUID = 7251369825951974202L;
	/**
	 * total is stored apart and never checked against chapters.size().
	 */
	public int total;
	public List chapters;
}

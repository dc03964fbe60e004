package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

public final class Chapter implements Serializable {
	
	private static final long serialVersionUID = 1558056474162157987L;
	public String title;
	public int index;
	/**
	 * Raw list; the element type is fixed by whoever fills it.
	 */
	public List sections;
}

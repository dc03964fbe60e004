package pirate.reader.shupeng.model;

import java.io.Serializable;

public final class SearchResult implements Serializable {

	private static final long serialVersionUID = -300422827977414043L;
	public String keyword;
	public int total;
	/**
	 * page and total are plain ints; no range is enforced here.
	 */
	public int page;
}

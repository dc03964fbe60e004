package pirate.reader.shupeng.model;

import java.io.Serializable;

public final class BookDetail2 implements Serializable {

	private static final long serialVersionUID = -5339263217315665923L;
	public String title;
	public String author;
	public String intro;
	public String category;
	/**
	 * updateTime stays as text; this class never parses it into a date.
	 */
	public String updateTime;
	public String cover;
}

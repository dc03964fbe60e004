package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

public final class BookInfo implements Serializable {

	private static final long serialVersionUID = -3469458620124089334L;
	public String title;
	public String author;
	public String publisher;
	public String cover;
	public String intro;
	public List chapters;
	/**
	 * pageCount is independent of chapters; nothing here keeps them consistent.
	 */
	public int pageCount;
}

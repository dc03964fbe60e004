/*
 * Plain holder for one hot-list book: public String fields that stay null until set, read and
 * written directly, with no checks or conversion.
 */
package pirate.reader.shupeng.model;

import java.io.Serializable;

/**
 * One entry of the hot book list (bookid, name, url, channel, mode, thumb).
 */
public final class HotBook implements Serializable {

	private static final long serialVersionUID = -5339263217315665923L;
	public String id;
	public String name;
	public String url;
	public String category;
	/**
	 * status stays as the text the server sends, such as 连载 or 完结.
	 */
	public String status;
	public String cover;
}

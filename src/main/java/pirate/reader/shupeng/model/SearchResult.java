package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

/**
 * A search reply: how many links and books match, and the matching books.
 */
public final class SearchResult implements Serializable {

	/**
	 * Same UID as ListHolder; serialization compares it only within one class.
	 */
	private static final long serialVersionUID = 3778217362272711326L;
	public int total;
	public int linkCount;
	public List items;
}

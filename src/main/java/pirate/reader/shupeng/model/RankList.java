/*
 * Serializable holder for one rank list: identifying strings, a raw books list and a count, all
 * public and set directly with no checks.
 */
package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

public final class RankList implements Serializable {

	private static final long serialVersionUID = -3469458620124089334L;
	public String id;
	public String name;
	public String channel;
	public String type;
	public String mode;
	public List books;
	/**
	 * count is independent of books; nothing here keeps them consistent.
	 */
	public int count;
}

package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

public final class Ranking implements Serializable {

	/**
	 * Same UID as ListHolder; serialization compares it only within Ranking.
	 */
	private static final long serialVersionUID = 3778217362272711326L;
	public int total;
	public int rank;
	public List items;
}

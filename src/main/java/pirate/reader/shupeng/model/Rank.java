package pirate.reader.shupeng.model;

import java.io.Serializable;

public final class Rank implements Serializable {

	/**
	 * Keep stable so stored Rank objects keep deserializing.
	 */
	private static final long serialVersionUID = 7969443929965164378L;
	public String title;
	public int rank;
}

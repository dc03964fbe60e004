/*
 * Serializable tag: a name paired with an integer rank.
 */
package pirate.reader.shupeng.model;

import java.io.Serializable;

public final class Tag implements Serializable {

	private static final long serialVersionUID = -6787576160012804219L;
	public String name;
	public int rank;
}

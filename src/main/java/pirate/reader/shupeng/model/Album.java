/*
 * Serializable record for one album, holding its id, name and count, all as strings.
 */
package pirate.reader.shupeng.model;

import java.io.Serializable;

public final class Album implements Serializable {

	private static final long serialVersionUID = 1324608879738174476L;
	public String count;
	public String name;
	public String id;
}

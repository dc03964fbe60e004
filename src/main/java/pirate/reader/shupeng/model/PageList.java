/*
 * Serializable page of albums, kept as an untyped list, plus an int total count.
 */
package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

public final class PageList implements Serializable {

	private static final long serialVersionUID = 5386884377468337614L;
	public List albums;
	public int total;
}

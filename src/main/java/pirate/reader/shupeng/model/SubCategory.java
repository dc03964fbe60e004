/*
 * Serializable holder for a sub category's name and its cid and scid ids, public fields set
 * directly; both ids read 0 until something sets them.
 */
package pirate.reader.shupeng.model;

import java.io.Serializable;

/**
 * One sub category of a Category, the request parameters that list its books.
 */
public final class SubCategory implements Serializable {

	private static final long serialVersionUID = -300422827977414043L;
	public String name;
	/**
	 * The parent category's id, set by CategoryListActivity; the server does not send it here.
	 */
	public int cid;
	/**
	 * scid and cid are plain ints; no range is enforced here.
	 */
	public int scid;
}

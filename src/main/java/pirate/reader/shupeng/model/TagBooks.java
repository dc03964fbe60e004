/*
 * Serializable holder of one tag's name, count and a raw books list; the fields are public and
 * unchecked, so count and books may disagree.
 */
package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

/**
 * The books under one tag: the tag's name, its book count and one page of its books.
 */
public final class TagBooks implements Serializable {
	
	private static final long serialVersionUID = 1558056474162157987L;
	public String name;
	public int count;
	/**
	 * Raw list; the element type is fixed by whoever fills it.
	 */
	public List books;
}

/*
 * Serializable page of a category listing: count is a separate total, so it may differ from the
 * number of entries in books.
 */
package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

/**
 * The books of one category or sub category: its name, its book count and one page of its books.
 */
public final class CategoryBooks implements Serializable {
	
	/**
	 * Matches BookList's UID; the value is only checked within this class.
	 */
	private static final long serialVersionUID = -1199158352792660093L;
	public int count;
	public String name;
	public List books;

}

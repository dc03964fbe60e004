package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

public final class Book implements Serializable {
	
	/**
	 * Matches BookList's UID; the value is only checked within this class.
	 */
	private static final long serialVersionUID = -1199158352792660093L;
	public int id;
	public String title;
	public List chapters;

}

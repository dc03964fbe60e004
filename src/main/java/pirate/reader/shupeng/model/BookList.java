package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

public final class BookList implements Serializable {

	/**
	 * Same value as CategoryBooks's UID; serialization compares it only within one class.
	 */
	private static final long serialVersionUID = -1199158352792660093L;
	public String id;
	public String name;
	public int count;
	public List items;
}

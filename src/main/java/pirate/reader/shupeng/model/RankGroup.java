/*
 * Serializable holder whose public fields are set directly by callers; nothing here fills ranks or
 * checks id and name.
 */
package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

/**
 * One group of rank lists, such as one site's: its id, its name and the rank lists in it.
 */
public final class RankGroup implements Serializable {

	private static final long serialVersionUID = 5234229892775869117L;
	public String id;
	public String name;
	/**
	 * ranks is a raw List and stays null until filled.
	 */
	public List ranks;
}

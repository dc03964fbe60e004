/*
 * Serializable holder for one page of tags, its public fields set directly by callers; tags is a
 * raw List that stays null until assigned.
 */
package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the tag list: the number of tags in all and this page's CloudTag entries.
 */
public final class TagPage implements Serializable {
	
	private static final long serialVersionUID = 7251369825951974202L;
	/**
	 * total is stored apart and never checked against tags.size().
	 */
	public int total;
	public List tags;
}

package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

public final class Comment implements Serializable {

	private static final long serialVersionUID = 5234229892775869117L;
	public String user;
	public String content;
	/**
	 * replies is a raw List and stays null until filled.
	 */
	public List replies;
}

/*
 * Serializable record of one download option: its index, URL, format, size text, pwd and origin
 * URL.
 */
package pirate.reader.shupeng.model;

import java.io.Serializable;

public final class DownloadLink implements Serializable {

	private static final long serialVersionUID = 7766749127367631086L;
	public int index;
	public String url;
	public String format;
	public String size;
	public String pwd;
	/**
	 * Shown as the source until ResultHandler sets the resolved origin URL, so it starts non-null.
	 */
	public String originUrl = "detecting...";
}

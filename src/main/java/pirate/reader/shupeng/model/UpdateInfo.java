package pirate.reader.shupeng.model;

import java.io.Serializable;

public final class UpdateInfo implements Serializable {

	private static final long serialVersionUID = 7766749127367631086L;
	public int versionCode;
	public String versionName;
	public String url;
	public String size;
	public String changelog;
	public String pwd;
	/**
	 * Shown until a version check replaces it, so status starts non-null.
	 */
	public String status = "detecting...";
}

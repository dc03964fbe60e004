/*
 * An immutable advert record whose getters return the eight constructor values exactly as given,
 * without copying the array.
 */
package cn.waps;

import android.graphics.Bitmap;

/**
 * Stand-in for the cn.waps advertising SDK's advert record (not served): the values it is made with.
 */
public class AdInfo {
	private final String adId;
	private final Bitmap adIcon;
	private final String adName;
	private final String adText;
	private final String version;
	private final String filesize;
	private final String description;
	private final String[] imageUrls;

	public AdInfo(String adId, Bitmap adIcon, String adName, String adText, String version,
			String filesize, String description, String[] imageUrls) {
		this.adId = adId;
		this.adIcon = adIcon;
		this.adName = adName;
		this.adText = adText;
		this.version = version;
		this.filesize = filesize;
		this.description = description;
		this.imageUrls = imageUrls;
	}

	public String getAdId() {
		return adId;
	}

	public Bitmap getAdIcon() {
		return adIcon;
	}

	public String getAdName() {
		return adName;
	}

	public String getAdText() {
		return adText;
	}

	public String getVersion() {
		return version;
	}

	public String getFilesize() {
		return filesize;
	}

	public String getDescription() {
		return description;
	}

	public String[] getImageUrls() {
		return imageUrls;
	}
}

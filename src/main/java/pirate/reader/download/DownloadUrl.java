package pirate.reader.download;

/**
 * Resolved download address and its length in bytes, as returned by Downloader.getDownloadUrl.
 */
public final class DownloadUrl {

	public DownloadUrl() {
	}

	public String url;
	public int length;
}

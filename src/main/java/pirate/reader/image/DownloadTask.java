/*
 * Background job that fetches one image, saves its bytes in the downloader's cache and notifies
 * the downloader's current listener. The finally block always clears the URL from pending, so a
 * failed URL can be requested again.
 */
package pirate.reader.image;

import pirate.reader.net.Downloader;

final class DownloadTask implements Runnable {
	final FileDownloader fd;
	String url;
	int position;
	
	DownloadTask(FileDownloader fd, String url, int position) {
		this.fd = fd;
		this.url = url;
		this.position = position;
	}
	
	public void run() {
		try {
			byte[] data = Downloader.getImageBytes(url);
			if(data != null) {
				fd.cache.save(fd.cache.getPath(url), data);
				fd.listener.onFinished();
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			fd.pending.remove(url);
		}
	}
}

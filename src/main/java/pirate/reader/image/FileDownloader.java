/*
 * Singleton that downloads images into the disk cache on a small thread pool and skips URLs that
 * are already cached or in flight. download marks a URL pending and queues a DownloadTask, which
 * saves the bytes, calls the listener and unmarks the URL. getInstance reuses the one instance but
 * always replaces its listener, so only the latest caller is told about finished downloads.
 */
package pirate.reader.image;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pirate.reader.shupeng.OnFinishedListener;

public final class FileDownloader {
	
	private static FileDownloader instance;
	OnFinishedListener listener;
	/**
	 * Up to 40 tasks wait in the queue. Only when it is full does the pool grow from two threads
	 * to four, and extra threads that stay idle for five seconds are stopped.
	 */
	ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 4, 5, TimeUnit.SECONDS, 
			new ArrayBlockingQueue<Runnable>(40), new ThreadPoolExecutor.DiscardOldestPolicy() {
				@Override
				public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
					// the oldest waiting url is dropped, so it may be asked for again
					if(!e.isShutdown()) {
						Runnable oldest = e.getQueue().poll();
						if(oldest != null) {
							// The cast relies on the queue holding only DownloadTask objects;
							// unmarking the dropped URL lets a later download call queue it again.
							pending.remove(((DownloadTask) oldest).url);
						}
						e.execute(r);
					}
				}
			});
	ImageCache cache = new ImageCache();
	List pending = Collections.synchronizedList(new ArrayList());
	
	private FileDownloader(OnFinishedListener listener) {
		this.listener = listener;
	}
	
	public static FileDownloader getInstance(OnFinishedListener listener) {
		if(instance == null) {
			instance = new FileDownloader(listener);
		}
		instance.listener = listener;
		return instance;
	}

	public void download(String url, int position) {
		// The literal text "null" is refused as well as a real null or an empty string.
		if(url != null && !url.equals("") && !url.equals("null")) {
			File file = new File(cache.getPath(url));
			// An existing cache file counts as done, so a URL is fetched again only after its file
			// is removed.
			if(file.exists() || pending.contains(url)) {
				return;
			}
			pending.add(url);
			executor.execute(new DownloadTask(this, url, position));
		}
	}

}

/*
 * Background job that downloads one image, decodes it and posts it to the loader's handler for
 * display, then writes the raw bytes to the loader's cache. The URL leaves the loader's pending
 * list after any normal finish, whether or not data came back.
 */
package pirate.reader.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import pirate.reader.net.Downloader;

final class ImageTask implements Runnable {
	final CoverLoader loader;
	String url;
	View view;
	/**
	 * Stays 0 when the three-argument constructor is used.
	 */
	int position;
	
	ImageTask(CoverLoader loader, View view, String url) {
		this.loader = loader;
		this.view = view;
		this.url = url;
	}
	
	ImageTask(CoverLoader loader, View view, String url, int position) {
		this(loader, view, url);
		this.position = position;
	}
	
	public void run() {
		try {
			byte[] data = Downloader.getImageBytes(url);
			if(data != null) {
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				// The message is built from the loader's handler so that it is delivered on that
				// handler's thread, where views may be changed.
				Message msg = loader.handler.obtainMessage();
				Bundle b = new Bundle();
				b.putSerializable("ivs", new ImageMessage(loader, view, bitmap, position));
				msg.setData(b);
				loader.handler.sendMessage(msg);
				// The cache write comes after the message is sent, so the display does not wait
				// for the disk.
				loader.cache.save(loader.cache.getPath(url), data);
			}
			loader.pending.remove(url);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Maps each URL to a file in the images folder under the cache folder, then reads decoded bitmaps
 * from that file or writes raw bytes to it. getPath is the naming scheme that getFile and callers
 * of getBitmap and save share, and the constructor creates the folder up front.
 */
package pirate.reader.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import pirate.reader.prefs.StoragePaths;

/**
 * Disk cache of downloaded images: one file per URL in the images folder under the cache folder.
 */
public final class ImageCache {
	private final String dir;

	public ImageCache() {
		dir = StoragePaths.getCacheDir() + "images/";
		new File(dir).mkdirs();
	}

	public String getPath(String url) {
		return dir + url.replaceAll("[^\\w.-]", "_");
	}

	public File getFile(String url) {
		return new File(getPath(url));
	}

	public Bitmap getBitmap(String path) {
		return decodeFile(new File(path));
	}

	public void save(String path, byte[] data) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			out.write(data);
		} catch (IOException e) {
			// Write errors are only printed, so the caller gets no signal that saving failed.
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** The decoded image, or null when the file is missing or no image. */
	public static Bitmap decodeFile(File file) {
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			// decodeStream gives null for data it cannot decode, and that null is passed back to
			// the caller.
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}

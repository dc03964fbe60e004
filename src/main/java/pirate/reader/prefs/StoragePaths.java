/*
 * Derives every storage path the app uses from one root folder under external storage, fixed once
 * in the static initializer. It also reads display settings from the app's Preferences. Book
 * copies saved under books/ carry a "_wr_" marker and a timestamp, which getBookName strips off to
 * recover the display name.
 */
package pirate.reader.prefs;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import pirate.reader.WRApplication;
import pirate.reader.format.FileTypes;

public final class StoragePaths {
	
	public static String rootDir;
	
	static {
		File sdCardDir = Environment.getExternalStorageDirectory();
		// A fixed sdcard path is used when external storage reports no existing folder. Every path
		// below ends with "/", so callers can add a file name directly.
		if(sdCardDir != null && sdCardDir.exists()) {
			rootDir = sdCardDir.getPath() + "/winkreader/";
		} else {
			rootDir = "/mnt/sdcard/winkreader/";
		}
	}
	
	/**
	 * 读取Preferences中保存的screen亮度值
	 */
	public static float getBrightness(Activity activity) {
		Preferences prefs = ((WRApplication) activity.getApplication()).getPreferences();
		// -1 means no brightness is saved, and it is returned unchanged for callers to read.
		if(prefs == null) {
			return -1;
		}
		float brightness = prefs.getFloat("brightness", -1f);
		// Saved values up to 0.015 are raised to 0.015, so 0.0 becomes 0.015 and 0.5 stays 0.5.
		// Negative values other than -1 are also raised to 0.015.
		if (brightness <= 0.015 && brightness != -1) {
			brightness = 0.015f;
		}
		return brightness;
	}
	
	public static String getTempDir() {
		return rootDir + ".temp/";
	}
	
	public static String getBookName(String path) {
		if (TextUtils.isEmpty(path)) {
			path = "unknow";
		}
		int pos = path.indexOf("_wr_");
		// The test is pos > 0, so a name that starts with "_wr_" comes back whole, while
		// "novel_wr_123" gives "novel".
		if (pos > 0) {
			return path.substring(0, pos);
		}
		else {
			return path;
		}
	}
	
	public static String buildBookPath(String path, String temp, String book) {
		// The extension comes from the type detected for book, and temp is used when that type has
		// none. For example, path "novel" with a text book gives rootDir + "books/novel_wr_" +
		// current millis + ".txt".
		String type = FileTypes.getExtension(FileTypes.getType(book));
		String fileType = !TextUtils.isEmpty(type) ? type
				: temp;
		return getBooksDir() + path + "_wr_"
				+ System.currentTimeMillis() + "." + fileType;
	}
	
	public static float getTextSize(Activity activity) {
		Preferences prefs = ((WRApplication) activity.getApplication()).getPreferences();
		if(prefs == null) {
			return 17f;
		}
		// 17 sp is used both when preferences are missing and when no size was saved.
		return prefs.getFloat("text_size_sp", 17f);
	}
	
	public static String getTxtTempDir() {
		return rootDir + ".temp/txt/";
	}
	
	public static String getEpubTempDir() {
		return rootDir + ".temp/epub/";
	}
	
	public static String getCompressionTempDir() {
		return rootDir + ".temp/compression/";
	}
	
	public static String getHtmlTempDir() {
		return rootDir + ".temp/html/";
	}
	
	public static String getCacheDir() {
		return rootDir + ".cache/";
	}
	
	public static String getBooksDir() {
		return rootDir + "books/";
	}
}

package pirate.reader.shupeng;

import android.app.Activity;

import pirate.reader.log.DensityUtil;

public final class ImageUrls {

	/** Returns s, m, b or l depending on the screen area. */
	public static String screenSizeCode(Activity activity) {
		// Pixel area; a 480x800 screen gives 384000, which is "b".
		int screenSize = DensityUtil.getScreenWidth(activity) * activity.getWindowManager().getDefaultDisplay().getHeight();
		return (screenSize < 120000) ? "s" : (screenSize < 280000) ? "m" : (screenSize < 450000) ? "b" : "l";
	}

	/** Returns the image URL we should use in various list views. */
	public static String buildImageUrl(String channel, String imagePath) {
		// channel and imagePath are joined unescaped into a plain http URL.
		return "http://a.dkcdn.com/img/" + channel + "/" + imagePath;
	}
}

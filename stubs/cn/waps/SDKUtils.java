package cn.waps;

import android.content.Context;

/**
 * Stand-in for the cn.waps advertising SDK's helpers (not served).
 */
public class SDKUtils {

	/** The screen width in pixels. */
	public static int getDisplaySize(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}

/*
 * Converts dp and sp values to pixels using the display metrics of the given context, and reads
 * the width of an activity's default display.
 */
package pirate.reader.log;

import android.app.Activity;
import android.content.Context;

/**
 * 屏幕密度换算
 */
public final class DensityUtil {

	public static float dpToPx(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}

	public static int dpToPxInt(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.5, 3 dp is 4.5
		// and becomes 5.
		return (int) (dpToPx(context, dp) + 0.5f);
	}

	public static int spToPx(Context context, float sp) {
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	public static int getScreenWidth(Activity activity) {
		return activity.getWindowManager().getDefaultDisplay().getWidth();
	}
}

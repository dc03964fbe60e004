/*
 * Defines the built-in themes as three parallel arrays that are indexed together. buildThemes
 * turns them into a SparseArray keyed by theme id, overriding the last entry's colors from
 * preferences. A theme's type follows only from its array index, so reordering or adding entries
 * must keep the index ranges in buildThemes in step.
 */
package pirate.reader.read.settings;

import android.graphics.Color;
import android.util.SparseArray;

import pirate.reader.R;
import pirate.reader.prefs.Preferences;

/**
 * 各种颜色的配置
 *
 */
public final class ThemeColors {
	
	public static final int OLIVE_BROWN = Color.rgb(57, 52, 41);
	public static final int OFF_WHITE = Color.rgb(245, 246, 248);
	public static final int DARK_OLIVE = Color.rgb(61, 58, 37);
	
	private static final int SAGE_GREEN = Color.rgb(206, 235, 206);
	private static final int CHARCOAL = Color.rgb(63, 63, 63);
	private static final int GREY = Color.rgb(120, 120, 120);
	private static final int NAVY_BLACK = Color.rgb(10, 17, 37);
	private static final int PALE_BLUE = Color.rgb(202, 214, 255);
	private static final int WARM_GREY = Color.rgb(213, 206, 205);
	private static final int BROWN_GREY = Color.rgb(57, 52, 41);
	private static final int DIM_GREY = Color.rgb(75, 75, 75);
	private static final int DARK_GREY = Color.rgb(60, 60, 60);
	
	public static final int[] THEME_IDS = {
		3001,
		3002,
		3003,
		3004,
		3005,
		3006,
		3007,
		5000
	};
	
	/**
	 * Mixes color values with drawable resource ids; the type assigned by index decides which of
	 * the two a ThemeItem holds.
	 */
	public static final int[] BACKGROUND_COLORS = {
		OFF_WHITE,
		SAGE_GREEN,
		DARK_GREY,
		NAVY_BLACK,
		R.drawable.read_bg_vector_white,
		R.drawable.read_bg_vector_black,
		R.drawable.read_bg_vector_yellow,
		Color.WHITE
	};
	
	public static final int[] TEXT_COLORS = {
		DARK_OLIVE,
		CHARCOAL,
		GREY,
		PALE_BLUE,
		WARM_GREY,
		BROWN_GREY,
		OLIVE_BROWN,
		DIM_GREY
	};
		
	public static SparseArray buildThemes(Preferences prefs) {
		SparseArray themes = new SparseArray();
		int i, len = THEME_IDS.length;
		for (i = 0; i < len; i++) {
			int type = 3301;
			// Indices 0-3 are plain colors, 4-5 are tiled images, 6 is a single image and 7 is the
			// custom theme.
			if (i < 4) {
				type = 3301;
			} else if (i >= 4 && i < 6) {
				type = 3302;
			} else if (i >= 6 && i < 7) {
				type = 3303;
			} else if (i >= 7){
				type = 3304;
			}
			ThemeItem theme = new ThemeItem(THEME_IDS[i], BACKGROUND_COLORS[i], TEXT_COLORS[i], type);
			if (type == 3304) {
				// Only the custom theme reads stored colors, falling back to SAGE_GREEN and
				// CHARCOAL.
				theme.backgroundColor = prefs.getInt("read_bg_custom_color", SAGE_GREEN);
				theme.textColor = prefs.getInt("text_color", CHARCOAL);
			}
			// Ids are appended in rising order, so valueAt(i) returns the i-th array entry; the
			// adapter and the click handler rely on that.
			themes.append(THEME_IDS[i], theme);
		}
		return themes;
	}
	
	public static ThemeItem loadCurrentTheme(Preferences prefs) {
		// Rebuilds every theme on each call; an id that is not in THEME_IDS yields null.
		int themeId = prefs.getInt("read_bg_name", 3007);
		return (ThemeItem) buildThemes(prefs).get(themeId);
	}
}

/*
 * Holds a theme grid cell's icon and label so that recycled cells skip findViewById.
 */
package pirate.reader.read.settings;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 主题GridView中每一项的控件缓存
 *
 */
final class ThemeViewHolder {
	public ImageView icon;
	public TextView label;
}

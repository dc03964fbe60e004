/*
 * Holds a book grid cell's child views, kept as the cell's tag by BookListAdapter.
 */
package pirate.reader.viewpager;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	ImageView iconView;
	TextView titleView;
	TextView detailView;
	TextView extraView;
	CheckBox checkBox;
}

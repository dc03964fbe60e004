/*
 * Holds one book row's child views, kept as the row's tag so BookAdapter reuses them without
 * repeated findViewById calls.
 */
package pirate.reader.viewpager;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class BookViewHolder {
    ImageView coverView;
    TextView titleView;
    TextView authorView;
    TextView sizeView;
    CheckBox checkBox;
}

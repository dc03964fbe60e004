/*
 * Holds a font-style row's check box and name view, stored as the row's tag so recycled rows skip
 * lookups.
 */
package pirate.reader.read;

import android.widget.CheckBox;
import android.widget.TextView;

final class FontStyleViewHolder {

    CheckBox              checkBox;
    TextView              nameView;
    final FontStyleActivity activity;

    FontStyleViewHolder(FontStyleActivity fontStyleActivity) {
        super();
        activity = fontStyleActivity;
    }
}

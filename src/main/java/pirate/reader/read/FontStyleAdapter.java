/*
 * Supplies the font-style list rows from activity.styles, checking the row whose FontInfo id
 * equals activity.currentStyleId and coloring it blue. getView recycles row views and keeps their
 * widgets in a FontStyleViewHolder stored as the view tag.
 */
package pirate.reader.read;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import pirate.reader.R;
import pirate.reader.model.FontInfo;

final class FontStyleAdapter extends BaseAdapter {

    final FontStyleActivity activity;

    FontStyleAdapter(FontStyleActivity fontStyleActivity) {
        super();
        activity = fontStyleActivity;
    }

    @Override
    public final int getCount() {
        // A null styles list shows as empty rather than failing.
        return activity.styles != null ? activity.styles.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Rows bind straight from activity.styles, so no item or id is exposed here.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertview, ViewGroup parent) {
        FontStyleViewHolder holder;
        // New rows are inflated and their widgets looked up once; recycled rows reuse the holder
        // from the tag.
        if (convertview == null) {
            convertview = activity.inflater.inflate(R.layout.fontstyle_item, null);
            holder = new FontStyleViewHolder(activity);
            holder.checkBox = (CheckBox) convertview.findViewById(R.id.selected);
            holder.nameView = (TextView) convertview.findViewById(R.id.filename);
            convertview.setTag(holder);
        } else {
            holder = (FontStyleViewHolder) convertview.getTag();
        }

        // A null entry leaves the recycled row showing whatever it last held.
        FontInfo item = (FontInfo) activity.styles.get(position);
        if (item != null) {
            // Both branches set the check state and the color, because a recycled row keeps the
            // previous row's values.
            if (item.id == activity.currentStyleId) {
                holder.checkBox.setChecked(true);
                holder.nameView.setTextColor(Color.BLUE);
            } else {
                holder.checkBox.setChecked(false);
                holder.nameView.setTextColor(Color.rgb(38, 35, 38));
            }
            holder.nameView.setText(item.name);
        }
        return convertview;
    }

}

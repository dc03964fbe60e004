/*
 * Feeds the chapter list of a ChapterActivity: the row count is the size of activity.chapters, and
 * each row shows its entry's title and 1-based number, with the row at activity.currentIndex given
 * its own title color. Rows are inflated once and then reuse their looked-up text views.
 */
package pirate.reader.read;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pirate.reader.R;

final class ChapterAdapter extends BaseAdapter {
    final ChapterActivity activity;

    ChapterAdapter(ChapterActivity chapterActivity) {
        this.activity = chapterActivity;
    }

    @Override
    public final int getCount() {
        // A null chapters list gives an empty list rather than an error.
        return this.activity.chapters != null ? this.activity.chapters.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.activity.inflater.inflate(R.layout.item_chapter, null);
            // Both text views are cached as tags keyed by their own ids, so recycled rows skip
            // findViewById.
            convertView.setTag(R.id.tv_title, convertView.findViewById(R.id.tv_title));
            convertView.setTag(R.id.tv_num, convertView.findViewById(R.id.tv_num));
        }

        // Binding a row also overwrites activity.chapterItem, which ends up holding the last
        // row bound.
        this.activity.chapterItem = (ChapterEntry) this.activity.chapters.get(position);
        TextView text;

        if (this.activity.chapterItem != null) {
            text = (TextView) convertView.getTag(R.id.tv_title);

            if (position == this.activity.currentIndex) {
                text.setTextColor(-16776961);
            } else {
                text.setTextColor(Color.rgb(38, 35, 38));
            }

            text.setText(this.activity.chapterItem.title);
        }

        ((TextView) convertView.getTag(R.id.tv_num)).setText(String.valueOf(position + 1));
        return convertView;
    }
}

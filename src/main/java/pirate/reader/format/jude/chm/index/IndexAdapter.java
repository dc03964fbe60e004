/*
 * Base list adapter that shows CHM index entries as TextViews and tracks the current entry.
 * Subclasses supply getIndex() and getCount(). getView() draws the entry at position bold and
 * larger, while nextItem() and previousItem() move position to the nearest entry with a link,
 * skipping null entries and containers, and redraw the list through setPosition().
 */
package pirate.reader.format.jude.chm.index;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

public abstract class IndexAdapter extends BaseAdapter {
    /**
     * Index of the current entry, highlighted in getView() and the starting point of nextItem()
     * and previousItem().
     */
    protected int position;

    private void styleView(TextView view, int index, boolean root) {
        if (position == index) {
            view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            view.setTextSize(18.0f);
            view.setTextColor(Color.rgb(0, 50, 40));
        } else {
            view.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            view.setTextSize(16.0f);
            view.setTextColor(Color.BLACK);
        }

        // Entries without a link are not indented
        view.setPadding(root ? 0 : 14, 0, 0, 0); 
    }

    /**
     * Scans forward from position + 1; e.g. position 3, entry 4 without a link and entry 5 with
     * one: skip reaches 3, so position becomes 5. Returns null and leaves position unchanged when
     * no later linked entry exists or position is already last.
     */
    public final CHMIndex nextItem() {
        int skip = 1;

        if (position < getCount() - 1) {
            CHMIndex result = null;
            while (true) {
                if ((result = getIndex(position + skip++)) != null
                        && result.getLocal() != null) {
                    break;
                }
                if (position + skip >= getCount()) {
                    result = null;
                    break;
                }
            }

            if (result != null) {
                setPosition(position + skip - 1);
            }
            return result;
        }
        return null;
    }

    public abstract CHMIndex getIndex(int index);

    /**
     * Mirror of nextItem(), scanning backward down to index 0.
     */
    public final CHMIndex previousItem() {
        int skip = 1;

        if (position > 0) {
            CHMIndex result = null;
            while (true) {
                if ((result = getIndex(position - skip++)) != null
                            && result.getLocal() != null) {
                    break;
                }
                if (position - skip < 0) {
                    result = null;
                    break;
                }
            }

            if (result != null) {
                setPosition(position - skip + 1);
            }
            return result;
        }
        return null;
    }

    public void setPosition(int pos) {
        position = pos;
        notifyDataSetInvalidated();
    }

    public final int getPosition() {
        return position;
    }

    // BaseAdapter overrides
    public Object getItem(int index) {
        return getIndex(index);
    }

    public long getItemId(int index) {
        return index;
    }

    public View getView(int rowPos, View convertView, ViewGroup parent) {
        CHMIndex item = getIndex(rowPos);
        TextView result;

        // A row whose entry can't be read gets no view.
        if (item == null) {
            result = null;
        } else {
            String itemName = item.getName();
            String itemLocal = item.getLocal();
            boolean root = (itemLocal == null);

            // A recycled TextView has its text, tag and every style property set again, so nothing
            // from its previous row remains.
            if (convertView != null && convertView instanceof TextView) { // reuse view
                result = (TextView)convertView;
                result.setText(itemName);
                // The tag carries the entry's link path, or null for containers.
                result.setTag(itemLocal);
                styleView(result, rowPos, root);
            } else { // create my new view
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.FILL_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT);
                result = new TextView(parent.getContext());
                result.setLayoutParams(lp);
                result.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                result.setText(itemName);
                result.setTag(itemLocal);
                styleView(result, rowPos, root);
            }
        }

        return result;
    }
}

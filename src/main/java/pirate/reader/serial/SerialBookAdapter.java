/*
 * Supplies the rows of a book's chapter list from the activity's book.chapters, choosing one of
 * three row layouts by each ChapterInfo's kind. Kind 0 rows reuse or inflate a chapter_title
 * TextView, kind 1 rows inflate chapter_item and fill its main_title, and kind 2 returns the
 * activity's single topView, which is built and bound to the book on first use. The book, inflater
 * and topView fields of the activity are shared state read and written here, and getCount reports
 * 0 while the book or its chapter list is null.
 */
package pirate.reader.serial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pirate.reader.R;
import pirate.reader.widget.TopTypeAware;

public final class SerialBookAdapter extends BaseAdapter implements TopTypeAware {
    /**
     * Every lookup reads the activity's fields at call time, so the rows follow whatever book the
     * activity holds when the list asks.
     */
    final SerialBookDetailActivity activity;
    
    protected SerialBookAdapter(SerialBookDetailActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Casts the raw list element; positions come from the list and stay below getCount.
     */
    private ChapterInfo getEntry(int position)  {
        return (ChapterInfo) activity.book.chapters.get(position);
    }
    
    @Override
    public final boolean isTopType(final int position) {
        // Called with a row's view type: kind 1 rows (chapters without a link, such as volume
        // headings) are the sections that PinnedSectionListView pins.
        return (position == 1);
    }

    public final int getCount() {
        return (activity.book != null && activity.book.chapters != null) ? activity.book.chapters.size() : 0;
    }

    public final Object getItem(final int position) {
        return getEntry(position);
    }

    public final long getItemId(final int position) {
        return 0;
    }

    /**
     * The value must lie in 0..2, the range getViewTypeCount declares; a null entry counts as kind
     * 0.
     */
    public final int getItemViewType(final int position) {
        return (getEntry(position) != null) ? getEntry(position).kind : 0;
    }

    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View v = null;
        ChapterInfo entry = getEntry(position);
        int itemType = this.getItemViewType(position);
        
        if (itemType == 0) {
            // A recycled view is used only when it is a TextView, because the kind 0 row is cast
            // to TextView just below.
            if (convertView == null || !(convertView instanceof TextView)) {
                v = activity.inflater.inflate(R.layout.chapter_title, parent, false);
            } else {
                v = convertView;
            }
            
            ((TextView)v).setText(getEntry(position).title);
		} else if (itemType == 2) {
		    // the book header view is created once and reused
		    if (activity.topView == null) {
		        activity.topView = new SerialBookDetailTop(activity);
		        activity.topView.bindBook(activity.book);
		    }
		    
		    // The same instance is returned on every call, so it is bound once and later calls
		    // leave it as it was.
		    v = activity.topView;
        } else if (itemType == 1) {
            // Kind 1 rows ignore convertView and inflate a fresh chapter_item every time.
            v = activity.inflater.inflate(R.layout.chapter_item, parent, false);
            TextView tv = (TextView)v.findViewById(R.id.main_title);
            tv.setText(entry.title);
		}
        
        return v;
    }

    /**
     * Kinds 0, 1 and 2 as handled in getView.
     */
    public final int getViewTypeCount() {
        return 3;
    }
}

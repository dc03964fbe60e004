/*
 * Draws a detached copy of the current section's row over the rows after they are drawn.
 * dispatchDraw finds that section, builds and caches the copy per position, and slides it up as
 * the next section row arrives; setAdapter drops the cache.
 */
package pirate.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that draws the section row of the first visible row pinned at its top, pushed up
 * by the next section row as that scrolls in. The adapter tells section rows by their view type
 * (TopTypeAware).
 */
public class PinnedSectionListView extends ListView {
	private View pinnedView;
	/**
	 * -1 means no copy is built; pinnedView always belongs to the position held here.
	 */
	private int pinnedPosition = -1;

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		pinnedView = null;
		pinnedPosition = -1;
		super.setAdapter(adapter);
	}

	private boolean isSection(int position) {
		ListAdapter adapter = getAdapter();
		// An adapter that is not TopTypeAware has no section rows, so nothing is ever pinned.
		return adapter instanceof TopTypeAware && ((TopTypeAware) adapter).isTopType(adapter.getItemViewType(position));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int first = getFirstVisiblePosition();
		if (getChildCount() == 0) {
			return;
		}
		int section = first;
		// Walks back from the first visible row: with sections at 0 and 5 and row 7 first visible,
		// section ends at 5; with none at or above it, at -1.
		while (section >= 0 && !isSection(section)) {
			section--;
		}
		// Nothing to pin above the first section, nor while the section row itself shows whole.
		if (section < 0 || (section == first && getChildAt(0).getTop() >= getPaddingTop())) {
			return;
		}
		if (section != pinnedPosition) {
			// A null convertView keeps the copy apart from the list's recycled rows; it is
			// measured to the content width exactly, with its own height, and laid out at 0,0
			// because the canvas is translated to place it.
			pinnedView = getAdapter().getView(section, null, this);
			pinnedView.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
					MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
			pinnedPosition = section;
		}
		int top = getPaddingTop();
		for (int i = 1; i < getChildCount(); i++) {
			if (isSection(first + i)) {
				// The copy's top moves up to the next section row's top minus its height: a 40 px
				// copy with the next section at 25 px gets top -15, so it slides out.
				top = Math.min(top, getChildAt(i).getTop() - pinnedView.getHeight());
				break;
			}
		}
		canvas.save();
		canvas.translate(getPaddingLeft(), top);
		pinnedView.draw(canvas);
		canvas.restore();
	}
}

package pirate.reader.shupeng;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pirate.reader.R;
import pirate.reader.shupeng.model.CloudTag;

/**
 * List of CloudTag entries read live from activity.tags. getItem always returns null and getItemId
 * 0, so callers must read activity.tags by position.
 */
final class TagListAdapter extends BaseAdapter {

	final TagListActivity activity;

	/**
	 * How many items are in the data set represented by this Adapter.
	 *
	 * @return Count of items.
	 */
	@Override
	public final int getCount() {

		return activity.tags != null ? activity.tags.size() : 0;
	}

	/**
	 * Get the data item associated with the specified position in the data set.
	 *
	 * @param position Position of the item whose data we want within the adapter's
	 *                 data set.
	 * @return Always null.
	 */
	@Override
	public final Object getItem(int position) {

		return null;
	}

	/**
	 * Get the row id associated with the specified position in the list.
	 *
	 * @param position The position of the item within the adapter's data set whose row id we want.
	 * @return Always 0.
	 */
	@Override
	public final long getItemId(int position) {

		return 0;
	}

	/**
	 * Get a View that displays the data at the specified position in the data set. You can either
	 * create a View manually or inflate it from an XML layout file. When the View is
	 * inflated, the parent View (GridView, ListView...) will apply layout parameters using
	 * the default.
	 *
	 * @param position    The position of the item within the adapter's data set of the item whose view
	 *                    we want.
	 * @param convertView The old view to reuse, if possible. Note: You should check that this view
	 *                    is non-null and of an appropriate type before using. If it is not possible to convert
	 *                    this view to display the correct data, this method can create a new view.
	 * @param parent      The parent that this view will eventually be attached to
	 * @return a View corresponding to the data at the specified position.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.taglist_item, null);
			// Both text views are stored as tags under their own ids, so a recycled row is rebound
			// without findViewById.
			convertView.setTag(R.id.name, convertView.findViewById(R.id.name));
			convertView.setTag(R.id.Value, convertView.findViewById(R.id.Value));
		}

		CloudTag tag = (CloudTag) activity.tags.get(position);
		// A null tag leaves the recycled row showing its previous name and count.
		if (tag != null) {

			((TextView) convertView.getTag(R.id.name)).setText(tag.name);
			((TextView) convertView.getTag(R.id.Value)).setText(tag.count);
		}
		return convertView;
	}

	TagListAdapter(TagListActivity activity) {

		super();
		this.activity = activity;
	}
}

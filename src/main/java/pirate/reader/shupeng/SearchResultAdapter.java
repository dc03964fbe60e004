package pirate.reader.shupeng;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pirate.reader.R;
import pirate.reader.shupeng.model.BookDetail;

/**
 * Grid of BookDetail search results read live from activity.results. getItem always returns null
 * and getItemId 0, so click handling must read activity.results by position.
 */
final class SearchResultAdapter extends BaseAdapter {

	final SearchActivity activity;

	/**
	 * How many items are in the data set represented by this Adapter.
	 *
	 * @return Count of items.
	 */
	@Override
	public final int getCount() {

		return activity.results != null ? activity.results.size() : 0;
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
			convertView = activity.inflater.inflate(R.layout.brick_item, null);
			// Child views are stored as tags under their own ids, so a recycled row is rebound
			// without findViewById.
			convertView.setTag(R.id.Image, convertView.findViewById(R.id.Image));
			convertView.setTag(R.id.Text, convertView.findViewById(R.id.Text));
			convertView.setTag(R.id.Summary, convertView.findViewById(R.id.Summary));
		}

		BookDetail book = (BookDetail) activity.results.get(position);
		// A null entry leaves the recycled row showing whatever it held before.
		if (book != null) {

			ImageView coverView = (ImageView) convertView.getTag(R.id.Image);
			// The cover URL is built from the activity's channel and the book's cover field and
			// loaded into the cached image view with the activity's display options.
			activity.imageLoader.displayImage(ImageUrls.buildImageUrl(activity.channel, book.cover), coverView, activity.options);
			((TextView) convertView.getTag(R.id.Text)).setText(book.title);
			((TextView) convertView.getTag(R.id.Summary)).setText(book.intro);
		}

		return convertView;
	}

	SearchResultAdapter(SearchActivity activity) {

		super();
		this.activity = activity;
	}
}

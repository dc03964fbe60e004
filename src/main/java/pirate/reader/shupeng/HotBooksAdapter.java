/*
 * Binds HotBooksActivity.books, a list of HotBook entries, to book_list_item rows. Cover URLs use
 * the activity's channel as the image channel and load through its imageLoader and options. The
 * row's three child views are cached as tags when a row is first inflated and are reused on later
 * binds.
 */
package pirate.reader.shupeng;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pirate.reader.R;
import pirate.reader.shupeng.model.HotBook;

final class HotBooksAdapter extends BaseAdapter {
	final HotBooksActivity hotBooks;

	HotBooksAdapter(HotBooksActivity hotBooksActivity) {
		hotBooks = hotBooksActivity;
	}

	public final int getCount() {
		// A null books list reports zero rows, so the adapter can be attached before any data
		// loads.
		return hotBooks.books == null ? 0 : hotBooks.books.size();
	}

	public final Object getItem(int arg0) {
		return null;
	}

	public final long getItemId(int arg0) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Only freshly inflated rows get their tags; a recycled convertView already carries them.
		if (convertView == null) {
			view = hotBooks.inflater.inflate(R.layout.book_list_item, null);
			view.setTag(R.id.book_cover, view.findViewById(R.id.book_cover));
			view.setTag(R.id.book_title, view.findViewById(R.id.book_title));
			view.setTag(R.id.book_intro, view.findViewById(R.id.book_intro));
		}
		HotBook item = (HotBook) hotBooks.books.get(position);
		if (item != null) {
			ImageView iconBook = (ImageView) view.getTag(R.id.book_cover);

			// cover supplies the cover path, name goes in the title view and status in the intro
			// view.
			String coverlink = ImageUrls.buildImageUrl(hotBooks.channel, item.cover);

			hotBooks.imageLoader.displayImage(coverlink, iconBook, hotBooks.options);

			TextView bookTitle = (TextView) view.getTag(R.id.book_title);
			bookTitle.setText(item.name);

			TextView bookInfo = (TextView) view.getTag(R.id.book_intro);
			bookInfo.setText(item.status);
		}

		return view;
	}
}

/*
 * Binds BookListBaseActivity.books to book_list_item rows, each showing a cover, title and intro.
 * The cover URL puts the activity's sessionKey in the channel slot of ImageUrls.buildImageUrl. The
 * image is loaded through the activity's imageLoader with its display options.
 */
package pirate.reader.shupeng;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pirate.reader.R;
import pirate.reader.shupeng.model.BookDetail;

final class BookListAdapter extends BaseAdapter {
	final BookListBaseActivity bookList;

	BookListAdapter(BookListBaseActivity activity) {
		bookList = activity;
	}

	@Override
	public final int getCount() {
		// A null books list reports zero rows.
		return bookList.books == null ? 0 : bookList.books.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return null;
	}

	@Override
	public final long getItemId(int arg0) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout view = (RelativeLayout) convertView;
		if (convertView == null) {
			// Child views are not cached as tags, so every bind looks them up again with
			// findViewById.
			view = (RelativeLayout) bookList.inflater.inflate(R.layout.book_list_item, null);
		}
		BookDetail item = (BookDetail) bookList.books.get(position);
		if (item != null) {
			ImageView iconBook = (ImageView) view.findViewById(R.id.book_cover);

			String coverlink = ImageUrls.buildImageUrl(bookList.sessionKey, item.cover);
			bookList.imageLoader.displayImage(coverlink, iconBook, bookList.options);

			TextView bookTitle = (TextView) view.findViewById(R.id.book_title);
			bookTitle.setText(item.title);

			TextView bookInfo = (TextView) view.findViewById(R.id.book_intro);
			bookInfo.setText(item.intro);
		}
		return view;
	}
}

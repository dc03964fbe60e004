/*
 * Header for a serial book's detail list: the constructor inflates the layout into this view and
 * caches its seven child views. bindBook copies a BookInfo's fields into those views and can be
 * called again to rebind the header to another book.
 */
package pirate.reader.serial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import pirate.reader.R;

/**
 * Header view showing one BookInfo's cover and metadata.
 */
public class SerialBookDetailTop extends LinearLayout {

	ImageView cover;
	TextView title;
	TextView author;
	TextView category;
	TextView status;
	TextView wordCount;
	TextView lastUpdate;

	public SerialBookDetailTop(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		// With attachToRoot true, inflate returns this layout, so v is this.
		View v = inflater.inflate(R.layout.top_of_book_detail_list, this, true);
		// The lookups run once here, so rebinding needs no further findViewById.
		cover = (ImageView) v.findViewById(R.id.img_cover);
		title = (TextView) v.findViewById(R.id.txv_title);
		author = (TextView) v.findViewById(R.id.txv_author);
		category = (TextView) v.findViewById(R.id.txv_category);
		status = (TextView) v.findViewById(R.id.txv_status);
		wordCount = (TextView) v.findViewById(R.id.txv_word_count);
		lastUpdate = (TextView) v.findViewById(R.id.txv_last_update);
	}

	public final void bindBook(BookInfo book) {
		if (book == null) {
			// A null book leaves the previous values in place.
			return;
		}
		// Universal Image Loader fetches the cover asynchronously and sets it later.
		ImageLoader.getInstance().displayImage(book.thumb, cover);
		title.setText(book.name);
		author.setText(book.author);
		category.setText(book.category);
		status.setText(book.status);

		wordCount.setText(book.wordCount);

		lastUpdate.setText(book.newest);
	}

}

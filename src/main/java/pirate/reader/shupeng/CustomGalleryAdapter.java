/*
 * Supplies the gallery's book tiles from CustomGallery.books. Each tile is a single TextView that
 * shows the title, and the same view is passed to the gallery's imageLoader together with the
 * cover URL.
 */
package pirate.reader.shupeng;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pirate.reader.R;
import pirate.reader.shupeng.model.BookDetail;

final class CustomGalleryAdapter extends BaseAdapter {
	final CustomGallery gallery;

	CustomGalleryAdapter(CustomGallery imsCustomGallery) {
		gallery = imsCustomGallery;
	}

	@Override
	public final int getCount() {
		return gallery.books == null ? 0 : gallery.books.size();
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
		TextView view = (TextView) convertView;
		if (convertView == null) {
			view = (TextView) gallery.inflater.inflate(R.layout.custom_gallery_item, null);
		}
		BookDetail item = (BookDetail) gallery.books.get(position);
		if (item != null) {
			// The channel segment is always "l" here, whatever the screen size, so a cover path p
			// becomes img/l/p.
			gallery.imageLoader.display(view, ImageUrls.buildImageUrl("l", item.cover));
			view.setText(item.title);
		}
		return view;
	}
}

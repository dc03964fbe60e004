/*
 * Binds the album list held by AlbumListActivity to list rows. It reads the activity's albums
 * field on every call, so the adapter keeps no copy of its own. Each row shows the album name and
 * the album count formatted through the formatlink string.
 */
package pirate.reader.shupeng;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pirate.reader.R;
import pirate.reader.shupeng.model.Album;

final class AlbumListAdapter extends BaseAdapter {
	final AlbumListActivity albumList;

	AlbumListAdapter(AlbumListActivity activity) {
		albumList = activity;
	}

	@Override
	public final int getCount() {
		// A null albums list reports zero rows instead of throwing.
		return albumList.albums == null ? 0 : albumList.albums.size();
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
		View view = convertView;
		if (convertView == null) {
			view = albumList.inflater.inflate(R.layout.album_list_item, null);
			// Child views are stored as tags keyed by their own ids, so a recycled row is rebound
			// without searching with findViewById again.
			view.setTag(R.id.book_title, view.findViewById(R.id.book_title));
			view.setTag(R.id.book_link, view.findViewById(R.id.book_link));
		}
		Album item = (Album) albumList.albums.get(position);
		if (item != null) {
			TextView book_title = (TextView) view.getTag(R.id.book_title);
			book_title.setText(item.name);
			String tagLink = String.format(albumList.getText(R.string.formatlink).toString(), item.count);
			((TextView) view.getTag(R.id.book_link)).setText(tagLink);
		}

		return view;
	}
}

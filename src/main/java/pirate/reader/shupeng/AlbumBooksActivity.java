/*
 * Lists the books of the album passed in the "album" extra, reusing BookListBaseActivity's list,
 * footer and paging. Each load fetches the next board page for album.id and appends its items, and
 * the title shows the album name with the loaded count against the total from the response.
 */
package pirate.reader.shupeng;

import android.os.Bundle;
import android.view.View;

import pirate.reader.shupeng.model.Album;
import pirate.reader.shupeng.model.BookList;

public class AlbumBooksActivity extends BookListBaseActivity {
	Album album;
	String albumTitle;
	
	@Override
	protected void onDataLoaded(Object data, int id)
	{
		footerView.setVisibility(View.GONE);
		
		if (data != null) {
			// page advances only on a successful load, so a failed page is requested again on the
			// next scroll to the end.
			page++;
			BookList rs = (BookList)data;
			total = rs.count;
			albumTitle = rs.name;
			books.addAll(rs.items);
			adapter.notifyDataSetChanged();
			
			// With 20 books loaded of 57, the title ends in "20/57".
			this.setTitle(albumTitle + "\uff1a " + books.size() + "/" + total);
		}
		
		if (books.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}
		super.onDataLoaded(data, id);
	}
	
	@Override
	protected Object loadData(int id, Object param)
	{
		Object ret = null;
		ret = ShuPengApi.getInstance().getBoardPage(page, album.id);
		return ret;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate, which starts the first load, and loadData reads
		// album.id.
		album = (Album)this.getIntent().getSerializableExtra("album");
		
		super.onCreate(savedInstanceState);
	}
}

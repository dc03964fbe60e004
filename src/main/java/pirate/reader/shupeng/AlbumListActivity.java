/*
 * Shows the paged list of albums and opens AlbumBooksActivity for a tapped one. onCreate builds
 * the list with a loading footer and starts the first load; loadData fetches boards page `page`,
 * and onDataLoaded appends the albums, advances page, stores the total and updates the title.
 * Scrolling to the end while idle starts the next load as long as the last visible index has not
 * passed total. The footer shows while a load runs and is hidden when it ends, and the empty view
 * shows only when no album has loaded.
 */
package pirate.reader.shupeng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pirate.reader.CacheMenuLoadActivity;
import pirate.reader.R;
import pirate.reader.shupeng.model.Album;
import pirate.reader.shupeng.model.PageList;

public class AlbumListActivity extends CacheMenuLoadActivity implements AdapterView.OnItemClickListener
{
	ListView listView;
	LinearLayout footerView;
	TextView emptyView;
	List albums;
	AlbumListAdapter adapter;
	int total;
	/**
	 * Number of the next page to request; starts at 1 and advances after each successful load.
	 */
	int page;
	LayoutInflater inflater;
	
	/**
	 * Position just past the last visible row, set in onScroll; the visible count includes the
	 * footer row.
	 */
	int lastVisibleIndex;
	
	public AlbumListActivity()
	{
		super();

		this.albums = new ArrayList();
		this.page = 1;
	}
	
	@Override
	protected void onDataLoaded(Object data, int id)
	{
		footerView.setVisibility(View.GONE);
		
		if (data != null) {
			page++;
			PageList rs = (PageList)data;
			// The title shows loaded albums against this total.
			total = rs.total;
			albums.addAll(rs.albums);
			adapter.notifyDataSetChanged();
			
			this.setTitle("\u4e13\u8f91\uff1a " + albums.size() + "/" + total);
		}
		
		if (albums.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}
		super.onDataLoaded(data, id);
	}
	
	@Override
	protected Object loadData(int id, Object param)
	{
		Object ret = null;
		ret = ShuPengApi.getInstance().getBoards(page);
		return ret;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.list_with_empty_view);
		
		emptyView = (TextView)this.findViewById(R.id.empty_view);
		listView = (ListView)this.findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		
		footerView = (LinearLayout)(inflater.inflate(R.layout.item_loading_footer, null));
		// Added before setAdapter, which older Android versions require; isSelectable false keeps
		// taps on the footer from reaching onItemClick.
		listView.addFooterView(footerView, null, false);
		listView.setFooterDividersEnabled(true);
		
		adapter = new AlbumListAdapter(this);
		listView.setAdapter(adapter);
		
		// loadData ignores the id and param, so 0 and null only start a fetch of the current page.
		startLoad(0, null);
	}
	
	@Override
	protected void showLoadingView() {
		emptyView.setVisibility(View.GONE);
		footerView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes albums directly, since the only extra row is the footer after them.
		Album album = (Album)albums.get(position);
		if (album != null) {
			Intent i = new Intent();
			i.setClass(this, AlbumBooksActivity.class);
			i.putExtra("album", album);
			this.startActivity(i);
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int start, int count, int total) {
		super.onScroll(view, start, count, total);
		
		lastVisibleIndex = start + count;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
		
		// load the next page once the list has been scrolled to its end
		if (lastVisibleIndex >= adapter.getCount() && lastVisibleIndex <= this.total) {
			// Loads only once scrolling stops: with 20 albums, total 57 and the last row plus
			// footer visible, start 0 and count 21 give 21, which is at least 20 and at most 57,
			// so page 2 loads.
			if (scrollState == SCROLL_STATE_IDLE) {
				startLoad(0, null);
			}
		}
	}
}

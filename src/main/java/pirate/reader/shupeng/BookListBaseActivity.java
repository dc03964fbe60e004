/*
 * Base for paged book lists: onCreate builds the list with a loading footer and empty view,
 * creates the BookListAdapter and starts the first load. Subclasses supply loadData and
 * onDataLoaded, which append to books and advance page; this class shows the footer while loading,
 * opens BookDetailActivity by id for a tapped book, and starts the next load when an idle list has
 * been scrolled to its end within total. A subclass whose loadData reads intent extras must read
 * them before calling super.onCreate, because that call starts the first load.
 */
package pirate.reader.shupeng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import pirate.reader.CacheMenuLoadActivity;
import pirate.reader.R;
import pirate.reader.shupeng.model.BookDetail;

public class BookListBaseActivity extends CacheMenuLoadActivity implements AdapterView.OnItemClickListener
{
	LinearLayout footerView;
	TextView emptyView;
	int page;
	int total;
	List books;
	BookListAdapter adapter;
	LayoutInflater inflater;
	int lastVisibleIndex;
	String sessionKey;
	
	public BookListBaseActivity()
	{
		super();

		this.books = new ArrayList();
		this.page = 1;
		// The large start lets the paging check pass until a response replaces it with the real
		// count.
		this.total = 10000;
	}

	@Override
	protected Object loadData(int id, Object param)
	{
		// Subclasses override this; the base fetches nothing.
		return null;
	}
	
	@Override
	protected void showLoadingView()
	{
		emptyView.setVisibility(View.GONE);
		footerView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		sessionKey = ImageUrls.screenSizeCode(this);
		
		setContentView(R.layout.list_with_empty_view);
		
		emptyView = (TextView)this.findViewById(R.id.empty_view);

		// Launcher icon stands in while loading, for an empty URI and on failure; images are
		// cached in memory and on disk and decoded as RGB_565, two bytes per pixel.
		options = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.ic_launcher)
					.showImageForEmptyUri(R.drawable.ic_launcher)
					.showImageOnFail(R.drawable.ic_launcher)
					.cacheInMemory()
					.cacheOnDisc()
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
		
		listView = (ListView)this.findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		
		// Added before setAdapter, which older Android versions require; isSelectable false keeps
		// footer taps out of onItemClick.
		footerView = (LinearLayout)(inflater.inflate(R.layout.item_loading_footer, null));
		((ListView)listView).addFooterView(footerView, null, false);
		((ListView)listView).setFooterDividersEnabled(true);
		
		adapter = new BookListAdapter(this);
		((ListView)listView).setAdapter(adapter);
		
		startLoad(0, null);
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes books directly, since the only extra row is the footer after them.
		BookDetail detail = (BookDetail)books.get(position);
		Intent intent = new Intent(this, BookDetailActivity.class);
		intent.putExtra("bookid", detail.id);
		this.startActivity(intent);
	}
	
	@Override
	public void onScroll(AbsListView view, int start, int count, int total) {
		super.onScroll(view, start, count, total);
		
		// Includes the footer row, so with 20 books all visible the value is 21.
		lastVisibleIndex = start + count;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
		
		// load the next page once the list has been scrolled to its end
		if (lastVisibleIndex >= adapter.getCount() && lastVisibleIndex <= this.total) {
			// Fires once scrolling stops: 21 is at least getCount 20 and within total, so the next
			// page loads.
			if (scrollState == SCROLL_STATE_IDLE) {
				startLoad(0, null);
			}
		}
	}
}

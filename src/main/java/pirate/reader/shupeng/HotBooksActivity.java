/*
 * Shows a growing list of hot books fetched 15 at a time. onCreate wires the list, its loading
 * footer and the adapter, then starts the first load. Each result from loadData reaches
 * onDataLoaded, which appends to books, advances page and refreshes the title. The scroll
 * listeners record how far down the list is and request the next page once scrolling stops at the
 * bottom. onItemClick indexes books by list position, so rows must stay in the same order as
 * books.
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
import pirate.reader.shupeng.model.HotBook;

public class HotBooksActivity extends CacheMenuLoadActivity implements
		AdapterView.OnItemClickListener {

	String channel;
	// 滚动到最后一个位置
	int scrollEnd;
	// 加载更多的布局
	LinearLayout footerLoading;
	// 没有书籍的布局
	TextView emptyView;

	LayoutInflater inflater;
	HotBooksAdapter adapter;
	List<HotBook> books = new ArrayList<HotBook>();
	/**
	 * This is the next page to request. It starts at 1 and advances after every load that returned
	 * data, so a failed page is asked for again.
	 */
	int page = 1;
	/**
	 * Upper limit on scrollEnd for loading more; once the bottom of the visible rows passes 10000,
	 * scrolling no longer requests pages.
	 */
	int maxPosition = 10000;

	@Override
	protected final Object loadData(int loadId, Object bundle) {
		// The page number comes from the field, so each call asks for the page after the last one
		// that succeeded.
		return ShuPengApi.getInstance().getHotBooks(page, 15);
	}

	@Override
	protected final void showLoadingView() {
		emptyView.setVisibility(View.GONE);
		footerLoading.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onDataLoaded(Object data, int loadId) {
		footerLoading.setVisibility(View.GONE);
		if (data != null) {
			page++;
			ArrayList<HotBook> items = (ArrayList<HotBook>) data;
			books.addAll(items);
			adapter.notifyDataSetChanged();
			// No total comes with this response, so the title shows only the loaded count and a
			// fixed placeholder.
			setTitle("热门书籍： " + books.size() + "/***");
		}

		// The empty view appears only when nothing has ever loaded; a failed later page leaves the
		// existing rows on screen.
		if (books.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}

		super.onDataLoaded(data, loadId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		channel = ImageUrls.screenSizeCode(this);
		setContentView(R.layout.booklist_layout);

		// 没有书籍的布局
		emptyView = (TextView) findViewById(R.id.big_error);

		// Stores the image options in the inherited field. The stub, empty-URI and failure cases
		// all show the launcher icon, and RGB_565 uses two bytes per pixel instead of four.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher).cacheInMemory()
				.cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();

		listView = (ListView) findViewById(R.id.listview);

		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);

		// 加载更多的布局
		footerLoading = (LinearLayout) inflater.inflate(
				R.layout.shupeng_search_bottom, null);
		((ListView) listView).addFooterView(footerLoading, null, false);
		((ListView) listView).setFooterDividersEnabled(true);

		adapter = new HotBooksAdapter(this);
		((ListView) listView).setAdapter(adapter);

		// First request; page is still 1 here.
		startLoad(0, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(this, BookDetailActivity.class);
		// Position maps straight to books because the footer is the only extra row and it cannot
		// be clicked.
		intent.putExtra("bookid", books.get(position).id);
		startActivity(intent);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		// One past the last visible row. For example, first row 10 with 6 rows shown gives 16.
		scrollEnd = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);

		// 滚动停止且已到列表底部时加载下一页
		if (scrollEnd >= adapter.getCount() && scrollEnd <= maxPosition
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			startLoad(0, null);
		}
	}
}

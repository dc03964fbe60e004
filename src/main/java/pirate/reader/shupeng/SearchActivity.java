/*
 * Book search screen with a keyword panel and a paged result list. onCreate wires the input, the
 * list with its footer and the adapter, and runs a SearchFetchRunnable on a new thread.
 * showKeywords fills historyLayout with tappable keywords. Tapping the search button or a keyword
 * resets page and results, then starts a load. onDataLoaded appends the results, records the
 * server total in maxCount and re-enables input. The scroll listeners load further pages until the
 * bottom passes maxCount.
 */
package pirate.reader.shupeng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pirate.reader.CacheMenuLoadActivity;
import pirate.reader.R;
import pirate.reader.shupeng.model.BookDetail;
import pirate.reader.shupeng.model.SearchResult;
import pirate.reader.shupeng.model.Tag;
import pirate.reader.shupeng.model.ListHolder;

public class SearchActivity extends CacheMenuLoadActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	String channel;
	SearchHandler helper;
	// 滚动到最后一个位置
	int scrollEnd;
	// 加载更多的布局
	LinearLayout footerLoading, historyLayout;
	// 没有书籍的布局
	TextView emptyView;
	// 搜索书籍输入框，搜索按钮
	EditText searchInput;
	Button searchButton;

	LayoutInflater inflater;
	SearchResultAdapter adapter;
	List<BookDetail> results = new ArrayList<BookDetail>();
	int page = 1;
	int maxCount;
	// 搜索到的关键字
	String keyword;

	// 把关键字按每行四个排入关键字布局，每个关键字点击后进行搜索
	static void showKeywords(SearchActivity activity, ListHolder keywords) {
		List items = keywords.items;
		if (items != null) {
			int size = items.size();
			LinearLayout row = null;
			int column = 0;
			for (int i = 0; i < size; i++) {
				if (column == 0) {
					row = (LinearLayout) activity.inflater.inflate(R.layout.sub_category_layout, null);
					activity.historyLayout.addView(row);
				}
				Tag word = (Tag) items.get(i);
				TextView wordView = (TextView) activity.inflater.inflate(R.layout.sub_category_item, null);
				wordView.setText(word.name);
				// The Tag is attached to the view, but onClick searches on the view's text.
				wordView.setTag(word);
				wordView.setOnClickListener(activity);
				wordView.getWidth();
				row.addView(wordView);
				column++;
				if (column > 3) {
					column = 0;
				}
			}
		}
		// The keyword panel replaces the list only while no results are loaded.
		if (activity.results == null || activity.results.size() == 0) {
			activity.historyLayout.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		}
	}

	@Override
	protected final Object loadData(int loadId, Object bundle) {
		// Searches the keyword set by the last onClick, at the current page.
		return ShuPengApi.getInstance().searchBooks(keyword, page);
	}

	@Override
	protected final void showLoadingView() {
		historyLayout.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		footerLoading.setVisibility(View.VISIBLE);
		// Input stays disabled until onDataLoaded, so keyword and page cannot change while a
		// request is running.
		searchInput.setEnabled(false);
		searchButton.setEnabled(false);
	}

	@Override
	protected final void onDataLoaded(Object data, int loadId) {
		searchInput.setEnabled(true);
		searchButton.setEnabled(true);

		footerLoading.setVisibility(View.GONE);

		if (data != null) {
			page++;
			SearchResult result = (SearchResult) data;

			// page advances even when the response has no items.
			if (result.items != null) {
				// The server's total result count, used to stop scroll-triggered paging.
				maxCount = result.total;
				results.addAll(result.items);
				adapter.notifyDataSetChanged();
				setTitle("搜索到：" + keyword + " " + results.size() + "/" + maxCount);
			}
		}

		if (results.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
		}

		super.onDataLoaded(data, loadId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflater = LayoutInflater.from(this);
		channel = ImageUrls.screenSizeCode(this);

		helper = new SearchHandler(this);

		setContentView(R.layout.shupeng_search_results);

		// 没有书籍的布局
		emptyView = (TextView) findViewById(R.id.big_error);

		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);

		// 加载更多的布局
		footerLoading = (LinearLayout) inflater.inflate(
				R.layout.shupeng_search_bottom, null);
		// Hidden at first because nothing loads until a search is made.
		footerLoading.setVisibility(View.GONE);
		((ListView) listView).addFooterView(footerLoading, null, false);
		((ListView) listView).setFooterDividersEnabled(true);

		adapter = new SearchResultAdapter(this);

		((ListView) listView).setAdapter(adapter);

		// 搜索框与搜索按钮
		searchInput = (EditText) findViewById(R.id.searching);
		searchButton = (Button) findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);
		setTitle(R.string.shupeng_search_name);
		historyLayout = (LinearLayout) findViewById(R.id.history_layout);

		new Thread(new SearchFetchRunnable(this)).start();
	}

	@Override
	public void onBackPressed() {
		// Back first returns from a shown result list to the keyword panel; only a second press
		// leaves the screen.
		if (results != null && results.size() > 0
				&& listView.getVisibility() == View.VISIBLE) {
			historyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.search_button) {
			keyword = searchInput.getText().toString().trim();

			// An empty or blank entry shows a toast and starts no search.
			if (keyword == null || keyword.length() <= 0) {
				Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_LONG).show();
				return;
			}
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

		} else {
			// 历史搜索的关键字
			keyword = ((TextView) v).getText().toString().trim();
		}

		// A new search starts at page 1 with an empty list.
		page = 1;
		results.clear();
		adapter.notifyDataSetChanged();
		startLoad(0, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(this, BookDetailActivity.class);
		// Position indexes results directly; the footer row is not selectable.
		intent.putExtra("bookid", results.get(position).id);
		startActivity(intent);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		scrollEnd = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);

		// 滚动停止且已到列表底部、尚未取完全部结果时加载下一页
		if (scrollEnd >= adapter.getCount() && scrollEnd <= maxCount
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			startLoad(0, null);
		}
	}
}

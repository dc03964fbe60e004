/*
 * Shows the tag cloud as a paged list, loading 25 tags per page through the load machinery of
 * CacheMenuLoadActivity and appending each page to tags. A footer row is shown while a page loads.
 * When the list is idle at its end, the next page is requested until total is reached. Tapping a
 * tag opens TagBooksActivity with that tag.
 */
package pirate.reader.shupeng;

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
import pirate.reader.shupeng.model.TagPage;
import pirate.reader.shupeng.model.CloudTag;

public class TagListActivity extends CacheMenuLoadActivity implements AdapterView.OnItemClickListener {
	LayoutInflater inflater;
	LinearLayout footer;
	ListView listView;
	TextView emptyView;

	TagListAdapter adapter;
	List tags = new ArrayList();
	int total;
	/**
	 * Next page to request. It advances only after a page loads, so a failed load is retried with
	 * the same page.
	 */
	int page = 1;
	/**
	 * One past the last visible position, footer included, updated on every scroll event.
	 */
	int lastVisible;

	@Override
	protected final Object loadData(int index, Object data) {
		ShuPengApi.getInstance();
		return ShuPengApi.getTagPage(page, 25);
	}

	@Override
	protected final void onDataLoaded(Object data, int index) {
		footer.setVisibility(View.GONE);
		if (data != null) {
			page++;
			TagPage list = (TagPage) data;
			total = list.total;
			tags.addAll(list.tags);
			adapter.notifyDataSetChanged();
			setTitle("标签： " + tags.size() + "/" + total);
		}
		// Checked even when data is null, so a failed first load shows the empty view instead of a
		// blank list.
		if (tags.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}
		super.onDataLoaded(data, index);
	}

	@Override
	protected final void showLoadingView() {
		emptyView.setVisibility(View.GONE);
		footer.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		setContentView(R.layout.booklistview);

		emptyView = (TextView) findViewById(R.id.empty);
		listView = (ListView) findViewById(R.id.lvBookList);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		footer = (LinearLayout) inflater.inflate(R.layout.book_list_footer, null);
		// The footer is added before setAdapter, which older ListView versions require. It is
		// marked not selectable, so taps on it are not handled as tag clicks.
		listView.addFooterView(footer, null, false);
		listView.setFooterDividersEnabled(true);

		adapter = new TagListAdapter(this);
		listView.setAdapter(adapter);
		startLoad(0, null);
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		CloudTag tag = (CloudTag) tags.get(position);
		if (tag != null) {
			Intent intent = new Intent();
			intent.setClass(this, TagBooksActivity.class);
			intent.putExtra("tag", tag);
			startActivity(intent);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		lastVisible = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
		// Example: with 25 tags loaded and total 60, lastVisible 25 while idle requests page 2.
		// Once all 60 are loaded, reaching the footer gives 61, which is above total, so loading
		// stops. Before the first load, total is 0, which blocks this trigger.
		if (lastVisible >= adapter.getCount() && lastVisible <= total && scrollState == SCROLL_STATE_IDLE) {
			startLoad(0, null);
		}
	}
}

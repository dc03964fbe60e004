/*
 * Shows ranking lists grouped by site in an expandable list. onCreate builds the adapter and
 * starts one load of the full top list; onDataLoaded stores the groups and refreshes the adapter.
 * Tapping a child ranking opens RankBooksActivity with that group's name and the ranking's id.
 * onClick handles views that carry a SubCategory tag and opens CategoryBooksActivity for them.
 */
package pirate.reader.shupeng;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import pirate.reader.CacheMenuLoadActivity;
import pirate.reader.R;
import pirate.reader.shupeng.model.RankList;
import pirate.reader.shupeng.model.RankGroup;
import pirate.reader.shupeng.model.SubCategory;

public class RankActivity extends CacheMenuLoadActivity implements
		View.OnClickListener, ExpandableListView.OnChildClickListener {

	LinearLayout loadingView;
	TextView emptyView;

	ExpandableListView list;

	RankListAdapter adapter = null;
	List<RankGroup> groups;
	LayoutInflater inflater;

	@Override
	protected final Object loadData(int loadId, Object bundle) {
		return ShuPengApi.getInstance().getTopList();
	}

	@Override
	protected final void showLoadingView() {
		loadingView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected final void onDataLoaded(Object data, int loadId) {
		loadingView.setVisibility(View.GONE);
		// On failure groups keeps its previous value, which is null before the first successful
		// load.
		if (data == null) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			groups = (List<RankGroup>) data;
			if (groups.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				// The adapter is only refreshed when there is at least one group.
				adapter.notifyDataSetChanged();
			}
		}
		super.onDataLoaded(data, loadId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shupeng_rank);

		inflater = LayoutInflater.from(this);

		list = (ExpandableListView) findViewById(R.id.list);
		adapter = new RankListAdapter(this);
		list.setAdapter(adapter);
		list.setOnChildClickListener(this);

		loadingView = (LinearLayout) findViewById(R.id.loading);
		emptyView = (TextView) findViewById(R.id.big_error);

		setTitle(R.string.shupeng_rank_name);
		startLoad(0, null);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Intent intent = new Intent();
		intent.setClass(this, RankBooksActivity.class);
		// The group name travels as "website"; RankBooksActivity uses it as the start of its
		// title.
		intent.putExtra("website", groups.get(groupPosition).name);
		// Each entry in a group's ranks is cast to RankList to read the id that RankBooksActivity
		// pages through.
		intent.putExtra("topid",
				((RankList) groups.get(groupPosition).ranks.get(childPosition)).id);
		startActivity(intent);

		// Returning false leaves the click unconsumed.
		return false;
	}

	@Override
	public void onClick(View v) {
		// Only views tagged with a SubCategory open a category. Any other view is ignored.
		SubCategory classification = (SubCategory) v.getTag();
		if (classification != null) {
			Intent intent = new Intent();
			intent.setClass(this, CategoryBooksActivity.class);
			intent.putExtra("sub_category", classification);
			startActivity(intent);
		}
	}
}

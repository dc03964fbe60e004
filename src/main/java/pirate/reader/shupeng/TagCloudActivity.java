/*
 * Tag cloud screen: each load fetches a random page of 20 tags and hands it to NavView to lay out
 * and animate. The change button loads another random page, and the all-tags button opens
 * TagListActivity. maxWeight carries the total from the last response to size the next random page
 * choice.
 */
package pirate.reader.shupeng;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Random;

import pirate.reader.CacheMenuLoadActivity;
import pirate.reader.R;
import pirate.reader.shupeng.model.TagPage;
import pirate.reader.shupeng.model.CloudTag;

public class TagCloudActivity extends CacheMenuLoadActivity implements
		View.OnClickListener {

	View loadingView;
	TextView emptyView;
	NavView navView;

	LayoutInflater inflater;
	List<CloudTag> tags;
	Random random = new Random();

	/**
	 * Starting estimate of the tag total, used until the first response replaces it.
	 */
	int maxWeight = 300;

	@Override
	protected final Object loadData(int loadId, Object bundle) {
		// Random page from 1 to the last page of 20 tags. For example, 300 gives 1..15 and 30 gives
		// 1..2.
		return ShuPengApi.getInstance().getTagPage(
				random.nextInt(Math.max(1, (maxWeight + 19) / 20)) + 1, 20);
	}

	@Override
	protected final void showLoadingView() {
		loadingView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	@Override
	protected final void onDataLoaded(Object data, int loadId) {
		loadingView.setVisibility(View.GONE);
		if (data != null) {
			TagPage item = (TagPage) data;
			// Later requests pick from the pages this total allows.
			maxWeight = item.total;
			tags = item.tags;
		} else {
			// On failure tags keeps its previous value, so NavView lays out the old tags again, or
			// gets null on the first load.
			emptyView.setVisibility(View.VISIBLE);
		}
		navView.setTags(tags);
		super.onDataLoaded(data, loadId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shupeng_cloud_tags);

		inflater = LayoutInflater.from(this);

		loadingView = findViewById(R.id.loading);
		navView = (NavView) findViewById(R.id.nav_view);
		emptyView = (TextView) findViewById(R.id.big_error);

		findViewById(R.id.change_cloudbutton).setOnClickListener(this);
		findViewById(R.id.all_tags).setOnClickListener(this);

		setTitle("标签云");
		startLoad(0, null);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.change_cloudbutton) {
			startLoad(0, null);
		} else if (v.getId() == R.id.all_tags) {
			startActivity(new Intent(this, TagListActivity.class));
		}
	}
}

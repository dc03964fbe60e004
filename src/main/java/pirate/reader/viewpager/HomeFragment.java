/*
 * Home tab with seven buttons, each opening a different screen. onClick picks the activity by
 * button id into one intent. Only the home button also sets data: a fixed site address opened in
 * HtmlViewerActivity.
 */
package pirate.reader.viewpager;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import pirate.reader.HtmlViewerActivity;
import pirate.reader.R;
import pirate.reader.shupeng.AlbumListActivity;
import pirate.reader.shupeng.CategoryListActivity;
import pirate.reader.shupeng.HotBooksActivity;
import pirate.reader.shupeng.RankActivity;
import pirate.reader.shupeng.SearchActivity;
import pirate.reader.shupeng.TagCloudActivity;

public final class HomeFragment extends BaseFragment implements
		View.OnClickListener {
	LayoutInflater inflater;

	@Override
	public final View createView(LayoutInflater inflater) {
		// The inflater is kept in a field, though only createView uses it in this file.
		this.inflater = inflater;
		// Inflated with no parent; the fragment machinery attaches the returned view.
		View view = this.inflater.inflate(R.layout.tab3, null);
		view.findViewById(R.id.btnTagCloud).setOnClickListener(this);
		view.findViewById(R.id.btnAlbum).setOnClickListener(this);
		view.findViewById(R.id.btnHotBook).setOnClickListener(this);
		view.findViewById(R.id.btnHome).setOnClickListener(this);
		view.findViewById(R.id.btnCategory).setOnClickListener(this);
		view.findViewById(R.id.btnRank).setOnClickListener(this);
		view.findViewById(R.id.btnSearch).setOnClickListener(this);
		return view;
	}

	@Override
	public final void onClick(View view) {
		// One intent is filled by the switch; each of the seven registered ids has a matching
		// case, so every click names an activity.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.btnTagCloud:
			intent.setClass(getActivity(),
					TagCloudActivity.class);
			break;
		case R.id.btnAlbum:
			intent.setClass(
					getActivity(),
					AlbumListActivity.class);
			break;
		case R.id.btnCategory:
			intent.setClass(
					getActivity(),
					CategoryListActivity.class);
			break;
		case R.id.btnHotBook:
			intent.setClass(getActivity(),
					HotBooksActivity.class);
			break;
		case R.id.btnHome:
			intent.setClass(getActivity(),
					HtmlViewerActivity.class);
			// The only case that sets data; HtmlViewerActivity receives the page to load as the
			// intent's URI.
			intent.setData(Uri
					.parse("http://zhayan.shupeng.com"));
			break;
		case R.id.btnRank:
			intent.setClass(getActivity(),
					RankActivity.class);
			break;
		case R.id.btnSearch:
			intent.setClass(getActivity(),
					SearchActivity.class);
			break;
		}
		startActivity(intent);
	}
}

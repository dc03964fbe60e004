/*
 * Builds five tabs from string resources and hands them to MainPagerAdapter, and the tab strip
 * follows the pager. Back goes to the file browser page first, so it can move up through folders
 * before the activity closes.
 */
package pirate.reader;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import pirate.reader.viewpager.MainPagerAdapter;

/**
 * The launcher: file browser, reading records, local books, home and downloads, as pages of a
 * ViewPager under a PagerSlidingTabStrip.
 */
public class MainActivity extends BaseActionBarActivity {

	ViewPager pager;
	MainPagerAdapter adapter;
	PagerSlidingTabStrip tabStrip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pager_activity);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.pager);
		// onBackPressed treats page 0 as the file browser, so the file title has to stay first in
		// this order.
		String[] titles = { getString(R.string.file), getString(R.string.record),
				getString(R.string.local_book), getString(R.string.find_book),
				getString(R.string.download_manager) };
		adapter = new MainPagerAdapter(getSupportFragmentManager(), titles);
		pager.setAdapter(adapter);
		tabStrip.setViewPager(pager);
	}

	/**
	 * Back first goes up a folder in the file browser, when that page is shown.
	 */
	@Override
	public void onBackPressed() {
		// fileBrowser may be null, and then this check is skipped; when goUp returns false, back
		// falls through to the default handling.
		if (pager.getCurrentItem() == 0 && adapter.fileBrowser != null && adapter.fileBrowser.goUp()) {
			return;
		}
		super.onBackPressed();
	}
}

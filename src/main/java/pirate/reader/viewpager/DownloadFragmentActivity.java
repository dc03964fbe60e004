/*
 * Hosts the download screen: a ViewPager filled by ChannelPagerAdapter, with a sliding tab strip
 * bound to it. The pager opens on the first tab.
 */
package pirate.reader.viewpager;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Menu;

import com.astuetz.PagerSlidingTabStrip;

import pirate.reader.BaseActionBarActivity;
import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.prefs.Preferences;

public class DownloadFragmentActivity extends BaseActionBarActivity {

	Preferences prefs;
	ViewPager pager;
	ChannelPagerAdapter adapter;
	PagerSlidingTabStrip tabStrip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.prefs = ((WRApplication) getApplication()).getPreferences();
		setContentView(R.layout.pager_activity);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.pager);
		// The pager uses the activity's support fragment manager, so its fragments follow this
		// activity's lifecycle.
		adapter = new ChannelPagerAdapter(getSupportFragmentManager(), this);
		pager.setAdapter(adapter);
		// Converts 4dp to pixels for the gap between pages; at display density 2.0 that gives 8
		// pixels.
		int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		pager.setPageMargin(pageMargin);
		// Bound after setAdapter, because the tab strip reads the titles from the pager's adapter
		// when it is attached.
		tabStrip.setViewPager(pager);
		pager.setCurrentItem(0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with nothing inflated means this activity adds no options menu items of
		// its own.
		return true;
	}
}

/*
 * Supplies the two tabs of the download screen: the download list and local books. getItem builds
 * a new fragment for each position, and getPageTitle reads the tab title from pageIds.
 */
package pirate.reader.viewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import pirate.reader.R;
import pirate.reader.download.DownloadFragment;

public final class ChannelPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Tab order must match the positions built in getItem(int): 0 downloads, 1 local files.
	 */
	protected static final int[] pageIds = { R.string.tab_download,
			R.string.tab_file };
	private int pageCount;
	private Context context;

	public ChannelPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		// The page count comes from pageIds, so a new tab needs both an entry there and a branch
		// in getItem.
		pageCount = pageIds.length;
		this.context = context;
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment fragment = null;
		// Only positions 0 and 1 produce a fragment; any other position gets null.
		if (position == 0) {
			fragment = new DownloadFragment();
		} else if (position == 1) {
			fragment = new LocalBookFragment();
		}
		return fragment;
	}

	@Override
	public final int getCount() {
		return pageCount;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// The title is looked up from pageIds by position, for example position 1 gives
		// R.string.tab_file.
		return context.getText(pageIds[position]).toString();
	}

}

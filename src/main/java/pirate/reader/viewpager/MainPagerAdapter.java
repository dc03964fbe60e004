/*
 * Main pager adapter with up to five pages: file browser, book list, local books, home and
 * downloads. The page count comes from the titles array. The adapter also keeps the instances it
 * creates for the first three positions in public fields, for outside use.
 */
package pirate.reader.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import pirate.reader.download.DownloadFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {

	private String titles[];
	public BookListFragment recordList;
	public FileBrowserFragment fileBrowser;
	public LocalBookFragment localBooks;

	public MainPagerAdapter(FragmentManager fm, String titles[]) {
		super(fm);
		this.titles = titles;
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment fragment = null;
		if (position == 0) {
			// Each call builds a new fragment and overwrites the field, so the field holds the
			// instance from the latest getItem call for that position.
			fileBrowser = new FileBrowserFragment();
			fragment = fileBrowser;
		} else if (position == 1) {
			recordList = new BookListFragment();
			fragment = recordList;
		} else if (position == 2) {
			localBooks = new LocalBookFragment();
			fragment = localBooks;
		} else if (position == 3) {
			// Positions 3 and 4 are not kept in fields, and positions beyond 4 return null.
			fragment = new HomeFragment();
		} else if (position == 4) {
			fragment = new DownloadFragment();
		}
		return fragment;
	}

	@Override
	public final int getCount() {
		// A null titles array gives zero pages instead of throwing.
		return titles != null ? titles.length : 0;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return titles[position];
	}

}

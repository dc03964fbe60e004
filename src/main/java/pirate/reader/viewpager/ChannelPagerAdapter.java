package pirate.reader.viewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import pirate.reader.R;
import pirate.reader.download.DownloadFragment;

public final class ChannelPagerAdapter extends android.support.v4.app.q {

	/**
	 * Tab order must match the positions built in a(int): 0 downloads, 1 local files.
	 */
	protected static final int[] pageIds = { R.string.tab_download,
			R.string.tab_file };
	private int pageCount;
	private Context context;

	public ChannelPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		pageCount = pageIds.length;
		this.context = context;
	}

	@Override
	public final Fragment a(int position) {
		Fragment fragment = null;
		if (position == 0) {
			fragment = new DownloadFragment();
		} else if (position == 1) {
			fragment = new LocalBookFragment();
		}
		return fragment;
	}

	@Override
	public final int b() {
		return pageCount;
	}

	@Override
	public final CharSequence b(int position) {
		// position must lie within pageIds; the title is that resource's text.
		return context.getText(pageIds[position]).toString();
	}

}

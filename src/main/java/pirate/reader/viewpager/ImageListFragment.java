/*
 * Base for fragments that show image lists: once a subclass has set listView, onStart makes the
 * shared ImageLoader pause while the list scrolls.
 */
package pirate.reader.viewpager;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class ImageListFragment extends BaseFragment {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected AbsListView listView;
	protected DisplayImageOptions displayOptions;

	@Override
	public final void onStart() {
		super.onStart();
		// listView must be assigned before onStart, typically in createView; otherwise no scroll
		// listener is installed.
		if (listView != null) {
			// The two true flags pause loading both during touch scrolling and during a fling.
			listView.setOnScrollListener(new PauseOnScrollListener(imageLoader,
					true, true));
		}
	}

}

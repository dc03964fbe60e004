/*
 * A template for loading data on a plain background thread. startLoad calls showLoadingView, then
 * runs loadData off the UI thread, then passes the result to onDataLoaded back on the UI thread.
 * The same id travels through all three steps, so one activity can run several different loads.
 * The default hooks do nothing and loadData returns null; the class also holds the shared
 * ImageLoader and an empty scroll listener for subclasses with lists.
 */
package pirate.reader;

import android.app.Activity;
import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Activity that loads its data off the UI thread: startLoad shows the loading view, runs loadData
 * in the background and hands the result to onDataLoaded on the UI thread. Subclasses with a list
 * get the scroll callbacks.
 */
public class CacheMenuLoadActivity extends Activity implements AbsListView.OnScrollListener
{
	public AbsListView listView;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions options;

	protected void startLoad(final int id, final Object param)
	{
		showLoadingView();
		// Every call starts a new thread, and nothing cancels or orders overlapping loads, so
		// results arrive in whatever order the threads finish.
		new Thread()
		{
			@Override
			public void run()
			{
				// loadData runs on the background thread, so overrides must not touch views.
				final Object data = loadData(id, param);
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// A result that arrives after the activity started finishing is dropped,
						// so onDataLoaded never runs for a screen that is closing.
						if (!isFinishing())
						{
							onDataLoaded(data, id);
						}
					}
				});
			}
		}.start();
	}

	protected Object loadData(int id, Object param)
	{
		return null;
	}

	protected void showLoadingView()
	{
	}

	protected void onDataLoaded(Object data, int id)
	{
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}
}

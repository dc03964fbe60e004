package pirate.reader.viewpager;

import android.os.Bundle;

public abstract class LazyFragment extends ImageListFragment {
	private boolean loading;
	boolean cancelled;
	UiHandler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new UiHandler(this);
	}

	/**
	 * One load at a time; a new load clears an earlier cancellation. fetchData runs first on the
	 * caller's thread.
	 */
	protected final void loadData() {
		if (!loading) {
			cancelled = false;
			loading = true;
			fetchData();
			if (!cancelled) {
				new Thread(new LoadRunnable(this)).start();
			}
		}
	}

	protected abstract void fetchData();

	protected abstract Object loadInBackground();

	@Override
	public final void onStop() {
		if (loading) {
			// Drops the result of the load in progress.
			cancelled = true;
			if (handler != null) {
				handler.removeMessages(1343);
			}
			loading = false;
		}
		super.onStop();
	}

	protected void onDataLoaded(Object obj) {
		loading = false;
	}
}

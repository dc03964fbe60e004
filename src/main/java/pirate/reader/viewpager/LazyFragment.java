package pirate.reader.viewpager;

import android.os.Bundle;

public abstract class LazyFragment extends ImageListFragment {
	private boolean loading;
	boolean cancelled;
	UiHandler handler;

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		handler = new UiHandler(this);
	}

	/**
	 * One load at a time and never after cancellation; fetchData runs first on the caller's
	 * thread.
	 */
	protected final void loadData() {
		if (!loading) {
			if (cancelled) {
				return;
			}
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
	public final void s() {
		if (loading) {
			// cancelled is never reset, so this fragment will not load again.
			cancelled = true;
			if (handler != null) {
				handler.removeMessages(1343);
			}
			loading = false;
		}
		super.s();
	}

	protected void onDataLoaded(Object obj) {
		loading = false;
	}
}

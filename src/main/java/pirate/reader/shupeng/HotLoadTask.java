package pirate.reader.shupeng;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

/**
 * Loads one page of hot books in the background and hands the list to the layout's brickView.
 */
final class HotLoadTask extends AsyncTask {

	final ShuPengHotLayout layout;

	/**
	 * Override this method to perform a computation on a background thread. The
	 * specified parameters are the parameters passed to {link @execute} by the
	 * caller of this task.
	 * This method can call {link @publishProgress} to publish updates
	 * on the UI thread.
	 *
	 * @params params The parameters of the task.
	 * @return A result, defined by the subclass of this task.
	 * @see #onPreExecute()
	 * @see #onPostExecute
	 * @see #publishProgress
	 */
	@Override
	protected final Object doInBackground(Object... params) {

		ShuPengApi api = ShuPengApi.getInstance();
		// page and pageSize are read when the task runs, not when it is created.
		return api.getHotBooks(layout.page, layout.pageSize);
	}

	/**
	 * <p>Runs on the UI thread after {link @doInBackground}. The
	 * specified result is the value returned by {link @doInBackground}.</p>
	 *
	 * <p>This method won't be invoked if the task was cancelled.</p>
	 *
	 * @params   result The result of the operation computed by {link
	 *             @doInBackground}.
	 * @see #onPreExecute
	 * @see #doInBackground
	 * @see #onCancelled(Object)
	 */
	@Override
	protected final void onPostExecute(Object result) {

		List books = (List) result;
		// The loading view is hidden even on failure; a null result leaves the brickView's current
		// data in place.
		layout.loadingView.setVisibility(View.GONE);
		if (books != null) {
			layout.brickView.setBooks(books);
		}
		// Cleared last so the layout can start the next load. It stays set if the task is
		// cancelled, because onPostExecute then never runs.
		layout.loading = false;
	}

	/**
	 * <p>Runs on the UI thread before {link @doInBackground}.</p>
	 *
	 * @see #onPostExecute
	 * @see #doInBackground
	 */
	@Override
	protected final void onPreExecute() {

		layout.loadingView.setVisibility(View.VISIBLE);
	}

	HotLoadTask(ShuPengHotLayout layout) {

		super();
		this.layout = layout;
	}

}

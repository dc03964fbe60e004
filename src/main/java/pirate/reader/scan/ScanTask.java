/*
 * Runs one FileScanner pass over external storage off the UI thread for BookScanActivity.
 * onPreExecute installs a fresh scanner and shows the progress bar, and doInBackground runs the
 * scan. reportPath feeds each visited directory to onProgressUpdate for the status line.
 * onPostExecute publishes the list and clears the activity's scanning flag.
 */
package pirate.reader.scan;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import java.util.List;

public final class ScanTask extends AsyncTask {

	final BookScanActivity activity;

	public ScanTask(BookScanActivity activity) {
		this.activity = activity;
	}

	public final void reportPath(String path) {
		publishProgress(new String[] { path });
	}

	@Override
	protected final Object doInBackground(Object... args) {
		String keywords[] = (String[]) args;
		String keyword = null;
		// An empty argument array, as sent by the scan button, leaves keyword null, so every
		// accepted file is kept.
		if (keywords.length > 0) {
			keyword = keywords[0];
		}
		// scan files on the external storage
		List results = activity.scanner.scan(Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(activity.typeSpinner.getSelectedItem()),
				keyword, this);
		// Handed to onPostExecute: the adapter's list changes only on the UI thread.
		return results;
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.results = (List) result;
		activity.progressLayout.setVisibility(View.GONE);
		activity.resultAdapter.notifyDataSetChanged();
		// The empty view is shown only when nothing was found; onPreExecute hid it.
		if (activity.results == null || activity.results.size() == 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
		}
		activity.scanning = false;
	}

	@Override
	protected final void onPreExecute() {
		// Created before doInBackground, so scanner is non-null whenever scanning is true and the
		// activity can call stop.
		activity.scanner = new FileScanner();
		activity.emptyView.setVisibility(View.GONE);
		activity.progressLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		String paths[] = (String[]) values;
		activity.statusText.setText(paths[0]);
	}

}

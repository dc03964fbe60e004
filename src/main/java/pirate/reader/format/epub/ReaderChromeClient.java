/*
 * Shows WebView load progress in the window title and in the opening dialog, and restores the book
 * title when a page finishes loading.
 */
package pirate.reader.format.epub;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import pirate.reader.R;

final class ReaderChromeClient extends WebChromeClient {

	final EpubReadActivity activity;
	ReaderChromeClient(EpubReadActivity activity) {
		this.activity = activity;
	}
	
	/*
	* @see android.webkit.WebChromeClient#onProgressChanged(android.webkit.WebView, int)
	*/
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		activity.setTitle(" loading...    " + activity.getText(R.string.app_name));
		// Window progress runs from 0 to 10000, so 45 percent becomes 4500.
		activity.setProgress(newProgress * 100);
		if (newProgress >= 100) {
			activity.setTitle(activity.title);
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
				// Set to null after the first full load, so later page loads leave the dialog
				// alone.
				activity.progressDialog = null;
			}
		}
		if (activity.progressDialog != null) {
			activity.progressDialog.setProgress(newProgress * 100);
		}
	}
	
}

/*
 * Keeps link navigation inside the reader's WebView.
 */
package pirate.reader.format.epub;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ReaderWebViewClient extends WebViewClient {

	/*
	* @see android.webkit.WebViewClient#onReceivedError(android.webkit.WebView, int, java.lang.String, java.lang.String)
	*/
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	}
	
	/*
	* @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
	*/
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the link here and returning true means every link, including a chapter's
		// cross-references, opens in this same WebView.
		view.loadUrl(url);
		return true;
	}
	
}

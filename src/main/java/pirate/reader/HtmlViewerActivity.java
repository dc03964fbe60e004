/*
 * Looks up the reading record by the intent's path and loads the page. When the page finishes
 * loading, it scrolls to the record's saved offset, and back stores the current scroll position in
 * the record again. Without a matching record the page still shows, but nothing is restored or
 * saved.
 */
package pirate.reader;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pirate.reader.model.BookRecord;

/**
 * Shows a converted document (an HTML file whose path is the intent's data) or a web page (an
 * http URI), and keeps the scroll position in its reading record.
 */
public class HtmlViewerActivity extends BaseActivity {
	WebView webView;
	BookRecord record;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_layout);
		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setBuiltInZoomControls(true);
		String path = getIntent().getData().getPath();
		// Records are matched by their path string, so this lookup finds a record only when the
		// path is exactly the stored one.
		record = getWRApplication().getRecordDao().findByPath(path);
		if (record != null) {
			setTitle(record.name);
		}
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				if (record != null) {
					view.scrollTo(0, record.offset);
				}
			}
		});
		webView.loadUrl(getIntent().getData().getScheme() == null ? "file://" + path : getIntent().getDataString());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && record != null) {
			record.offset = webView.getScrollY();
			getWRApplication().getRecordDao().updateProgress(record);
		}
		return super.onKeyDown(keyCode, event);
	}
}

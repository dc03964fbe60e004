/*
 * Takes the URL and the starting scroll offset either from a BookRecord or from the plain intent
 * data, then loads the page. The scroll is applied in onPageFinished, after the page has loaded. A
 * local .wml file is parsed by WmlHandler and loaded as HTML data, with the file's URL as the base
 * so relative links resolve against its folder. On back, only pages backed by a record write the
 * scroll position back through the record store.
 */
package pirate.reader;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.FileInputStream;

import pirate.reader.model.BookRecord;
import pirate.reader.prefs.ReaderUtils;

/**
 * Shows a web page: the reading record's "file://" path (extra "item"), or the intent's data with
 * the extras "title" and "position". A .wml page is turned into HTML by WmlHandler first. Back
 * keeps the scroll position in the record.
 */
public class BrowseActivity extends BaseActivity {
	WebView webView;
	BookRecord record;
	int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browse_layout);
		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// position is read when a page finishes, so it must be set before the load below
				// starts; later page loads inside the same view also scroll to it.
				view.scrollTo(0, position);
			}
		});

		record = (BookRecord) getIntent().getSerializableExtra("item");
		String url;
		if (record != null) {
			url = record.path;
			position = record.offset;
			setTitle(record.name);
		} else {
			// With no record, nothing is saved on back, and a missing position extra means the top
			// of the page (0).
			url = getIntent().getDataString();
			position = getIntent().getIntExtra("position", 0);
			CharSequence title = getIntent().getCharSequenceExtra("title");
			if (title != null) {
				setTitle(title);
			}
		}

		// Only local .wml files are converted; a .wml URL with any other scheme is loaded as it
		// is.
		if (url.toLowerCase().endsWith(".wml") && url.startsWith("file://")) {
			try {
				WmlHandler handler = new WmlHandler();
				ReaderUtils.parseXml(new FileInputStream(Uri.parse(url).getPath()), handler);
				webView.loadDataWithBaseURL(url, handler.getHtml(), "text/html", "UTF-8", null);
			} catch (Exception e) {
				e.printStackTrace();
				// A failed parse closes the activity instead of leaving an empty view.
				Toast.makeText(this, R.string.toast_open_file_failure, Toast.LENGTH_SHORT).show();
				finish();
			}
		} else {
			webView.loadUrl(url);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (record != null) {
				// The saved offset is the vertical scroll in pixels, the same unit that scrollTo
				// receives the next time the page is opened.
				record.offset = webView.getScrollY();
				getWRApplication().getRecordDao().updateProgress(record);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}

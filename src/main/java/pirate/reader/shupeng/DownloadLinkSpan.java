package pirate.reader.shupeng;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import pirate.reader.download.DownloadManager;
import pirate.reader.shupeng.model.DownloadLink;

/**
 * Clickable text that queues url under the title as file name through the shared DownloadManager.
 */
public final class DownloadLinkSpan extends ClickableSpan {
	Context context;
	String url;
	String fileName;
	DownloadLink link;
	String source;

	public DownloadLinkSpan(Context c, DownloadLink link, String url, String title, String source) {
		this.context = c;
		this.url = url;
		this.fileName = title;
		this.source = source;
		this.link = link;
	}

	public final void onClick(View widget) {
		DownloadManager.getInstance(context).addDownload(url, fileName, source, link);
	}

	public final void updateDrawState(TextPaint ds) {
		// Keeps the link colour but drops the underline.
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}
}

package pirate.reader.shupeng;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import pirate.reader.download.DownloadManager;
import pirate.reader.shupeng.model.DownloadLink;

/**
 * Clickable text that queues the link through the shared DownloadManager under the book's title,
 * author text and cover URL.
 */
public final class DownloadLinkSpan extends ClickableSpan {
	Context context;
	String title;
	String author;
	DownloadLink link;
	String coverUrl;

	public DownloadLinkSpan(Context c, DownloadLink link, String title, String author, String coverUrl) {
		this.context = c;
		this.title = title;
		this.author = author;
		this.coverUrl = coverUrl;
		this.link = link;
	}

	public final void onClick(View widget) {
		DownloadManager.getInstance(context).addDownload(title, author, coverUrl, link);
	}

	public final void updateDrawState(TextPaint ds) {
		// Keeps the link colour but drops the underline.
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}
}

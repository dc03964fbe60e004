/*
 * Downloads web pages of a serialized book and turns them into chapter data. getUsefulContent
 * fetches a page as UTF-8 and cuts it between two text marks. getChapterLinks cleans that slice
 * with HtmlCleaner and turns each matching link or heading into a ChapterInfo, and
 * getChapterContent returns the slice's plain text. A failed fetch makes both public methods
 * return null.
 */
package pirate.reader.serial;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import pirate.reader.log.Logger;

public final class ChapterCrawler {
	private ChapterCrawler() {

	}

	/**
	 * Only getInstance uses this; every method is static and keeps no state.
	 */
	private static ChapterCrawler instance;

	/**
	 * Reads the whole response into memory 1024 chars at a time, decoding with charset. The stream
	 * is closed even when reading throws.
	 */
	private static CharSequence readPageSource(String url, String charset) throws IOException {
		long begin = System.currentTimeMillis();
		URL webSite = new URL(url);
		StringBuilder str = new StringBuilder(1024);
		InputStream stream = webSite.openStream();
		try {
			int n;
			InputStreamReader reader = new InputStreamReader(stream, charset);
			char[] buffer = new char[1024];
			// read returns -1 at the end; that value is not appended and it ends the loop.
			do {
				n = reader.read(buffer);
				if (n >= 0) {
					str.append(buffer, 0, n);
				}
			} while (n > 0);
		} finally {
			stream.close();
		}
		Logger.debug("read page source time: " + (System.currentTimeMillis() - begin));
		return str;
	}

	public static String getChapterContent(String url, String startMark, String endMark) {
		if (url == null) {
			return null;
		}
		String html = getUsefulContent(url, startMark, endMark);
		String text = null;
		if (html == null) {
			return null;
		}

		long begin = System.currentTimeMillis();
		HtmlCleaner cleaner = new HtmlCleaner();
		// getText keeps only the text content, so the tags in the slice are dropped.
		TagNode node = cleaner.clean(html);
		text = node.getText().toString();
		Logger.debug("getChapterContent: " + (System.currentTimeMillis() - begin));
		return text;

	}

	public static ChapterCrawler getInstance() {
		if (instance == null) {
			instance = new ChapterCrawler();
		}
		return instance;
	}

	public static BookInfo getChapterLinks(BookInfo book) {
		String html = getUsefulContent(book.contentUrl, book.contentBeginMark, book.contentEndMark);
		if (html == null) {
			return null;
		}

		long begin = System.currentTimeMillis();
		HtmlCleaner cleaner = new HtmlCleaner();
		TagNode node = cleaner.clean(html);
		List links = new ArrayList();
		// true searches all descendants, so links and headings nested at any depth are found.
		List linkList = node.getElementList(new ChapterTitleCondition(), true);
		int total = linkList.size();
		for (int i = 0; i < total; i++) {
			TagNode linkNode = (TagNode) linkList.get(i);
			String href = linkNode.getAttributeByName("href");
			ChapterInfo chapter = new ChapterInfo(linkNode.getText().toString(), href);
			chapter.startMark = book.chapterBeginMark;
			chapter.endMark = book.chapterEndMark;
			// A missing or empty href makes a chapter without a link. Non-empty hrefs are resolved
			// against contentUrl.
			if (TextUtils.isEmpty(href)) {
				chapter.kind = 1;
			} else {
				chapter.kind = 0;
				chapter.url = resolveUrl(book.contentUrl, href);
			}
			links.add(chapter);
		}
		book.chapters = links;
		Logger.debug("getChapterLinks html cleaner: " + (System.currentTimeMillis() - begin));
		return book;
	}

	/**
	 * For href "12.html" against a base ending in "/book/index.html", the result is the same base
	 * ending in "/book/12.html". An absolute href is kept as it is, and a base that is not a valid
	 * URL returns href unchanged.
	 */
	private static String resolveUrl(String base, String href) {
		try {
			return new URL(new URL(base), href).toString();
		} catch (MalformedURLException e) {
			return href;
		}
	}

	private static String getUsefulContent(String url, String startMark, String endMark) {
		String page = null;
		String text = null;
		try {
			page = readPageSource(url, "UTF-8").toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (page == null) {
			return null;
		}
		long begin = System.currentTimeMillis();
		// Example: for page "ab<S>xyz<E>q", startMark "<S>" is found at 2, which gives start 5. A
		// missing or empty mark leaves start at 0.
		int start = 0;
		if (startMark != null && !"".equals(startMark)) {
			int markIndex = page.indexOf(startMark);
			if (markIndex != -1) {
				start = markIndex + startMark.length();
			}
		}

		int end = page.length();
		if (endMark != null && !("".equals(endMark))) {
			// Searched from start. In the example above, "<E>" at 8 gives "xyz".
			int endIndex = page.indexOf(endMark, start);
			if (endIndex != -1) {
				end = endIndex;
			}
		}

		// end is searched from start, so it never falls before start. When neither mark is found,
		// the whole page is returned.
		text = page.substring(start, end);
		Logger.debug("getUsefulContent: " + (System.currentTimeMillis() - begin));

		return text;

	}
}

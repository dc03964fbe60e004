package pirate.reader.serial;

import java.io.Serializable;
import java.util.List;

/**
 * One serial novel set up for crawling: the tb_serial columns, plus the crawled chapter list and
 * the header texts. Serializable so it can travel as the intent extra "sbook".
 */
public class BookInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public String thumb;
	public String author;
	public String source;
	public String intro;
	public String lastRead;
	public String newest;
	public int position;
	// The page that lists the chapters, and the marks that cut it.
	public String contentUrl;
	public String contentBeginMark;
	public String contentEndMark;
	public String rollBeginMark;
	public String rollEndMark;
	// Copied into every ChapterInfo: they cut each chapter's page.
	public String chapterBeginMark;
	public String chapterEndMark;

	public String listUrl;
	public String listAreaMark;
	public String category;
	public String status;
	public String wordCount;
	// ChapterInfo rows, filled by ChapterCrawler.getChapterLinks.
	public List chapters;
}

/*
 * Tests serial novels against an HttpServer on a free local port whose handler answers each path
 * from the pages map; serve fills that map before each test and stop shuts the server down.
 * configure goes from the launcher's options menu to the crawl form, fills and submits it, and
 * returns the intent the form starts; chapterList builds the detail screen from that intent and
 * waits for its chapter adapter. The tests check the saved provider row, the chapter list the
 * crawler builds, a chapter's text cut between the marks, a failed fetch, and ChapterCrawler's
 * rules called directly.
 */
package pirate.reader.serial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pirate.reader.MainActivityTest.launch;
import static pirate.reader.MainActivityTest.layout;
import static pirate.reader.MainActivityTest.screenshot;
import static pirate.reader.MainActivityTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import pirate.reader.R;
import pirate.reader.db.SerialColumns;

/** Serial novels from the launcher, on pages served on this machine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class SerialTest {
	/**
	 * Started in serve and stopped in stop, once per test.
	 */
	private HttpServer server;
	/**
	 * Scheme, host and bound port; used both inside the served pages and in expected URLs.
	 */
	private String base;
	/**
	 * Paths mapped to page bodies; any path not in the map is answered with 404.
	 */
	private final Map<String, String> pages = new HashMap<String, String>();

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system choose a free port, so the real port is read back to build base.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// Known paths get 200 and the page as UTF-8; unknown ones get 404 with "not found", which
		// is how the missing and gone pages fail.
		server.createContext("/", (HttpExchange ex) -> {
			String page = pages.get(ex.getRequestURI().getPath());
			byte[] body = (page == null ? "not found" : page).getBytes("UTF-8");
			ex.sendResponseHeaders(page == null ? 404 : 200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// The index mixes a relative link, a root-relative link, plain text that looks like a
		// chapter, and a link to a page that is not served.
		StringBuilder index = new StringBuilder("<html><body><div class=\"nav\"><a href=\"/\">首页</a></div>"
				+ "<h2>第一卷 风起</h2><a href=\"1.html\">第1章 开端</a><a href=\"/book/2.html\">第二章 相遇</a>"
				+ "<p>第三章 只是文字</p><a href=\"missing.html\">第三章 失踪</a>");
		// Chapters 4 to 29, 26 links, written as absolute URLs on the same server.
		for (int i = 4; i < 30; i++) {
			index.append("<a href=\"" + base + "/book/" + i + ".html\">第" + i + "章 远行</a>");
		}
		// A second volume heading, one more chapter, and a "next page" link that is not counted as
		// a chapter.
		index.append("<h2>第二卷 云涌</h2><a href=\"40.html\">第四十回 归来</a><a href=\"next.html\">下一页</a></body></html>");
		pages.put("/book/index.html", index.toString());
		// The nav bar repeats the chapter title before the content div, and a footer div follows
		// it.
		pages.put("/book/1.html", "<html><body><div class=\"nav\">第1章 开端 上一章 下一章</div><div id=\"content\">"
				+ "天色渐亮，少年推开了门。<br/>新的旅程开始了。</div><div class=\"foot\">本站广告</div></body></html>");
		// One chapter link before the first end mark, the marked area between the list mark and
		// the second end mark, and one chapter link after it.
		pages.put("/rules.html", "<a href=\"x.html\">第九章 页首</a><!--end--><!--list--><h1>第 12 章 空格</h1>"
				+ "<a href=\"a.html\">第一百二十回 汉字</a><a href=\"sub/b.html\">第１２节 全角</a><span>第五章 span</span>"
				+ "<a href=\"c.html\">番外篇</a><!--end--><a href=\"e.html\">第六章 区外</a>");
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/**
	 * Each form field is a compound view; the text goes into its inner id_input view.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id).findViewById(R.id.id_input)).setText(text);
	}

	/** Launcher, options menu "serial", the form filled in and added: the intent it starts next. */
	private Intent configure() throws Exception {
		Activity main = launch();
		RoboMenu menu = new RoboMenu(main);
		// The options menu is filled into a RoboMenu by calling the activity's panel callback, as
		// the framework would on opening the menu.
		main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		MenuItem serial = null;
		for (int i = 0; i < menu.size(); i++) {
			// The serial item is matched by its title text, so its order in the menu does not
			// matter.
			if (main.getString(R.string.serial).equals(String.valueOf(menu.getItem(i).getTitle()))) {
				serial = menu.getItem(i);
			}
		}
		assertNotNull(serial);
		main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, serial);
		// Selecting the item must start the crawl form; its intent is then used to build that
		// form.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(CrawlConfigActivity.class.getName(), next.getComponent().getClassName());

		CrawlConfigActivity form = Robolectric.buildActivity(CrawlConfigActivity.class, next).setup().get();
		type(form, R.id.txv_author, "测试连载");
		type(form, R.id.cfg_author, "佚名");
		type(form, R.id.cfg_coverUrl, base + "/cover.png");
		type(form, R.id.cfg_summary, "一个故事");
		type(form, R.id.cfg_index_url, base + "/book/index.html");
		// Start and end marks that enclose a chapter's text on each chapter page.
		type(form, R.id.cfg_list_start_mark, "<div id=\"content\">");
		type(form, R.id.cfg_list_end_mark, "</div>");
		layout(form);
		screenshot(form, "serial-form");
		// The right action saves the serial and finishes the form; the intent it started is
		// returned.
		form.findViewById(R.id.tv_action_right).performClick();
		assertTrue(form.isFinishing());
		return shadowOf(form).getNextStartedActivity();
	}

	private SerialBookDetailActivity chapterList() throws Exception {
		// Built from configure's intent, so the detail screen receives the book just saved.
		final SerialBookDetailActivity detail = Robolectric.buildActivity(SerialBookDetailActivity.class, configure()).setup().get();
		final ListView list = (ListView) detail.findViewById(R.id.chapter_list);
		// The adapter is set only once the index page has been crawled.
		waitFor(detail, () -> list.getAdapter() != null);
		return detail;
	}

	@Test
	public void settingUpASerialSavesItAndOpensItsChapterList() throws Exception {
		Intent detail = configure();
		assertEquals(SerialBookDetailActivity.class.getName(), detail.getComponent().getClassName());
		BookInfo book = (BookInfo) detail.getSerializableExtra("sbook");
		assertEquals(base + "/book/index.html", book.contentUrl);

		// The first row of the provider holds every field typed into the form, under these column
		// names.
		Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(SerialColumns.contentUri, null, null, null, null);
		assertTrue(c.moveToFirst());
		assertEquals("测试连载", c.getString(c.getColumnIndex("name")));
		assertEquals("佚名", c.getString(c.getColumnIndex("author")));
		assertEquals(base + "/cover.png", c.getString(c.getColumnIndex("thumb")));
		assertEquals("一个故事", c.getString(c.getColumnIndex("intro")));
		assertEquals(base + "/book/index.html", c.getString(c.getColumnIndex("content_url")));
		assertEquals("<div id=\"content\">", c.getString(c.getColumnIndex("chapter_begin_mark")));
		assertEquals("</div>", c.getString(c.getColumnIndex("chapter_end_mark")));
		c.close();
	}

	@Test
	public void chapterListShowsHeaderVolumesAndLinkedChaptersWithTheVolumePinned() throws Exception {
		SerialBookDetailActivity detail = chapterList();
		List chapters = detail.book.chapters;
		// header, 2 volumes, 3 + 26 + 1 chapters; plain text and other links left out
		assertEquals(33, chapters.size());
		assertEquals(2, ((ChapterInfo) chapters.get(0)).kind);
		ChapterInfo volume = (ChapterInfo) chapters.get(1);
		assertEquals("第一卷 风起", volume.title);
		assertEquals(1, volume.kind);
		// "1.html" resolves against the index's folder and "/book/2.html" against the host, both
		// giving the same form.
		assertEquals(base + "/book/1.html", ((ChapterInfo) chapters.get(2)).url);
		assertEquals(base + "/book/2.html", ((ChapterInfo) chapters.get(3)).url);
		// A link is kept by its title even though its page is not served.
		assertEquals("第三章 失踪", ((ChapterInfo) chapters.get(4)).title);
		assertEquals(base + "/book/4.html", ((ChapterInfo) chapters.get(5)).url);
		// Position 31 follows 1 header, 1 volume, 3 chapters and 26 chapters.
		assertEquals("第二卷 云涌", ((ChapterInfo) chapters.get(31)).title);
		assertEquals(base + "/book/40.html", ((ChapterInfo) chapters.get(32)).url);

		ListView list = (ListView) detail.findViewById(R.id.chapter_list);
		layout(detail);
		// Row 0 is the header, showing the serial's name and author.
		assertEquals("测试连载", ((TextView) list.getChildAt(0).findViewById(R.id.txv_title)).getText().toString());
		assertEquals("佚名", ((TextView) list.getChildAt(0).findViewById(R.id.txv_author)).getText().toString());
		assertEquals("第1章 开端", ((TextView) list.getChildAt(2)).getText().toString());
		screenshot(detail, "serial-chapters");

		// scrolled past the first volume's row, that row is drawn pinned at the list's top
		list.setSelection(10);
		layout(detail);
		int[] at = new int[2];
		// The list's window position anchors the pixel read from the screenshot below.
		list.getLocationInWindow(at);
		screenshot(detail, "serial-pinned");
		// screenshot saves the screen under target with the given name, and the file is read back
		// to sample a pixel.
		try (FileInputStream in = new FileInputStream("target/serial-pinned.png")) {
			// A pixel 400 right of and 3 below the list's top-left corner must have the pinned
			// volume row's colour.
			assertEquals(Color.parseColor("#C5CAE9"), BitmapFactory.decodeStream(in).getPixel(at[0] + 400, at[1] + 3));
		}
	}

	@Test
	public void tappingAChapterShowsItsTextBetweenTheMarks() throws Exception {
		SerialBookDetailActivity detail = chapterList();
		ListView list = (ListView) detail.findViewById(R.id.chapter_list);
		// Position 1 is a volume row; tapping it starts nothing.
		list.performItemClick(null, 1, 0);
		assertNull(shadowOf(detail).getNextStartedActivity());
		// Position 2 is the first chapter; its intent is used to build the reader.
		list.performItemClick(null, 2, 0);
		Intent read = shadowOf(detail).getNextStartedActivity();
		ChapterReadActivity reader = Robolectric.buildActivity(ChapterReadActivity.class, read).setup().get();
		final TextView content = (TextView) reader.findViewById(R.id.txv_content);
		// The chapter page is fetched in the background, so the text is polled until set.
		waitFor(reader, () -> content.getText().length() > 0);
		layout(reader);
		screenshot(reader, "serial-chapter");
		assertEquals("第1章 开端", ((TextView) reader.findViewById(R.id.txv_chapter_title)).getText().toString());
		// the end mark also stands before the start mark, in the page's nav bar
		assertEquals("天色渐亮，少年推开了门。新的旅程开始了。", content.getText().toString());
	}

	@Test
	public void aChapterThatCannotBeFetchedShowsTheFailureToast() throws Exception {
		Intent read = new Intent(RuntimeEnvironment.getApplication(), ChapterReadActivity.class);
		// The reader is started with a chapter whose URL the server answers with 404.
		read.putExtra("chapter", new ChapterInfo("第三章 失踪", base + "/book/missing.html"));
		ChapterReadActivity reader = Robolectric.buildActivity(ChapterReadActivity.class, read).setup().get();
		waitFor(reader, () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("获取数据失败！", ShadowToast.getTextOfLatestToast());
		// After the failure the content stays empty.
		assertEquals("", ((TextView) reader.findViewById(R.id.txv_content)).getText().toString());
	}

	@Test
	public void crawlerRules() {
		BookInfo book = new BookInfo();
		book.contentUrl = base + "/rules.html";
		book.contentBeginMark = "<!--list-->";
		book.contentEndMark = "<!--end-->";
		book.chapterBeginMark = "<p>";
		// On success the same book object is returned, with its chapters filled in.
		assertSame(book, ChapterCrawler.getChapterLinks(book));
		// only the marked area; 第…章/节/回 headings in a and h1-h3 nodes, a heading without a link has none
		assertEquals(3, book.chapters.size());
		// The h1 heading with spaces around the number is a volume row with no URL.
		ChapterInfo spaced = (ChapterInfo) book.chapters.get(0);
		assertEquals("第 12 章 空格", spaced.title);
		assertEquals(1, spaced.kind);
		assertNull(spaced.url);
		// The relative link resolves against the rules page's folder, the server root.
		assertEquals(base + "/a.html", ((ChapterInfo) book.chapters.get(1)).url);
		ChapterInfo wide = (ChapterInfo) book.chapters.get(2);
		assertEquals("第１２节 全角", wide.title);
		// "sub/b.html" keeps its sub folder; the heading with full-width digits still matches.
		assertEquals(base + "/sub/b.html", wide.url);
		// Each chapter takes the book's chapter start mark.
		assertEquals("<p>", wide.startMark);

		// a page that can't be fetched leaves the book as it was
		BookInfo gone = new BookInfo();
		gone.contentUrl = base + "/gone.html";
		// A 404 index returns null and leaves chapters unset.
		assertNull(ChapterCrawler.getChapterLinks(gone));
		assertNull(gone.chapters);
		// Fetching a chapter's content from a page that fails also returns null.
		assertNull(ChapterCrawler.getChapterContent(base + "/gone.html", null, null));
	}
}

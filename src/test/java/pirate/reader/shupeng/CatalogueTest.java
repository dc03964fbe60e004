/*
 * Tests the online catalogue against a CatalogueServer set as the JVM's HTTP proxy, so every
 * request the app sends is answered by that server. start builds the data file from
 * CatalogueServer.DATA plus sixteen more books, starts the server on a free port and sets the
 * proxy properties; stop undoes both. fromHome taps a button on the launcher's home tab and
 * returns the started intent, open builds that activity, and waitFor polls until background
 * loading fills its fields. Helpers read row texts, scroll a list to its end and report idle to
 * trigger the next page, and send taps at view-relative points; some tests move the proxy to a
 * closed port so requests fail.
 */
package pirate.reader.shupeng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pirate.reader.MainActivityTest.launch;
import static pirate.reader.MainActivityTest.layout;
import static pirate.reader.MainActivityTest.screenshot;
import static pirate.reader.MainActivityTest.showTab;
import static pirate.reader.MainActivityTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import catalogue.CatalogueServer;
import pirate.reader.HtmlViewerActivity;
import pirate.reader.R;
import pirate.reader.image.ImageCache;
import pirate.reader.shupeng.model.BookDetail;
import pirate.reader.shupeng.model.TagPage;
import pirate.reader.shupeng.model.CloudTag;
import pirate.reader.shupeng.model.DownloadLink;
import pirate.reader.viewpager.DownloadFragmentActivity;

/** The online catalogue from the launcher's home tab, against the stand-in catalogue server as the app's proxy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class CatalogueTest {
	/**
	 * Started before and stopped after every test, so each test reads the same fresh data.
	 */
	private CatalogueServer server;

	@Before
	public void start() throws Exception {
		// the shipped catalogue and sixteen sword manuals, so a search finds more than a page of books
		StringBuilder data = new StringBuilder(new String(Files.readAllBytes(Paths.get(CatalogueServer.DATA)), "UTF-8"));
		for (int i = 1; i <= 16; i++) {
			// All sixteen lines carry the tag "剑谱" and a title containing "剑", which makes that
			// tag lead the tag list with 16 books and gives a search for "剑" 18 hits, past one
			// page of 15.
			data.append("book|" + (100 + i) + "|剑谱第" + i + "卷|无名氏|剑阁|2008-01-01|2|21|" + i + "|完结|3|剑谱|剑法一卷。\n");
		}
		// Written into the app's cache folder, then handed to the server as its data file.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "catalogue.txt");
		Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
		// Port 0 lets the server pick a free port, which is read back for the proxy settings.
		server = CatalogueServer.start(0, file);
		// HttpURLConnection reads these properties on each connection, so changing the port
		// mid-test redirects the next request.
		System.setProperty("http.proxyHost", server.getHost());
		System.setProperty("http.proxyPort", "" + server.getPort());
	}

	@After
	public void stop() throws Exception {
		server.stop();
		// Cleared so tests run later in the JVM are not sent to a stopped server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** The launcher, its home tab, and the intent that the given button starts. */
	private Intent fromHome(int button) throws Exception {
		Activity main = launch();
		// Tab 3 is the home tab holding the catalogue buttons.
		showTab(main, 3);
		main.findViewById(button).performClick();
		// Null if the button started nothing; open then fails when reading its component.
		return shadowOf(main).getNextStartedActivity();
	}

	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		// Checks the intent targets the expected activity before building it, so a wrong button
		// fails here.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The screen as drawn; saved as target/catalogue-NAME.png. */
	private static Bitmap screen(Activity a, String name) throws Exception {
		// Lays out first so the screenshot shows the loaded views.
		layout(a);
		screenshot(a, "catalogue-" + name);
		try (FileInputStream in = new FileInputStream("target/catalogue-" + name + ".png")) {
			return BitmapFactory.decodeStream(in);
		}
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** The texts of the view with this id in each row the list shows. */
	private static List<String> rows(Activity a, ListView list, int id) {
		// Laid out first so the rows exist; only rows drawn on screen are read, and rows without
		// the view, such as a footer, are skipped.
		layout(a);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View v = list.getChildAt(i).findViewById(id);
			if (v != null) {
				texts.add(text(v));
			}
		}
		return texts;
	}

	/** The list scrolled to its end and come to rest. */
	private static void scrollToEnd(Activity a, AbsListView list, AbsListView.OnScrollListener listener) {
		layout(a);
		// Selects the last data row: with 15 books and one footer the count is 16, so row 14 is
		// selected.
		list.setSelection(list.getCount() - ((ListView) list).getFooterViewsCount() - 1);
		layout(a);
		// The listener is the activity itself; an idle state at the end of the list asks for the
		// next page.
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/**
	 * The point is relative to the view; adding its window position gives the coordinates the
	 * decor view expects.
	 */
	private static void tap(Activity a, View v, float x, float y) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		View root = a.getWindow().getDecorView();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
		// Down and up at the same point 50 ms apart, dispatched from the root so the normal touch
		// path reaches the view.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
	}

	@Test
	public void categoriesAndASubCategorysBooks() throws Exception {
		CategoryListActivity categories = open(CategoryListActivity.class, fromHome(R.id.btnCategory));
		final LinearLayout container = (LinearLayout) categories.findViewById(R.id.main_container);
		// Categories load in the background; the container is empty until then.
		waitFor(categories, () -> container.getChildCount() > 0);
		assertEquals("分类", categories.getTitle().toString());
		// Child 0 is a top-level category label; child 1 is a group whose first child is a
		// sub-category.
		assertEquals("玄幻奇幻", text(container.getChildAt(0)));
		TextView sub = (TextView) ((ViewGroup) container.getChildAt(1)).getChildAt(0);
		assertEquals("东方玄幻", text(sub));
		screen(categories, "categories");

		sub.performClick();
		final CategoryBooksActivity books = open(CategoryBooksActivity.class, shadowOf(categories).getNextStartedActivity());
		waitFor(books, () -> books.books.size() > 0);
		// Titles read "name loaded/total": both books of this sub-category fit in the first page.
		assertEquals("东方玄幻 2/2", books.getTitle().toString());
		assertEquals(Arrays.asList("万界神王", "灵墟"), rows(books, (ListView) books.listView, R.id.book_title));
	}

	@Test
	public void aPageThatFailedIsAskedForAgainOnTheNextScroll() throws Exception {
		CategoryListActivity categories = open(CategoryListActivity.class, fromHome(R.id.btnCategory));
		final LinearLayout container = (LinearLayout) categories.findViewById(R.id.main_container);
		// Waits for at least four children, so the group at index 3 exists.
		waitFor(categories, () -> container.getChildCount() > 3);
		((ViewGroup) container.getChildAt(3)).getChildAt(0).performClick();
		final CategoryBooksActivity books = open(CategoryBooksActivity.class, shadowOf(categories).getNextStartedActivity());
		waitFor(books, () -> books.books.size() > 0);
		// A page holds 15 of this sub-category's 19 books.
		assertEquals("传统武侠 15/19", books.getTitle().toString());

		// the next page fails: nothing listens on the proxy's port
		ServerSocket closed = new ServerSocket(0);
		System.setProperty("http.proxyPort", "" + closed.getLocalPort());
		closed.close();
		scrollToEnd(books, books.listView, books);
		// The footer is hidden after the failed page, and the list keeps its 15 books.
		waitFor(books, () -> books.footerView.getVisibility() == View.GONE);
		assertEquals(15, books.books.size());
		// With the proxy back, the same scroll asks for the failed page again and all 19 are
		// loaded.
		System.setProperty("http.proxyPort", "" + server.getPort());
		scrollToEnd(books, books.listView, books);
		waitFor(books, () -> books.footerView.getVisibility() == View.GONE);
		assertEquals("传统武侠 19/19", books.getTitle().toString());
	}

	@Test
	public void albumsAndAnAlbumsBooks() throws Exception {
		final AlbumListActivity albums = open(AlbumListActivity.class, fromHome(R.id.btnAlbum));
		waitFor(albums, () -> albums.albums.size() > 0);
		// Five albums in one page, each row showing its book count.
		assertEquals("专辑： 5/5", albums.getTitle().toString());
		assertEquals(Arrays.asList("新书速递", "经典完结", "悬疑夜读", "青春校园", "热血修真"), rows(albums, albums.listView, R.id.book_title));
		assertEquals("共 6 本书", rows(albums, albums.listView, R.id.book_link).get(0));

		// Tapping the first album opens its books, all six in one page.
		albums.listView.performItemClick(null, 0, 0);
		final AlbumBooksActivity books = open(AlbumBooksActivity.class, shadowOf(albums).getNextStartedActivity());
		waitFor(books, () -> books.books.size() > 0);
		assertEquals("新书速递： 6/6", books.getTitle().toString());
		assertEquals("灵墟", rows(books, (ListView) books.listView, R.id.book_title).get(0));
	}

	@Test
	public void hotBooksPageOnAndTheCoverWallOpensTheTappedBook() throws Exception {
		final HotBooksActivity hot = open(HotBooksActivity.class, fromHome(R.id.btnHotBook));
		waitFor(hot, () -> hot.books.size() > 0);
		// The hot list's total is shown as "***", so only the loaded count changes, from 15 to 30
		// after one scroll.
		assertEquals("热门书籍： 15/***", hot.getTitle().toString());
		ListView list = (ListView) hot.listView;
		assertEquals("万界神王", rows(hot, list, R.id.book_title).get(0));
		assertEquals("连载", rows(hot, list, R.id.book_intro).get(0));
		scrollToEnd(hot, list, hot);
		waitFor(hot, () -> hot.books.size() > 15);
		assertEquals("热门书籍： 30/***", hot.getTitle().toString());

		// the wall: the hot books' covers, fetched into the cache and drawn cell by cell
		final ImageCache cache = new ImageCache();
		// Waits until book 1's cover has been saved, so the wall can draw it.
		waitFor(hot, () -> cache.getFile(ImageUrls.buildImageUrl("b", "cover/1.png")).exists());
		BrickView wall = (BrickView) hot.findViewById(R.id.brick_view);
		// Width left after whole cells, halved, is the wall's margin on each side: for instance
		// width 480 with cells of 150 leaves 30, giving 15.
		int margin = hot.getWindowManager().getDefaultDisplay().getWidth() % wall.cellWidth / 2;
		int[] at = new int[2];
		Bitmap shot = screen(hot, "hot");
		// The wall's window position offsets the pixel read from the screenshot.
		wall.getLocationInWindow(at);
		// the second cover, book 1: a plain cover in its colour below the label
		assertEquals(0xFF6D4C41, shot.getPixel(at[0] + margin + wall.cellWidth + 60, at[1] + margin + 100));

		// a tap on the right and lower part of that cell opens that book
		tap(hot, wall, margin + wall.cellWidth + 70, margin + 100);
		Intent detail = shadowOf(hot).getNextStartedActivity();
		assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail intent carries the id of the book in the tapped cell.
		assertEquals("1", detail.getStringExtra("bookid"));
	}

	@Test
	public void rankListsAndARanksBooks() throws Exception {
		final RankActivity rank = open(RankActivity.class, fromHome(R.id.btnRank));
		// Rank groups load in the background and stay null until then.
		waitFor(rank, () -> rank.groups != null);
		assertEquals("排行榜", rank.getTitle().toString());
		// After expanding, row 0 is the group and row 1 its first list.
		rank.list.expandGroup(0);
		layout(rank);
		assertEquals("总排行", text(rank.list.getChildAt(0).findViewById(R.id.Text)));
		assertEquals("总点击榜", text(rank.list.getChildAt(1).findViewById(R.id.Text)));
		screen(rank, "rank");

		// Flat position 1 is the group's first child.
		rank.list.performItemClick(rank.list.getChildAt(1), 1, 0);
		final RankBooksActivity books = open(RankBooksActivity.class, shadowOf(rank).getNextStartedActivity());
		waitFor(books, () -> books.books.size() > 0);
		// Rank titles join group and list names; 20 of 36 load first.
		assertEquals("总排行-总点击榜 20/36", books.getTitle().toString());
		assertEquals(Arrays.asList("万界神王", "青云剑歌"), rows(books, (ListView) books.listView, R.id.book_title).subList(0, 2));
	}

	@Test
	public void tagCloudAllTagsAndATagsBooks() throws Exception {
		final TagCloudActivity cloud = open(TagCloudActivity.class, fromHome(R.id.btnTagCloud));
		final View loading = cloud.findViewById(R.id.loading);
		waitFor(cloud, () -> loading.getVisibility() == View.GONE);
		// the first page is drawn from a guessed tag count; on a blank cloud the user asks for another
		while (cloud.tags == null || cloud.tags.isEmpty()) {
			cloud.findViewById(R.id.change_cloudbutton).performClick();
			waitFor(cloud, () -> loading.getVisibility() == View.GONE);
		}
		screen(cloud, "tags");
		CloudTag tag = cloud.tags.get(0);
		// Taps the centre of the first tag's rectangle, relative to the cloud view.
		tap(cloud, cloud.navView, (tag.left + tag.right) / 2, (tag.top + tag.bottom) / 2);
		final TagBooksActivity books = open(TagBooksActivity.class, shadowOf(cloud).getNextStartedActivity());
		waitFor(books, () -> books.books.size() > 0);
		int count = Integer.parseInt(tag.count);
		// The loaded count is capped at one page of 15: a tag with 16 books shows "15/16".
		assertEquals(tag.name + "： " + Math.min(count, 15) + "/" + count, books.getTitle().toString());

		cloud.findViewById(R.id.all_tags).performClick();
		final TagListActivity all = open(TagListActivity.class, shadowOf(cloud).getNextStartedActivity());
		waitFor(all, () -> all.tags.size() > 0);
		// Tags come 25 a page, 53 in all; the added tag leads with its 16 books.
		assertEquals("标签： 25/53", all.getTitle().toString());
		assertEquals(Arrays.asList("剑谱", "16"), Arrays.asList(rows(all, all.listView, R.id.name).get(0),
				rows(all, all.listView, R.id.Value).get(0)));
		// Two scrolls load the second and third pages: 25, then 50, then all 53.
		scrollToEnd(all, all.listView, all);
		waitFor(all, () -> all.tags.size() > 25);
		scrollToEnd(all, all.listView, all);
		waitFor(all, () -> all.tags.size() > 50);
		assertEquals("标签： 53/53", all.getTitle().toString());
		// Position 52 is the last tag; its name is passed in the started intent.
		all.listView.performItemClick(null, 52, 0);
		assertEquals(((CloudTag) all.tags.get(52)).name,
				((CloudTag) shadowOf(all).getNextStartedActivity().getSerializableExtra("tag")).name);
	}

	@Test
	public void tagCloudAsksOnlyForPagesThatExist() throws Exception {
		// Built without an intent; loadData is called directly.
		TagCloudActivity cloud = Robolectric.buildActivity(TagCloudActivity.class).setup().get();
		// maxWeight bounds which pages loadData may ask for.
		cloud.maxWeight = 53;
		for (int i = 0; i < 10; i++) {
			// Ten calls in a row all return tags, so no request lands on a page that does not
			// exist.
			assertFalse(((TagPage) cloud.loadData(0, null)).tags.isEmpty());
		}
		// fewer tags than fill a page
		cloud.maxWeight = 15;
		// With maxWeight 15, loadData still returns 20 tags.
		assertEquals(20, ((TagPage) cloud.loadData(0, null)).tags.size());
	}

	@Test
	public void searchWithHotAuthorsAsKeywordsAndPagedResults() throws Exception {
		final SearchActivity search = open(SearchActivity.class, fromHome(R.id.btnSearch));
		// The keyword area fills with hot authors in the background.
		waitFor(search, () -> search.historyLayout.getChildCount() > 0);
		// Each child of the keyword area is a row; its first view is the first keyword.
		TextView author = (TextView) ((ViewGroup) search.historyLayout.getChildAt(0)).getChildAt(0);
		assertEquals("叶孤鸿", text(author));
		screen(search, "search-keywords");
		author.performClick();
		waitFor(search, () -> search.results.size() > 0);
		// A tapped keyword searches at once; its three books fit one page.
		assertEquals("搜索到：叶孤鸿 3/3", search.getTitle().toString());
		assertEquals(Arrays.asList("万界神王", "龙城风云", "魔法学徒"), rows(search, (ListView) search.listView, R.id.Text));

		// typed into the box, which has the focus (Robolectric keeps the activity's focus apart)
		shadowOf(search).setCurrentFocus(search.searchInput);
		search.searchInput.setText("剑");
		search.searchButton.performClick();
		// The search button is disabled while searching and enabled again when results arrive.
		waitFor(search, () -> search.searchButton.isEnabled());
		// 15 of the 18 "剑" hits load first, and the rest after one scroll.
		assertEquals("搜索到：剑 15/18", search.getTitle().toString());
		scrollToEnd(search, search.listView, search);
		waitFor(search, () -> search.results.size() > 15);
		assertEquals("搜索到：剑 18/18", search.getTitle().toString());
		search.listView.performItemClick(null, 0, 0);
		// The first result opens the detail of book "1".
		assertEquals("1", shadowOf(search).getNextStartedActivity().getStringExtra("bookid"));
	}

	/** Hot books from the home tab, the first one tapped, its detail loaded with cover and recommendations. */
	private BookDetailActivity bookDetail() throws Exception {
		final HotBooksActivity hot = open(HotBooksActivity.class, fromHome(R.id.btnHotBook));
		waitFor(hot, () -> hot.books.size() > 0);
		((ListView) hot.listView).performItemClick(null, 0, 0);
		final BookDetailActivity detail = open(BookDetailActivity.class, shadowOf(hot).getNextStartedActivity());
		final ImageView cover = (ImageView) detail.findViewById(R.id.cover);
		// Waits for the recommendations and for the cover to be drawn at its loaded width of 150.
		waitFor(detail, () -> detail.gallery.books != null && cover.getDrawable().getIntrinsicWidth() == 150);
		return detail;
	}

	@Test
	public void bookDetailShowsTheBookItsLinksAndRecommendations() throws Exception {
		BookDetailActivity detail = bookDetail();
		assertEquals("万界神王", text(detail.findViewById(R.id.book_name)));
		assertEquals("被逐出家族的少年觉醒神秘血脉，一步步登临万界之巅。", text(detail.findViewById(R.id.description)));
		assertEquals("2013-09-30", text(detail.findViewById(R.id.update_date)));
		assertEquals("天启书局", text(detail.findViewById(R.id.category)));
		TextView links = (TextView) detail.findViewById(R.id.links);
		// Each link reads as format, then a size either in KB with one decimal or in bytes,
		// followed by two spaces.
		assertTrue(text(links), text(links).matches("txt\\(\\d+(\\.\\dKB|B)\\)  zip\\(\\d+(\\.\\dKB|B)\\)  "));
		// all eight recommendations, the same sub-category first
		assertEquals(8, detail.gallery.books.size());
		assertEquals("灵墟", ((BookDetail) detail.gallery.books.get(0)).title);
		screen(detail, "detail");

		((Spanned) links.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(links);
		assertEquals("添加下载任务: 万界神王", ShadowToast.getTextOfLatestToast());
		// Adding the task starts a service.
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

		detail.findViewById(R.id.btnAllDownloads).performClick();
		assertEquals(DownloadFragmentActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void recommendationsListAndDownloadLinkResolverFromTheDetail() throws Exception {
		BookDetailActivity detail = bookDetail();
		detail.findViewById(R.id.view_all).performClick();
		final RecBooksActivity rec = open(RecBooksActivity.class, shadowOf(detail).getNextStartedActivity());
		waitFor(rec, () -> rec.books.size() > 0);
		// The recommendations title is the book's name followed by a fixed phrase.
		assertEquals("万界神王 ： 为你推荐", rec.getTitle().toString());
		assertEquals(8, rec.books.size());
		assertEquals("灵墟", rows(rec, (ListView) rec.listView, R.id.book_title).get(0));
		// at the end of the list the same recommendations are not fetched again
		scrollToEnd(rec, rec.listView, rec);
		// At the end of the list the footer stays hidden, as no further page is asked for.
		assertEquals(View.GONE, rec.footerView.getVisibility());

		detail.findViewById(R.id.download_links).performClick();
		final DownloadLinksActivity resolver = open(DownloadLinksActivity.class, shadowOf(detail).getNextStartedActivity());
		// The resolver waits for the two links, txt and zip.
		waitFor(resolver, () -> resolver.downloadLinks.size() == 2);
		assertEquals("万界神王 -- 下载", text(resolver.findViewById(R.id.main_title)));
		// The links point at the server itself, so the expected sources are built from its host
		// and port.
		String self = "http://" + server.getHost() + ":" + server.getPort();
		List<String> sources = rows(resolver, resolver.listView, R.id.file_info);
		assertTrue(sources.contains("来源：" + self + "/files/6.txt"));
		assertTrue(sources.contains("来源：" + self + "/files/6.zip"));
		// Size text uses the same KB-or-bytes format as the detail's links.
		assertTrue(rows(resolver, resolver.listView, R.id.file_size).get(0).matches("大小：\\d+(\\.\\dKB|B)"));
		screen(resolver, "links");
		resolver.listView.performItemClick(null, 0, 0);
		// Tapping a link adds the download, as on the detail screen.
		assertEquals("添加下载任务: 万界神王", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void homePageButtonShowsTheSite() throws Exception {
		Intent home = fromHome(R.id.btnHome);
		HtmlViewerActivity page = open(HtmlViewerActivity.class, home);
		assertEquals("http://zhayan.shupeng.com", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
	}

	private static InputStream json(String s) throws Exception {
		return new ByteArrayInputStream(s.getBytes("UTF-8"));
	}

	@Test
	public void parserReadsBooksSkipsNullsAndOtherFormatsAndNumbersLinksAcrossBooks() throws Exception {
		// The first book has a numeric id, a null name, a pdf link without a format and a zip with
		// a numeric size; the second has a string id and a umd link.
		List books = new BookJsonParser().readBookDetailList(json("{\"status\":{\"code\":0,\"msg\":\"ok\"},\"result\":["
				+ "{\"id\":7,\"name\":null,\"thumb\":\"cover/7.png\",\"author\":\"A\",\"pub\":\"P\",\"pubtime\":\"2012-01-02\",\"intro\":\"I\","
				+ "\"tags\":[\"x\"],\"links\":{\"txt\":[{\"url\":\"http://h/7.txt\",\"format\":\"txt\",\"size\":\"1.0KB\",\"pwd\":null}],"
				+ "\"pdf\":[{\"url\":\"http://h/7.pdf\"}],\"zip\":[{\"url\":\"http://h/7.zip\",\"format\":\"zip\",\"size\":2048}]}},"
				+ "{\"id\":\"8\",\"links\":{\"umd\":[{\"url\":\"http://h/8.umd\",\"format\":\"umd\"}]}}]}"));
		assertEquals(2, books.size());
		BookDetail b = (BookDetail) books.get(0);
		// The numeric id becomes "7" and the null name stays null.
		assertEquals(Arrays.asList("7", null, "cover/7.png", "A", "P", "2012-01-02", "I"),
				Arrays.asList(b.id, b.title, b.cover, b.author, b.publisher, b.updateTime, b.intro));
		// Only txt and zip links are kept; the pdf link is dropped.
		assertEquals(2, b.links.size());
		DownloadLink zip = (DownloadLink) b.links.get(1);
		// The numeric size 2048 is read as the string "2048".
		assertEquals(Arrays.asList("http://h/7.zip", "zip", "2048"), Arrays.asList(zip.url, zip.format, zip.size));
		// Link numbers run across books: txt 0 and zip 1 in the first book, umd 2 in the next.
		assertEquals(1, zip.index);
		assertEquals(2, ((DownloadLink) ((BookDetail) books.get(1)).links.get(0)).index);
	}

	@Test
	public void errorRepliesAndFailedRequestsGiveNullAndTheEmptyView() throws Exception {
		// Each call with an id, page or name the server does not know returns null.
		assertNull(ShuPengApi.getBook("999"));
		assertNull(ShuPengApi.getCategoryPage(1, 9, 0));
		assertNull(ShuPengApi.getBoardPage(1, "99"));
		assertNull(ShuPengApi.getTopPage("999", 1));
		assertNull(ShuPengApi.getTagByName(1, "没有"));
		assertNull(ShuPengApi.getTagPage(0, 20));
		assertNull(ShuPengApi.getRecommendations("999", 5));
		// A nonzero status code makes the parser return null.
		assertNull(new BookJsonParser().readBookItems(json("{\"status\":{\"code\":1,\"msg\":\"x\"}}")));

		// nothing listens on the proxy's port
		ServerSocket closed = new ServerSocket(0);
		// Points the proxy at a port that was just closed, so every request fails.
		System.setProperty("http.proxyPort", "" + closed.getLocalPort());
		closed.close();
		assertNull(ShuPengApi.getHotBooks(1, 15));
		CategoryListActivity categories = open(CategoryListActivity.class, fromHome(R.id.btnCategory));
		final View empty = categories.findViewById(R.id.empty_view);
		// When the category request fails, the empty view is shown and the loading view hidden.
		waitFor(categories, () -> empty.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, categories.findViewById(R.id.loading_view).getVisibility());
	}
}

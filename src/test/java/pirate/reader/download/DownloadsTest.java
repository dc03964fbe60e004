/*
 * Drives downloads end to end: the launcher and book screens start tasks through DownloadManager,
 * runServices hands each started service intent to a DownloadService that Robolectric builds, and
 * the tests watch the TaskDao table, the downloads list rows, toasts and files on external
 * storage. Network work runs on real threads while the main looper only moves when waitFor idles
 * it, so every check polls. Before each test the singletons are cleared and HTTP goes through
 * CatalogueServer by the proxy properties; files() removes that route for the loopback FileServer.
 */
package pirate.reader.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pirate.reader.MainActivityTest.layout;
import static pirate.reader.MainActivityTest.screenshot;
import static pirate.reader.MainActivityTest.showTab;
import static pirate.reader.MainActivityTest.texts;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import catalogue.CatalogueServer;
import cn.waps.AdInfo;
import cn.waps.AppConnect;
import pirate.reader.MainActivityTest;
import pirate.reader.R;
import pirate.reader.db.TaskDao;
import pirate.reader.image.FileDownloader;
import pirate.reader.image.ImageCache;
import pirate.reader.log.PinyinUtil;
import pirate.reader.prefs.DbManager;
import pirate.reader.prefs.ReaderUtils;
import pirate.reader.read.TxtReadActivity;
import pirate.reader.shupeng.BookDetailActivity;
import pirate.reader.shupeng.HotBooksActivity;
import pirate.reader.shupeng.model.DownloadLink;
import pirate.reader.viewpager.DownloadFragmentActivity;
import pirate.reader.widget.ProgressView;

/**
 * Downloads from the launcher, against the stand-in catalogue server as the app's proxy; the paths
 * that server can't take (a transfer held half-way, an error reply, a server that ignores Range)
 * against a small file server of the test's own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private CatalogueServer server;
	private FileServer files;
	private ServiceController<DownloadService> service;
	/**
	 * startId counts up across starts, as the system numbers them.
	 */
	private int startId;
	private Activity main;

	@Before
	public void start() throws Exception {
		// the singletons keep the context of the test that made them
		for (Object[] f : new Object[][] { { DownloadManager.class, "instance" }, { DbManager.class, "database" },
				{ AppConnect.class, "instance" }, { DownloadHub.class, "instance" }, { FileDownloader.class, "instance" } }) {
			// Each listed static field is set to null by reflection, so the next getInstance
			// builds afresh with this test's application.
			Field field = ((Class) f[0]).getDeclaredField((String) f[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
		// The queue manager is cleared through its own release call rather than a field.
		DownloadQueueManager.release();
		server = CatalogueServer.start(0);
		// With these properties, URL connections in this process go through the catalogue server.
		System.setProperty("http.proxyHost", server.getHost());
		System.setProperty("http.proxyPort", "" + server.getPort());
	}

	@After
	public void stop() throws Exception {
		server.stop();
		if (files != null) {
			// stop(0) closes the file server without waiting for exchanges in progress.
			files.http.stop(0);
		}
		// Clearing the properties keeps one test's routing from reaching the next.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/**
	 * What the system does with started services: each start goes to DownloadService, made anew
	 * once it has stopped itself.
	 */
	private void runServices() {
		Intent intent;
		// Drains every pending start, so starts made while an earlier one ran are also delivered,
		// in order.
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
			if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
				if (service != null) {
					// destroy runs the stopped service's onDestroy before its replacement's
					// onCreate, the order the system keeps.
					service.destroy();
				}
				service = Robolectric.buildService(DownloadService.class).create();
			}
			// Each startCommand gets a new start id, the way stopSelf with an id tells a stale
			// start from the latest.
			service.withIntent(intent).startCommand(0, ++startId);
		}
	}

	private void waitFor(Callable<Boolean> done) throws Exception {
		// Fifteen seconds of real time, since transfers run over real sockets.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			runServices();
			// the main thread's clock moves on as the real one does
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			if (done.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Sleeping between rounds gives the background threads time to post their results.
			Thread.sleep(20);
		}
	}

	/** The launcher on the given page (2 local books, 3 home, 4 downloads), the downloads page loaded. */
	private Activity launch(int page) throws Exception {
		main = MainActivityTest.launch();
		showTab(main, page);
		if (page >= 3) {
			// finishedItems stays null until the fragment's first load ends, so its being set
			// marks the page as loaded.
			waitFor(() -> downloads(main).finishedItems != null);
		}
		return main;
	}

	private DownloadFragment downloads(Activity a) {
		// Returns the first DownloadFragment the activity's support fragment manager holds,
		// whichever page is showing.
		for (Object f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
			if (f instanceof DownloadFragment) {
				return (DownloadFragment) f;
			}
		}
		throw new AssertionError("no downloads page");
	}

	/** The texts of each row the list shows. */
	private List<List<String>> rows(ListView list) {
		// Laying out first makes the list's children match the adapter's current data.
		layout(main);
		List<List<String>> rows = new ArrayList<List<String>>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(texts(list.getChildAt(i)));
		}
		return rows;
	}

	private ExpandableListView list() {
		return (ExpandableListView) main.findViewById(R.id.download_list);
	}

	/** The downloads list's row showing this text, or null. */
	private View row(String text) {
		// Returns null instead of failing, so waitFor conditions can poll for a row to appear or
		// go.
		layout(main);
		ExpandableListView list = list();
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	private void tap(View row) {
		// getPositionForView gives the row's flat position, which the expandable list maps to its
		// group or child for the click handler.
		list().performItemClick(row, list().getPositionForView(row), 0);
	}

	private void longPress(View row) {
		// The long-click listener is called directly with the row and its flat position, as the
		// list would on a long press.
		list().getOnItemLongClickListener().onItemLongClick(list(), row, list().getPositionForView(row), 0);
	}

	private static byte[] fetch(String url) throws IOException {
		// Uses plain URL connections, so while the proxy properties are set it reaches the same
		// catalogue server the app does.
		try (InputStream in = new URL(url).openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) > 0;) {
				out.write(b, 0, n);
			}
			return out.toByteArray();
		}
	}

	private static byte[] read(String path) throws IOException {
		return Files.readAllBytes(new File(path).toPath());
	}

	private String self() {
		// The catalogue server's own address, used to build the book and file urls the tests hand
		// the app.
		return "http://" + server.getHost() + ":" + server.getPort();
	}

	private static DownloadLink link(String url) {
		DownloadLink link = new DownloadLink();
		link.url = url;
		link.format = "txt";
		return link;
	}

	/** A task as earlier downloads leave it in the table, its file holding the given bytes. */
	private BookEntry seed(String name, String url, int status, byte[] bytes, int fileSize) throws IOException {
		BookEntry e = new BookEntry();
		e.name = name;
		e.author = "作者";
		e.url = url;
		e.originalUrl = url;
		e.format = "txt";
		e.status = status;
		e.pinyin = PinyinUtil.toSortKey(name);
		File file = new File(Environment.getExternalStorageDirectory(), name + ".txt");
		Files.write(file.toPath(), bytes);
		e.filePath = file.getPath();
		// fileSize may differ from the bytes written, which lets a test show partial progress,
		// such as 2048 of 4096 bytes listed as 2K/4K.
		e.fileSize = fileSize;
		// The row goes in through TaskDao, so the downloads page finds it when it first loads.
		new TaskDao(app).insertTask(e);
		return e;
	}

	private int status(String url) {
		return new TaskDao(app).getStatusByUrl(url);
	}

	/**
	 * A file server on this machine: serves body at any path, with Range unless ignoreRange;
	 * replies status instead when it is not 200. With open, it answers nothing until open is
	 * counted down; with a gate, it sends the first half of the body and waits for the gate
	 * before the rest.
	 */
	static final class FileServer {
		final HttpServer http;
		final byte[] body;
		/**
		 * Read by the handler on each request, so a test can change it between attempts; any value
		 * but 200 is sent with no body.
		 */
		int status = 200;
		boolean ignoreRange;
		CountDownLatch open;
		CountDownLatch gate;
		/**
		 * Every request's Range header in arrival order, null when none; synchronized because
		 * handler threads add while the test reads.
		 */
		final List<String> ranges = Collections.synchronizedList(new ArrayList<String>());

		FileServer(byte[] body) throws IOException {
			this.body = body;
			// Port 0 on the loopback address takes any free port; url() reads it back.
			http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			// A cached pool lets a held request wait on a latch without blocking later requests.
			http.setExecutor(Executors.newCachedThreadPool());
			http.createContext("/", ex -> {
				String range = ex.getRequestHeaders().getFirst("Range");
				ranges.add(range);
				try {
					if (open != null) {
						// With open set, every request, later ones too, waits here until the test
						// counts it down, so the app can list a task before any byte arrives.
						open.await();
					}
				} catch (InterruptedException e) {
					throw new IOException(e);
				}
				if (status != 200) {
					// A length of -1 sends headers only, so the app sees the error status with an
					// empty body.
					ex.sendResponseHeaders(status, -1);
					ex.close();
					return;
				}
				// The digits of the header give the start: bytes=1000- gives 1000; with no header
				// or with ignoreRange the whole body is sent from 0.
				int from = range == null || ignoreRange ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
				// 206 marks a partial reply; the length is the rest of the body, such as 7000
				// bytes from 1000 of 8000.
				ex.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
				try (OutputStream out = ex.getResponseBody()) {
					// gate is read once per request, so a latch set later doesn't affect a reply
					// already under way.
					CountDownLatch held = gate;
					int half = held == null ? body.length : body.length / 2;
					out.write(body, from, half - from);
					// Flushing sends the first half before waiting, so the client can receive it
					// while the rest is held.
					out.flush();
					if (held != null) {
						held.await();
					}
					out.write(body, half, body.length - half);
				} catch (InterruptedException e) {
					throw new IOException(e);
				}
			});
			http.start();
		}

		String url() {
			// The handler serves every path alike; book.txt only gives the url a file name.
			return "http://localhost:" + http.getAddress().getPort() + "/book.txt";
		}
	}

	/** The test's own file server, which the app reaches directly, not through the stand-in. */
	private FileServer files(byte[] body) throws IOException {
		// Removing the proxy lets the app and fetch reach the loopback port directly.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		return files = new FileServer(body);
	}

	private static byte[] book(int kb) throws IOException {
		StringBuilder text = new StringBuilder();
		// Appends chapters until the text reaches kb*1024/3 chars, 2730 for book(8); the UTF-8
		// bytes run longer because most of these chars take three bytes.
		for (int i = 0; text.length() < kb * 1024 / 3; i++) {
			text.append("第").append(i).append("章\n\n\u3000\u3000正文。\n\n");
		}
		return text.toString().getBytes("UTF-8");
	}

	/** From the launcher's home tab: hot books, the first one tapped. */
	private BookDetailActivity hotBookDetail() throws Exception {
		launch(3);
		// The button starts HotBooksActivity through main; the test builds that activity itself
		// from the recorded intent.
		main.findViewById(R.id.btnHotBook).performClick();
		final HotBooksActivity hot = Robolectric.buildActivity(HotBooksActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
		// the books and the loading footer
		waitFor(() -> hot.listView.getAdapter() != null && hot.listView.getAdapter().getCount() > 1);
		((ListView) hot.listView).performItemClick(null, 0, 0);
		// The click on row 0 made the list start the book detail, built the same way from the
		// intent hot recorded.
		return Robolectric.buildActivity(BookDetailActivity.class, shadowOf(hot).getNextStartedActivity()).setup().get();
	}

	/**
	 * Follows a real download from the first link on a hot book's detail page to the finished
	 * group, the shelf and the reader.
	 */
	@Test
	public void aBookLinkDownloadsTheBookIntoTheFinishedGroupAndTheShelf() throws Exception {
		BookDetailActivity detail = hotBookDetail();
		final TextView links = (TextView) detail.findViewById(R.id.links);
		// The link text fills after the detail loads; the span at offset 0 is the first link,
		// clicked directly since there is no touch.
		waitFor(() -> links.getText().length() > 0);
		((Spanned) links.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(links);

		// the downloads page beside home hears the service and reloads from the table
		final DownloadFragment tab = downloads(main);
		// The task is keyed by the /down/ address the link gave, while the stored originalUrl ends
		// up the /files/ address checked below.
		final String url = self() + "/down/6.txt";
		// Both must hold: the table can reach status 5 before the fragment has reloaded its
		// finished list.
		waitFor(() -> status(url) == 5 && tab.finishedItems != null && tab.finishedItems.size() == 1);
		BookEntry done = (BookEntry) tab.finishedItems.get(0);
		assertEquals("万界神王", done.name);
		// The saved file must equal the bytes the server gives for the same file.
		assertArrayEquals(fetch(self() + "/files/6.txt"), read(done.filePath));
		assertEquals(self() + "/files/6.txt", done.originalUrl);
		assertEquals("万界神王下载完成", ShadowToast.getTextOfLatestToast());

		showTab(main, 4);
		assertNotNull(row("已下载（1）"));
		View finished = row("万界神王");
		assertTrue(texts(finished).contains("打开"));
		screenshot(main, "downloads-finished");

		// on the local books shelf too
		showTab(main, 2);
		final ListView shelf = (ListView) main.findViewById(R.id.local_list);
		// The shelf loads on its own thread, so the test waits for one laid-out row.
		waitFor(() -> rows(shelf).size() == 1);
		assertTrue(rows(shelf).get(0).contains("万界神王"));

		// "open" opens it in the text reader
		showTab(main, 4);
		row("万界神王").findViewById(R.id.done_task_btn).performClick();
		// peek waits without consuming the intent, which getNextStartedActivity then reads.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		assertEquals(TxtReadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Holds the server at two points: open keeps it silent until the row shows, and gate stops it
	 * half-way so the pause lands mid-file.
	 */
	@Test
	public void aRunningDownloadPausesAndResumesWithRange() throws Exception {
		final byte[] body = book(64);
		files(body);
		files.open = new CountDownLatch(1);
		files.gate = new CountDownLatch(1);
		launch(4);
		// Adding through DownloadManager starts the service, which runServices delivers inside
		// waitFor.
		DownloadManager.getInstance(app).addDownload("断点续传", "作者", null, link(files.url()));
		final String url = files.url();
		// listed as soon as the service takes it; then running and held half-way
		waitFor(() -> row("断点续传") != null);
		files.open.countDown();
		// the main thread busy meanwhile: the transfer is under way before it hears of the address
		while (files.ranges.size() < 2) {
			Thread.sleep(20);
		}
		Thread.sleep(300);
		// The row must show half the body over the whole, formatted as the app formats sizes.
		final String half = ReaderUtils.formatSize(body.length / 2) + "/" + ReaderUtils.formatSize(body.length);
		waitFor(() -> texts(row("断点续传")).contains(half));
		// The speed reads 0KB/s while the server holds the second half back.
		assertTrue(texts(row("断点续传")).containsAll(Arrays.asList("断点续传", "暂停", "0KB/s")));
		screenshot(main, "downloads-running");

		// The row's button pauses the task; the test then reads the service's running task by url.
		row("断点续传").findViewById(R.id.download_task_btn).performClick();
		// the stop reaches the running transfer
		waitFor(() -> service.get().runningTasks.get(url) != null && ((DownloadTask) service.get().runningTasks.get(url)).cancelled);
		// The gate opens only after cancelled is set, so the later check that the file holds
		// exactly half shows the cancelled task wrote no more of the reply.
		files.gate.countDown();
		waitFor(() -> status(url) == 4 && texts(row("断点续传")).contains("继续"));
		String path = ((BookEntry) new TaskDao(app).getTasks(false).get(0)).filePath;
		assertEquals(body.length / 2, new File(path).length());

		// Tapping the paused row resumes it; the last request must ask from the half mark, such as
		// bytes=32768- for a 65536-byte body.
		tap(row("断点续传"));
		waitFor(() -> status(url) == 5);
		assertArrayEquals(body, read(path));
		assertEquals("bytes=" + body.length / 2 + "-", files.ranges.get(files.ranges.size() - 1));
	}

	/**
	 * Three tasks: one paused with part of its file, one finished with its file, and one with its
	 * status left at the default and no file.
	 */
	@Test
	public void theLongPressDialogDeletesATaskWithItsFileOrARecordAlone() throws Exception {
		// The unfinished task has 2048 of 4096 bytes; the finished one holds its whole 6-byte
		// text.
		BookEntry task = seed("未完成", self() + "/down/1.txt", 4, new byte[2048], 4096);
		BookEntry record = seed("已完成", self() + "/down/2.txt", 5, "全文".getBytes("UTF-8"), 6);
		// a task the service never started: no file yet
		BookEntry waiting = new BookEntry();
		waiting.name = "未开始";
		waiting.url = self() + "/down/3.txt";
		waiting.format = "txt";
		waiting.pinyin = PinyinUtil.toSortKey(waiting.name);
		new TaskDao(app).insertTask(waiting);
		launch(4);
		final DownloadFragment tab = downloads(main);
		waitFor(() -> tab.downloadingItems != null && row("未完成") != null && row("未开始") != null);
		// listed below the task without a file, it still shows the bytes it has
		assertTrue(texts(row("未完成")).contains("2K/4K"));

		longPress(row("未开始"));
		// After the waiting task is deleted, the test expects it gone from the table and the
		// service to have stopped itself.
		ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
		waitFor(() -> row("未开始") == null && service != null && shadowOf(service.get()).isStoppedBySelf());
		assertEquals(-1, status(waiting.url));
		// Kept to check later that this stopped instance's executor was shut down.
		DownloadService stopped = service.get();

		longPress(row("未完成"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("未完成", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		// An unfinished task's dialog offers task deletion, which removes the partial file as
		// well.
		assertEquals("删除任务", ((TextView) dialog.findViewById(R.id.delete)).getText().toString());
		dialog.findViewById(R.id.delete).performClick();
		waitFor(() -> !new File(task.filePath).exists() && row("未完成") == null);
		assertEquals(-1, status(task.url));
		// the service that stopped itself left no threads behind
		assertNotSame(stopped, service.get());
		// executor is private, so reflection reads it from the old instance.
		Field executor = DownloadService.class.getDeclaredField("executor");
		executor.setAccessible(true);
		assertTrue(((ExecutorService) executor.get(stopped)).isShutdown());

		// Group 1 holds the finished tasks; expanding it lays out their rows.
		list().expandGroup(1);
		waitFor(() -> row("已完成") != null);
		longPress(row("已完成"));
		dialog = ShadowDialog.getLatestDialog();
		assertEquals("删除记录", ((TextView) dialog.findViewById(R.id.delete)).getText().toString());
		dialog.findViewById(R.id.delete).performClick();
		waitFor(() -> row("已完成") == null && tab.finishedItems.isEmpty());
		assertEquals(-1, status(record.url));
		// Deleting a finished record leaves its file, unlike the task above.
		assertTrue(new File(record.filePath).exists());
	}

	@Test
	public void allDownloadsOpensTheDownloadsAndLocalBooksPager() throws Exception {
		byte[] book = fetch(self() + "/files/2.txt");
		seed("已完成", self() + "/files/2.txt", 5, book, book.length);
		BookDetailActivity detail = hotBookDetail();
		detail.findViewById(R.id.btnAllDownloads).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(DownloadFragmentActivity.class.getName(), intent.getComponent().getClassName());

		// Built from the intent and kept as main, so row() and rows() read this activity.
		main = Robolectric.buildActivity(DownloadFragmentActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		// Two pages: downloads first and the local shelf second, reached below by
		// setCurrentItem(1).
		assertEquals(2, pager.getAdapter().getCount());
		final DownloadFragment tab = downloads(main);
		waitFor(() -> tab.finishedItems != null && row("已完成") != null);
		// The group headers carry counts: none downloading, one downloaded, then the advert group.
		assertNotNull(row("正在下载（0）"));
		assertNotNull(row("已下载（1）"));
		assertNotNull(row("精品应用"));
		screenshot(main, "downloads-pager");
		pager.setCurrentItem(1);
		final ListView shelf = (ListView) main.findViewById(R.id.local_list);
		waitFor(() -> rows(shelf).size() == 1);
		assertTrue(rows(shelf).get(0).contains("已完成"));
		// The seeded file stays exactly the bytes that were written.
		assertArrayEquals(book, read(((BookEntry) tab.finishedItems.get(0)).filePath));
	}

	@Test
	public void theShelfFetchesTheNewerPartOfAFinishedDownload() throws Exception {
		byte[] full = fetch(self() + "/files/3.txt");
		// This book's file and size are 100 bytes short; opening the shelf must fetch the missing
		// tail from the server.
		BookEntry old = seed("长安雪", self() + "/files/3.txt", 5, Arrays.copyOf(full, full.length - 100), full.length - 100);
		// fileSize 0 with a complete file: this one must stay as written.
		BookEntry current = seed("晴天的约定", self() + "/files/7.txt", 5, fetch(self() + "/files/7.txt"), 0);
		// first on the shelf, so checked before the others: the server no longer has it
		BookEntry gone = seed("阿房宫", self() + "/files/999.txt", 5, "全文".getBytes("UTF-8"), 6);
		launch(2);
		// Waits for the file to reach the full length with the status still 5.
		waitFor(() -> new File(old.filePath).length() == full.length && status(old.url) == 5);
		// The book the server lacks keeps status 5; the failed check leaves the task as it was.
		assertEquals(5, status(gone.url));
		assertArrayEquals(full, read(old.filePath));
		// the one that is up to date is left as it was
		assertEquals(5, status(current.url));
		assertArrayEquals(fetch(self() + "/files/7.txt"), read(current.filePath));
	}

	@Test
	public void theAdvertGroupShowsTheGivenAdvertAndItsDetail() throws Exception {
		// the advert's pictures: a cover of the stand-in, served from this machine
		files(fetch("http://a.dkcdn.com/img/l/cover/6.png"));
		// A 48 by 48 solid icon is enough for the list row; the detail pictures are the two file
		// server urls.
		Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		icon.eraseColor(0xFF8E24AA);
		// Adding to AppConnect's list before launch makes the advert group show it when the page
		// loads.
		AppConnect.getInstance(app).getAdInfoList().add(new AdInfo("ad1", icon, "好书推荐", "每日一本好书", "1.2", "3.5",
				"应用简介", new String[] { files.url(), files.url() }));
		launch(4);
		final DownloadFragment tab = downloads(main);
		waitFor(() -> tab.adList != null && row("精品应用") != null);
		// Tapping the group header expands it to the advert's row.
		tap(row("精品应用"));
		waitFor(() -> row("好书推荐") != null);
		assertTrue(texts(row("好书推荐")).contains("每日一本好书"));

		tap(row("好书推荐"));
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		List<String> shown = texts(dialog.getWindow().getDecorView());
		// The dialog puts two spaces before the version and the size and appends M to the size, so
		// 3.5 shows as "  3.5M".
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("好书推荐", "  1.2", "  3.5M", "每日一本好书", "应用简介")));
		final ImageView picture = (ImageView) dialog.findViewById(R.id.detail_image2);
		// Waiting until the second picture has a drawable shows the image fetch reached the file
		// server and came back.
		waitFor(() -> picture.getDrawable() != null);
		screenshot(main, "downloads-adverts");
		dialog.findViewById(R.id.detail_downButton1).performClick();
		// The first download button closes the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void withoutANetworkAResumeIsRefusedAndANewDownloadFails() throws Exception {
		BookEntry paused = seed("暂停的书", self() + "/down/1.txt", 4, "前".getBytes("UTF-8"), 100);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app see no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		launch(4);
		waitFor(() -> row("暂停的书") != null);
		tap(row("暂停的书"));
		assertEquals("网络未连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
		// No service start is recorded and the task keeps status 4, so the refusal came before
		// anything ran.
		assertNull(shadowOf(app).peekNextStartedService());
		assertEquals(4, status(paused.url));

		// Switching to the file server also clears the proxy properties.
		files(new byte[100]);
		files.open = new CountDownLatch(1);
		DownloadManager.getInstance(app).addDownload("无网之书", "作者", null, link(files.url()));
		waitFor(() -> row("无网之书") != null);
		files.open.countDown();
		// Still without a network, the new download must end at status 6 with a retry label on its
		// row.
		waitFor(() -> status(files.url()) == 6);
		waitFor(() -> row("无网之书") != null && texts(row("无网之书")).contains("重试"));
		assertEquals("无网之书下载失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aServerErrorFailsTheDownloadAndARetryFinishesIt() throws Exception {
		byte[] body = book(8);
		files(body);
		// The server answers 500 until the test sets 200, and stays silent until the row shows.
		files.status = 500;
		files.open = new CountDownLatch(1);
		launch(4);
		DownloadManager.getInstance(app).addDownload("出错的书", "作者", null, link(files.url()));
		final String url = files.url();
		waitFor(() -> row("出错的书") != null);
		files.open.countDown();
		waitFor(() -> status(url) == 6 && row("出错的书") != null && texts(row("出错的书")).contains("重试"));
		assertEquals("出错的书下载失败", ShadowToast.getTextOfLatestToast());

		// Changing status between attempts works because the handler reads it on each request.
		files.status = 200;
		tap(row("出错的书"));
		waitFor(() -> status(url) == 5);
		// getTasks(true) holds the single finished task; its file must be the whole body.
		BookEntry done = (BookEntry) new TaskDao(app).getTasks(true).get(0);
		assertArrayEquals(body, read(done.filePath));
	}

	@Test
	public void aServerThatIgnoresRangeGetsTheFileStartedOver() throws Exception {
		byte[] body = book(8);
		files(body);
		files.ignoreRange = true;
		// Paused with the first 1000 bytes on disk and the full size recorded.
		BookEntry paused = seed("不支持续传", files.url(), 4, Arrays.copyOf(body, 1000), body.length);
		launch(4);
		waitFor(() -> row("不支持续传") != null);
		tap(row("不支持续传"));
		waitFor(() -> status(paused.url) == 5);
		// The app asked for bytes=1000-, got a 200 with the whole body, and must have started the
		// file over rather than appended, since the file now equals the body exactly.
		assertEquals("bytes=1000-", files.ranges.get(0));
		assertArrayEquals(body, read(paused.filePath));
	}

	@Test
	public void startingAKnownTaskOnlySaysWhereItStands() throws Exception {
		// Two tasks already in the table, one at status 2 and one finished at 5.
		seed("下载中", self() + "/down/1.txt", 2, new byte[0], 100);
		seed("已下完", self() + "/down/2.txt", 5, "全文".getBytes("UTF-8"), 6);
		launch(4);
		DownloadManager.getInstance(app).addDownload("下载中", "作者", null, link(self() + "/down/1.txt"));
		// A repeat add of either url only shows a toast; the statuses checked after show neither
		// task was restarted.
		waitFor(() -> "该任务已在下载队列中".equals(ShadowToast.getTextOfLatestToast()));
		DownloadManager.getInstance(app).addDownload("已下完", "作者", null, link(self() + "/down/2.txt"));
		waitFor(() -> "该书已下载完成".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, status(self() + "/down/1.txt"));
		assertEquals(5, status(self() + "/down/2.txt"));
	}

	@Test
	public void aLargePausedDownloadShowsItsShareOnTheBar() throws Exception {
		// 40 << 20 is 41943040 bytes and the file is stretched to 30 << 20 = 31457280, so the bar
		// must read 75; 31457280 * 100 is past Integer.MAX_VALUE, so the share comes out right
		// only when worked without int overflow.
		BookEntry big = seed("大部头", self() + "/down/4.txt", 4, new byte[0], 40 << 20);
		try (RandomAccessFile file = new RandomAccessFile(big.filePath, "rw")) {
			file.setLength(30 << 20);
		}
		launch(4);
		waitFor(() -> row("大部头") != null);
		ProgressView bar = (ProgressView) row("大部头").findViewById(R.id.download_task_progress);
		Field percent = ProgressView.class.getDeclaredField("percent");
		percent.setAccessible(true);
		// percent is private to ProgressView, so reflection reads what setProgress stored.
		assertEquals(75, percent.getInt(bar));
	}

	@Test
	public void coversDroppedFromAFullQueueAreFetchedWhenAskedAgain() throws Exception {
		// All 45 cover urls get the same image from the file server, held shut until every request
		// is queued.
		files(fetch("http://a.dkcdn.com/img/b/cover/1.png"));
		files.open = new CountDownLatch(1);
		AtomicInteger first = new AtomicInteger();
		AtomicInteger second = new AtomicInteger();
		// The first callback is checked at the end to still be at 0.
		FileDownloader.getInstance(first::incrementAndGet);
		// the last one who asks hears of the covers
		FileDownloader loader = FileDownloader.getInstance(second::incrementAndGet);
		String base = files.url().replace("book.txt", "cover");
		// 4 held at the server and 40 waiting: the 45th drops the oldest waiting, the third
		for (int i = 0; i < 45; i++) {
			loader.download(base + i + ".png", i);
		}
		files.open.countDown();
		final ImageCache cache = new ImageCache();
		// 44 callbacks for 45 requests: every cover but the dropped one.
		waitFor(() -> second.get() == 44);
		// The test expects cover 2 to be the one dropped, so its file is absent until asked for
		// again.
		assertFalse(cache.getFile(base + "2.png").exists());
		// Asking again queues it anew, and the file then appears in the cache.
		loader.download(base + "2.png", 2);
		waitFor(() -> cache.getFile(base + "2.png").exists());
		assertEquals(0, first.get());
	}
}

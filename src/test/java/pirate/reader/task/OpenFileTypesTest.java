/*
 * Robolectric tests that write a small file of each format into a temporary external-storage
 * folder and open it by tapping its row in the main activity's file list. Each test checks which
 * reader the started intent names and what that reader shows. It then destroys the reader and
 * reopens the book from the reading-records tab to check that the saved place comes back. The
 * helpers launch the main activity lazily into main and mainController, and keep the latest reader
 * in viewer so that openFromRecords and tearDown can destroy it before the next one starts.
 * Builders make UMD, EPUB, PNG and comic bytes in memory, and two shadows run PdfRenderer on
 * PDFBox.
 */
package pirate.reader.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pirate.reader.MainActivityTest.row;
import static pirate.reader.MainActivityTest.texts;
import static pirate.reader.MainActivityTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.format.epub.EpubReadActivity;
import pirate.reader.format.jude.chm.index.ChmIndexAdapter;
import pirate.reader.model.BookRecord;
import pirate.reader.prefs.StoragePaths;

/**
 * Each file type opens from the file browser tab and again from the reading records tab, on a
 * small file that the test makes. No served library writes CHM or Word 97 files: sample.chm was
 * made with chmcmd (Debian fp-utils) from two pages and a .hhc, pages.chm from two pages and a
 * style sheet without one, sample.doc with LibreOffice (soffice --convert-to doc) from a line of
 * text. They are read from the source folder, as the build filters test resources.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { OpenFileTypesTest.ShadowPdfRenderer.class, OpenFileTypesTest.ShadowPage.class })
public class OpenFileTypesTest {
	// Root of the fake external storage; each test gets a fresh temporary folder, so files never
	// carry over between tests.
	File DIR;
	// Controller of the launcher activity; openFromRecords pauses and resumes it so the records
	// tab shows the current records.
	ActivityController<? extends Activity> mainController;
	// The launcher activity, or null until launch runs; openFromBrowser launches it on first use
	// and reuses it afterwards.
	Activity main;
	// The reader shown last through show, or null once it has been destroyed; at most one is alive
	// at a time.
	ActivityController<? extends Activity> viewer;

	@Before
	public void setUp() throws Exception {
		// the scan skips every path with "cache" in it, as the host's default storage folder has
		DIR = Files.createTempDirectory("sd").toFile();
		// Points Environment's external storage at the temporary folder and marks it mounted, so
		// the app's file browser and scan list only the files each test writes.
		ShadowEnvironment.setExternalStorageDirectory(DIR.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		// the CHM viewer's server holds its port until the viewer is destroyed
		if (viewer != null) {
			// Destroying also ends the reader left open by tests that never reopen from records.
			viewer.pause().stop().destroy();
		}
	}

	// ---- driving the app ----

	/** The activity that the one on screen started. */
	public static Intent nextStarted(Activity a) throws Exception {
		// Waits until the shadow application has queued a started activity, then pops it;
		// getNextStartedActivity removes it, so successive calls return successive starts in
		// order.
		waitFor(a, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	void launch() throws Exception {
		// The launcher activity is looked up from the package manager rather than named, and setup
		// takes it through create, start and resume.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("pirate.reader");
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		mainController = Robolectric.buildActivity(cls, launch).setup();
		main = mainController.get();
	}

	/** Taps the file's row in the file browser tab and returns the reader it starts. */
	Intent openFromBrowser(final String name) throws Exception {
		// Lazily launching means several opens in one test share one main activity and its
		// already-loaded file list.
		if (main == null) launch();
		final ListView list = (ListView) main.findViewById(R.id.fileLsit);
		// The list fills in the background, so the row is only tapped once the name shows in it.
		waitFor(main, () -> texts(list).contains(name));
		list.performItemClick(null, row(list, name), 0);
		return nextStarted(main);
	}

	/** Comes back to the app, taps the book's row in the reading records tab. */
	Intent openFromRecords(final String title) throws Exception {
		// The reader open before is destroyed first; for the CHM reader this also frees the
		// server's port before the reader opens again.
		if (viewer != null) {
			viewer.pause().stop().destroy();
			viewer = null;
		}
		// Pausing and resuming the main activity is what brings it back to the front before the
		// tab switch.
		mainController.pause().resume();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		// The records tab shows books in a grid, hence the general AbsListView type.
		final AbsListView list = (AbsListView) main.findViewById(R.id.id_gridview);
		waitFor(main, () -> texts(list).contains(title));
		list.performItemClick(null, row(list, title), 0);
		return nextStarted(main);
	}

	public static ActivityController<? extends Activity> start(Intent intent) throws Exception {
		// The activity class comes from the intent's component, so the same helper starts any
		// reader the app chose.
		ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		// Runs tasks the reader posted during setup, so views show their first content before the
		// caller asserts.
		ShadowLooper.idleMainLooper();
		return c;
	}

	Activity show(Intent intent) throws Exception {
		viewer = start(intent);
		return viewer.get();
	}

	static void back(Activity a) {
		// Only ACTION_DOWN is sent; the asserts rely on the activities reacting to the key going
		// down.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static String lastUrl(Activity a, int id) {
		// Reads the URL the shadow WebView recorded for its last loadUrl; nothing is really
		// fetched.
		return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static BookRecord record(Intent intent) {
		// Readers get their book as the serializable "item" extra.
		return (BookRecord) intent.getSerializableExtra("item");
	}

	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	static File copy(String name, File to) throws Exception {
		// The path is relative to the working directory, which is the module folder when the tests
		// run, so the files come straight from the source tree.
		Files.copy(new File("src/test/resources/pirate/reader/task/" + name).toPath(), to.toPath());
		return to;
	}

	/** Whether this process still holds the file open, as Linux lists its descriptors. */
	public static boolean isOpen(File f) throws Exception {
		// Each entry in /proc/self/fd is a symbolic link from a descriptor number to the file it
		// holds open.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				// Compares against the canonical path, as the links point at resolved paths; a
				// descriptor that closes between listing and reading throws and is skipped.
				if (Files.readSymbolicLink(fd.toPath()).equals(f.getCanonicalFile().toPath())) return true;
			} catch (java.io.IOException gone) {
			}
		}
		// No descriptor pointed at the file.
		return false;
	}

	File write(String name, byte[] data) throws Exception {
		// Files are written straight into the storage root, where the browser list shows them
		// first.
		File f = new File(DIR, name);
		try (OutputStream out = new FileOutputStream(f)) { out.write(data); }
		return f;
	}

	// ---- files of each type ----

	static byte[] le(int value) {
		// Four bytes, least significant first; le(0x1001) gives 01 10 00 00.
		return new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
	}

	static void chunk(DataOutputStream o, int id, byte[] data) throws Exception {
		// A header chunk: '#', the id as two little-endian bytes, a zero, then a one-byte length
		// that counts these five bytes too, so three data bytes give a length of 8. The length is
		// written with write(int), which keeps only its low eight bits, so data must stay under
		// 251 bytes.
		o.write('#'); o.write(id); o.write(id >> 8); o.write(0); o.write(data.length + 5); o.write(data);
	}

	static void block(DataOutputStream o, int check, byte[] data) throws Exception {
		// A data block: '$', a four-byte check value that chunks refer to, then a four-byte length
		// counting the nine header bytes, so four data bytes give 13.
		o.write('$'); o.write(le(check)); o.write(le(data.length + 9)); o.write(data);
	}

	static byte[] deflate(byte[] data, int from, int to) {
		Deflater d = new Deflater();
		// Compresses only the slice from..to, so umd can put each half of the text into its own
		// block.
		d.setInput(data, from, to - from);
		d.finish();
		// One deflate call with room for the whole input plus 64 bytes; short inputs that do not
		// compress can grow a little, and the extra room covers that.
		byte[] buf = new byte[data.length + 64];
		int n = d.deflate(buf);
		byte[] out = new byte[n];
		System.arraycopy(buf, 0, out, 0, n);
		return out;
	}

	/** A text UMD: header chunks, the text in two zlib blocks, then a chapter-offset index block. */
	static byte[] umd(String text) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bytes);
		// The file starts with this fixed 32-bit value, written big-endian by DataOutputStream.
		o.writeInt(0x899B9ADE);
		chunk(o, 1, new byte[] { 1, 0x12, 0x34 });
		chunk(o, 2, "小说".getBytes("UTF-16LE"));
		// Line breaks go in as U+2029; umdIsConvertedToText expects them back as '\n' in the
		// converted text.
		byte[] utf16 = text.replace('\n', '\u2029').getBytes("UTF-16LE");
		chunk(o, 0x0B, le(utf16.length));
		// The split falls on an even byte, so no UTF-16 unit is cut in two: 22 bytes give 22 / 4 *
		// 2 = 10, which is five characters in the first block and six in the second.
		int half = utf16.length / 4 * 2;
		block(o, 0x1001, deflate(utf16, 0, half));
		// This chunk between the text blocks names the first block's check value 0x1001.
		chunk(o, 0x0A, le(0x1001));
		block(o, 0x1002, deflate(utf16, half, utf16.length));
		// Chunk 0x83 names 0x2001, the check of the block after it, which holds a single zero
		// offset.
		chunk(o, 0x83, le(0x2001));
		block(o, 0x2001, le(0));
		// Nine is the size of this last chunk (five header bytes plus four data bytes), so the
		// value equals the finished length of the file.
		chunk(o, 0x0C, le(bytes.size() + 9));
		return bytes.toByteArray();
	}

	static void entry(ZipOutputStream zip, String name, byte[] data) throws Exception {
		zip.putNextEntry(new ZipEntry(name));
		zip.write(data);
		zip.closeEntry();
	}

	static byte[] png(int color) throws Exception {
		// A 40x60 bitmap of one colour; the NATIVE graphics mode gives real pixels, so getPixel
		// can check which image a reader shows.
		Bitmap b = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	// ---- one test per type ----

	@Test
	public void plainTextOpensWithItsCharsetAndPlace() throws Exception {
		StringBuilder sb = new StringBuilder();
		// Two hundred numbered lines of Chinese text, written in GBK so that the reader must
		// detect a non-UTF-8 charset.
		for (int i = 0; i < 200; i++) sb.append("第").append(i).append("段，这是一段用来测试的中文文字。\n");
		write("小说.txt", sb.toString().getBytes("GBK"));
		Intent reader = openFromBrowser("小说.txt");
		assertEquals("pirate.reader.read.TxtReadActivity", reader.getComponent().getClassName());
		BookRecord book = record(reader);
		assertEquals("小说", book.name);
		// Any GB-family charset name passes, as GBK text also decodes as GB18030.
		assertTrue(book.encode, book.encode.startsWith("GB"));
		// The word count is the character count of the text, newlines included.
		assertEquals(sb.length(), book.wordNumber);

		// Progress is stored through the record store itself, not by scrolling the reader, so the
		// records tab must hand on exactly this offset.
		book.offset = 1200;
		((WRApplication) main.getApplication()).getRecordDao().updateProgress(book);
		reader = openFromRecords("小说");
		assertEquals("pirate.reader.read.TxtReadActivity", reader.getComponent().getClassName());
		assertEquals(1200, record(reader).offset);
	}

	@Test
	public void umdIsConvertedToText() throws Exception {
		StringBuilder sb = new StringBuilder();
		// A hundred short lines, so the text spans both zlib blocks.
		for (int i = 0; i < 100; i++) sb.append("第").append(i).append("章 UMD 正文\n");
		write("故事.umd", umd(sb.toString()));
		Intent reader = openFromBrowser("故事.umd");
		assertEquals("pirate.reader.read.TxtReadActivity", reader.getComponent().getClassName());
		BookRecord book = record(reader);
		// both text blocks, in order, and not the index block
		assertEquals(sb.toString(), read(book.path));
		// The record's size is that of the converted text, not of the UMD file.
		assertEquals(new File(book.path).length(), book.size);
		assertNotNull(book.encode);

		// Reopening from records must bring back this offset for the converted book.
		book.offset = 300;
		((WRApplication) main.getApplication()).getRecordDao().updateProgress(book);
		assertEquals(300, record(openFromRecords("故事")).offset);
	}

	static byte[] epub(String... chapters) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Files go in the order the EPUB layout wants: mimetype first, then the container, which
		// points at OEBPS/content.opf.
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			// stored, so that a few chapters pass the scan's 10 KB minimum
			zip.setLevel(0);
			entry(zip, "mimetype", "application/epub+zip".getBytes());
			entry(zip, "META-INF/container.xml", ("<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
					+ "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>").getBytes());
			StringBuilder manifest = new StringBuilder(), spine = new StringBuilder(), nav = new StringBuilder();
			// Each chapter i gets a manifest item ci, a spine entry and a navPoint that all name
			// Text/chi.html; with no chapters the spine stays empty.
			for (int i = 1; i <= chapters.length; i++) {
				manifest.append("<item id=\"c" + i + "\" href=\"Text/ch" + i + ".html\" media-type=\"application/xhtml+xml\"/>");
				spine.append("<itemref idref=\"c" + i + "\"/>");
				nav.append("<navPoint id=\"n" + i + "\" playOrder=\"" + i + "\"><navLabel><text>第" + i + "章</text></navLabel><content src=\"Text/ch" + i + ".html\"/></navPoint>");
				entry(zip, "OEBPS/Text/ch" + i + ".html", ("<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>第" + i + "章</title></head><body><p>"
						+ chapters[i - 1] + "</p></body></html>").getBytes("UTF-8"));
			}
			entry(zip, "OEBPS/content.opf", ("<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"id\">"
					+ "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>测试书</dc:title><dc:identifier id=\"id\">1</dc:identifier></metadata>"
					+ "<manifest><item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>" + manifest + "</manifest>"
					+ "<spine toc=\"ncx\">" + spine + "</spine></package>").getBytes("UTF-8"));
			// The ncx title carries an escaped ampersand, which
			// epubFromTheScanOpensInTheChapterReader checks comes through whole.
			entry(zip, "OEBPS/toc.ncx", ("<?xml version=\"1.0\"?><!DOCTYPE ncx PUBLIC \"-//NISO//DTD ncx 2005-1//EN\" \"http://www.daisy.org/z3986/2005/ncx-2005-1.dtd\">"
					+ "<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\"><docTitle><text>测试&amp;书</text></docTitle><docAuthor><text>作者</text></docAuthor>"
					+ "<navMap>" + nav + "</navMap></ncx>").getBytes("UTF-8"));
		}
		return bytes.toByteArray();
	}

	@Test
	public void epubIsConvertedToText() throws Exception {
		write("书.epub", epub("第一章的正文", "第二章的正文"));
		Intent reader = openFromBrowser("书.epub");
		assertEquals("pirate.reader.read.TxtReadActivity", reader.getComponent().getClassName());
		BookRecord book = record(reader);
		String text = read(book.path);
		// Both chapters must be present, and the second must come after the first.
		assertTrue(text, text.contains("第一章的正文") && text.indexOf("第二章的正文") > text.indexOf("第一章的正文"));
		assertTrue(book.wordNumber > 0);

		// Reopening from records must keep the offset of the converted text.
		book.offset = 10;
		((WRApplication) main.getApplication()).getRecordDao().updateProgress(book);
		reader = openFromRecords("书");
		assertEquals("pirate.reader.read.TxtReadActivity", reader.getComponent().getClassName());
		assertEquals(10, record(reader).offset);
	}

	@Test
	public void epubFromTheScanOpensInTheChapterReader() throws Exception {
		StringBuilder filler = new StringBuilder();
		// Two thousand characters of filler, about 6000 bytes in UTF-8, give three stored chapters
		// of roughly 18 KB, over the scan's minimum.
		for (int i = 0; i < 1000; i++) filler.append("正文");
		write("章回.epub", epub("第一章的正文" + filler, "第二章的正文" + filler, "第三章的正文" + filler));
		write("故事.umd", umd("UMD 正文\n"));
		// A UMD is opened first so that its converted text already exists; the last assert checks
		// that the chapter reader leaves it in place.
		BookRecord umd = record(openFromBrowser("故事.umd"));
		// The scan button starts a separate scan activity; its result list, not the browser, opens
		// the EPUB here.
		main.findViewById(R.id.scan_books).performClick();
		Activity scan = show(nextStarted(main));
		final ListView hits = (ListView) scan.findViewById(R.id.file_list);
		scan.findViewById(R.id.scan_btn).performClick();
		waitFor(scan, () -> texts(hits).contains("章回.epub"));
		hits.performItemClick(null, row(hits, "章回.epub"), 0);

		final Activity a = show(nextStarted(scan));
		assertEquals("pirate.reader.format.epub.EpubReadActivity", a.getClass().getName());
		// The chapter reader unpacks the book into the EPUB temp folder and loads chapter pages
		// from there by file URL.
		String chapters = "file://" + StoragePaths.getEpubTempDir() + "OEBPS/Text/ch";
		waitFor(a, () -> (chapters + "1.html").equals(lastUrl(a, R.id.webView)));
		assertTrue(read(StoragePaths.getEpubTempDir() + "OEBPS/Text/ch1.html").contains("第一章的正文"));
		// a fling to the left turns to the next chapter, the menu goes back and forth
		((GestureDetector.OnGestureListener) a).onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 200, 0),
				MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 210, 0), -2000, 0);
		assertEquals(chapters + "2.html", lastUrl(a, R.id.webView));
		// the title comes whole, though the parser hands it over in pieces around the entity
		assertEquals("测试&书 -- 作者 | 2/3", a.getTitle().toString());
		// From chapter 2 the first next shows chapter 3 and the second finds no further chapter,
		// so it shows the last-page toast.
		a.onOptionsItemSelected(new RoboMenuItem(R.id.nextChapterMenuItem));
		a.onOptionsItemSelected(new RoboMenuItem(R.id.nextChapterMenuItem));
		assertEquals(a.getString(R.string.msg_last_page), ShadowToast.getTextOfLatestToast());
		// Previous from chapter 3 goes back to chapter 2, which is the place the records tab must
		// restore.
		a.onOptionsItemSelected(new RoboMenuItem(R.id.previousChapterMenuItem));
		assertEquals(chapters + "2.html", lastUrl(a, R.id.webView));
		back(a);

		final Activity again = show(openFromRecords("章回"));
		assertEquals("pirate.reader.format.epub.EpubReadActivity", again.getClass().getName());
		// The chapter reader reopened from records returns to chapter 2.
		waitFor(again, () -> (chapters + "2.html").equals(lastUrl(again, R.id.webView)));
		// closing the chapter reader leaves the text made from other books
		assertEquals("UMD 正文\n", read(umd.path));
	}

	@Test
	public void epubWithoutChaptersClosesTheChapterReader() throws Exception {
		// The record is built by hand and the reader started directly, as this empty book is never
		// opened through the browser.
		BookRecord book = new BookRecord();
		book.path = write("空.epub", epub()).getPath();
		// The format value is the one this reader is given for an EPUB record.
		book.format = 4;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpubReadActivity.class);
		final Activity a = show(intent.putExtra("item", book));
		// An EPUB with an empty spine makes the reader finish itself with the no-file toast.
		waitFor(a, () -> a.isFinishing());
		assertEquals(a.getString(R.string.msg_no_file), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void docShowsAsHtml() throws Exception {
		copy("sample.doc", new File(DIR, "word.doc"));
		Intent viewer = openFromBrowser("word.doc");
		assertEquals("pirate.reader.HtmlViewerActivity", viewer.getComponent().getClassName());
		// The intent carries the path of an HTML file that the app wrote from the Word document.
		String html = viewer.getData().getPath();
		assertTrue(read(html).contains("Hello doc body"));
		Activity a = show(viewer);
		assertEquals("file://" + html, lastUrl(a, R.id.web_view));
		// The scroll made here is what the records tab must bring back.
		a.findViewById(R.id.web_view).scrollTo(0, 40);
		back(a);

		a = show(openFromRecords("word"));
		WebView web = (WebView) a.findViewById(R.id.web_view);
		assertEquals("file://" + html, shadowOf(web).getLastLoadedUrl());
		// The shadow WebView never reports a finished page on its own; the scroll is restored on
		// that callback, so it is called here.
		shadowOf(web).getWebViewClient().onPageFinished(web, "file://" + html);
		assertEquals(40, web.getScrollY());
	}

	@Test
	public void xlsShowsAsHtml() throws Exception {
		HSSFWorkbook book = new HSSFWorkbook();
		// One sheet with one cell of Chinese text, which the converted HTML must contain.
		book.createSheet("表一").createRow(0).createCell(0).setCellValue("单元格内容");
		try (OutputStream out = new FileOutputStream(new File(DIR, "table.xls"))) { book.write(out); }
		Intent viewer = openFromBrowser("table.xls");
		assertEquals("pirate.reader.HtmlViewerActivity", viewer.getComponent().getClassName());
		assertTrue(read(viewer.getData().getPath()).contains("单元格内容"));
		Activity a = show(viewer);
		assertEquals("file://" + viewer.getData().getPath(), lastUrl(a, R.id.web_view));

		// Reopening from records shows the same converted HTML file, not a new one.
		a = show(openFromRecords("table"));
		assertEquals("file://" + viewer.getData().getPath(), lastUrl(a, R.id.web_view));
	}

	@Test
	public void pdfShowsPagesAndKeepsThePage() throws Exception {
		try (PDDocument doc = new PDDocument()) {
			// Three letter-size pages, each with its number in large type.
			for (int i = 1; i <= 3; i++) {
				PDPage page = new PDPage();
				doc.addPage(page);
				try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
					text.beginText();
					text.setFont(PDType1Font.HELVETICA, 48);
					text.newLineAtOffset(100, 600);
					text.showText("Page " + i);
					text.endText();
				}
			}
			doc.save(new File(DIR, "paper.pdf"));
		}
		Activity a = show(openFromBrowser("paper.pdf"));
		assertEquals("pirate.reader.PDFViewActivity", a.getClass().getName());
		// The title shows the page number and the page count; "1/3" means the first of three.
		assertEquals("1/3", text(a, R.id.title));
		a.findViewById(R.id.previous).performClick();
		// Previous on the first page stays put and shows the start-page toast.
		assertEquals(a.getString(R.string.msg_start_page), ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.next).performClick();
		assertEquals("2/3", text(a, R.id.title));

		// Reopened from records, the viewer starts on page 2, where it was left.
		a = show(openFromRecords("paper"));
		assertEquals("2/3", text(a, R.id.title));
		// The first next reaches page 3; the second has no page to go to and shows the last-page
		// toast.
		a.findViewById(R.id.next).performClick();
		a.findViewById(R.id.next).performClick();
		assertEquals(a.getString(R.string.msg_last_page), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void webPagesShowInTheBrowser() throws Exception {
		write("page.html", "<html><body>网页</body></html>".getBytes("UTF-8"));
		// A WML card whose title and paragraph, with an escaped ampersand and bold text, must
		// reach the converted HTML.
		write("wap.wml", ("<?xml version=\"1.0\"?><!DOCTYPE wml PUBLIC \"-//WAPFORUM//DTD WML 1.1//EN\" \"http://www.wapforum.org/DTD/wml_1.1.xml\">"
				+ "<wml><card id=\"c\" title=\"卡片\"><p>WML 正文 &amp; <b>粗体</b></p></card></wml>").getBytes("UTF-8"));
		Activity a = show(openFromBrowser("page.html"));
		assertEquals("pirate.reader.BrowseActivity", a.getClass().getName());
		// HTML loads directly by file URL.
		assertEquals("file://" + new File(DIR, "page.html").getPath(), lastUrl(a, R.id.web_view));
		back(a);

		a = show(openFromBrowser("wap.wml"));
		// WML is converted and loaded as data with a base URL, not from its file.
		String html = shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("<title>卡片</title>") && html.contains("<p>WML 正文 &amp; <b>粗体</b></p>"));

		// The HTML page has been opened twice and the WML once, yet the count below expects only
		// two records.
		a = show(openFromRecords("page"));
		assertEquals("file://" + new File(DIR, "page.html").getPath(), lastUrl(a, R.id.web_view));
		// one record per page, however often it is opened
		assertEquals(2, ((WRApplication) a.getApplication()).getRecordDao().listRecords().size());
	}

	@Test
	public void comicShowsItsImagesAndKeepsThePlace() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Entries go in out of name order and include a non-image, so the viewer must sort by name
		// and skip readme.txt: 01.png (red) is page 1 and 02.png (blue) page 2.
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			entry(zip, "02.png", png(Color.BLUE));
			entry(zip, "01.png", png(Color.RED));
			entry(zip, "readme.txt", "x".getBytes());
		}
		write("漫画.cbz", bytes.toByteArray());
		Intent intent = openFromBrowser("漫画.cbz");
		// Comics are opened with a view action rather than a book record.
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		Activity a = show(intent);
		assertEquals("pirate.reader.comic.ui.ComicViewActivity", a.getClass().getName());
		assertEquals("1/2", text(a, R.id.title));
		Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) a.findViewById(R.id.image)).getDrawable()).getBitmap();
		// The pixel is read from the middle of the solid colour, away from any scaling edge.
		assertEquals(Color.RED, shown.getPixel(5, 5));
		a.findViewById(R.id.next).performClick();
		assertEquals("2/2", text(a, R.id.title));

		a = show(openFromRecords("漫画"));
		assertEquals("2/2", text(a, R.id.title));
		shown = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) a.findViewById(R.id.image)).getDrawable()).getBitmap();
		assertEquals(Color.BLUE, shown.getPixel(5, 5));

		// a single picture shows as a one-page comic
		write("图.png", png(Color.GREEN));
		// A new main activity is launched, so that its file list includes the picture written
		// after the first launch.
		main = null;
		a = show(openFromBrowser("图.png"));
		assertEquals("1/1", text(a, R.id.title));
		shown = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) a.findViewById(R.id.image)).getDrawable()).getBitmap();
		assertEquals(Color.GREEN, shown.getPixel(5, 5));
	}

	@Test
	public void chmShowsContentsAndPagesFromItsServer() throws Exception {
		copy("sample.chm", new File(DIR, "help.chm"));
		final Activity a = show(openFromBrowser("help.chm"));
		assertEquals("pirate.reader.format.jude.chm.CHMViewerActivity", a.getClass().getName());
		// The CHM viewer serves the book from a local server on port 2000 and first loads the page
		// the contents name first.
		waitFor(a, () -> "http://localhost:2000/a.htm".equals(lastUrl(a, R.id.view)));
		// Asking with different letter case still finds the page, so the server matches names
		// without regard to case.
		try (InputStream in = new URL("http://localhost:2000/A.htm").openStream()) {
			assertTrue(new String(in.readAllBytes()).contains("Page A text"));
		}
		ListView contents = (ListView) a.findViewById(R.id.list);
		// The two-page sample's contents list both pages, the second titled "Second".
		assertEquals(2, contents.getAdapter().getCount());
		assertTrue(texts(contents.getAdapter().getView(1, null, contents)).contains("Second"));
		a.onOptionsItemSelected(new RoboMenuItem(R.id.chm_menu_next_item));
		assertEquals("http://localhost:2000/b.htm", lastUrl(a, R.id.view));
		// This menu item shows the contents list; tapping its first row goes back to a.htm.
		a.onOptionsItemSelected(new RoboMenuItem(R.id.chm_menu_switch_inde));
		assertEquals(View.VISIBLE, contents.getVisibility());
		contents.performItemClick(null, 0, 0);
		assertEquals("http://localhost:2000/a.htm", lastUrl(a, R.id.view));
		// a link into the book in the ms-its form goes to the server too
		WebView web = (WebView) a.findViewById(R.id.view);
		// The client claims the ms-its link and turns its path within the book into a URL on the
		// local server.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ms-its:help.chm::/b.htm"));
		assertEquals("http://localhost:2000/b.htm", lastUrl(a, R.id.view));
		// Next moves to b.htm again, the page that the records tab must restore.
		a.onOptionsItemSelected(new RoboMenuItem(R.id.chm_menu_next_item));
		// Back first shows the contents again, then leaves and keeps the place
		back(a);
		assertEquals(View.VISIBLE, contents.getVisibility());
		back(a);

		final Activity again = show(openFromRecords("help"));
		waitFor(again, () -> "http://localhost:2000/b.htm".equals(lastUrl(again, R.id.view)));
		// Previous from b.htm goes to a.htm.
		again.onOptionsItemSelected(new RoboMenuItem(R.id.chm_menu_pre_item));
		assertEquals("http://localhost:2000/a.htm", lastUrl(again, R.id.view));
		// Toggling from the default orientation requests landscape.
		again.onOptionsItemSelected(new RoboMenuItem(R.id.chm_menu_switch_screen_orientation));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, again.getRequestedOrientation());
	}

	@Test
	public void chmContentsReadAWindowAroundTheEntry() throws Exception {
		StringBuilder hhc = new StringBuilder("<HTML><BODY><UL>\n");
		for (int i = 0; i < 6; i++) {
			// Six entries P0 to p5.htm in the sitemap form of a .hhc file, written as ISO-8859-1.
			hhc.append("<LI> <OBJECT type=\"text/sitemap\"><param name=\"Name\" value=\"P" + i + "\"><param name=\"Local\" value=\"p" + i + ".htm\"></OBJECT>\n");
		}
		File toc = write("toc.hhc", hhc.append("</UL></BODY></HTML>\n").toString().getBytes("ISO-8859-1"));
		// The radius is static and shared by every adapter, so it is set only for this test.
		ChmIndexAdapter.windowRadius = 2;
		try {
			ChmIndexAdapter contents = new ChmIndexAdapter(toc.getPath(), null);
			assertEquals(6, contents.getCount());
			// The indexes jump back and forth, so each one lies more than two entries from the one
			// before; each Local value comes back with a leading slash.
			for (int i : new int[] { 4, 1, 5, 0 }) {
				assertEquals("/p" + i + ".htm", contents.getIndex(i).getLocal());
			}
		} finally {
			// Reset in finally so that a failed assert does not leave the radius set for later
			// tests.
			ChmIndexAdapter.windowRadius = 0;
		}
	}

	@Test
	public void chmWithoutContentsListsItsPages() throws Exception {
		copy("pages.chm", new File(DIR, "pages.chm"));
		final Activity a = show(openFromBrowser("pages.chm"));
		waitFor(a, () -> "http://localhost:2000/a.htm".equals(lastUrl(a, R.id.view)));
		// the html entries, not the style sheet
		ListView contents = (ListView) a.findViewById(R.id.list);
		// The contents list holds only the two HTML pages, not the style sheet.
		assertEquals(2, contents.getAdapter().getCount());
		assertTrue(texts(contents.getAdapter().getView(1, null, contents)).contains("/b page.htm"));
		contents.performItemClick(null, 1, 0);
		// The URL keeps the raw space of the entry name.
		assertEquals("http://localhost:2000/b page.htm", lastUrl(a, R.id.view));
		// the server finds the page as the browser asks for it: escaped, with a query
		try (InputStream in = new URL("http://localhost:2000/b%20page.htm?from=list").openStream()) {
			assertTrue(new String(in.readAllBytes()).contains("Page B text"));
		}
	}

	@Test
	public void damagedFilesShowTheErrorToast() throws Exception {
		byte[] junk = "this is not what the name says".getBytes();
		String failure = RuntimeEnvironment.getApplication().getString(R.string.toast_open_file_failure);
		// Loaded files fail while the main activity converts them, so no activity starts; viewed
		// files fail inside their viewer after it has started.
		String[] loaded = { "bad.umd", "bad.epub", "broken.epub", "bad.doc", "bad.xls" };
		String[] viewed = { "bad.pdf", "bad.cbz", "bad.png", "bad.chm" };
		for (String name : loaded) write(name, junk);
		// an EPUB whose chapter is no well-formed XHTML
		write("broken.epub", epub("未完的<b>正文"));
		for (String name : viewed) write(name, junk);
		launch();
		for (String name : loaded) {
			// Clearing the toast first means the wait below catches only this file's toast.
			ShadowToast.reset();
			final ListView files = (ListView) main.findViewById(R.id.fileLsit);
			waitFor(main, () -> texts(files).contains(name));
			files.performItemClick(null, row(files, name), 0);
			waitFor(main, () -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(name, failure, ShadowToast.getTextOfLatestToast());
			// A failed conversion starts no reader.
			assertNull(name, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}
		// the text the failed conversion began is not left open
		assertFalse(isOpen(new File(StoragePaths.getTxtTempDir() + "broken.txt")));
		for (String name : viewed) {
			ShadowToast.reset();
			Activity a = show(openFromBrowser(name));
			// A damaged CHM fails while loading its index, which has a toast of its own.
			String expected = name.endsWith(".chm") ? a.getString(R.string.load_book_index_error) : failure;
			waitFor(a, () -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(name, expected, ShadowToast.getTextOfLatestToast());
			// Each viewer is destroyed before the next one starts, which frees the CHM port;
			// clearing viewer keeps tearDown from destroying it a second time.
			viewer.pause().stop().destroy();
			viewer = null;
		}
	}

	// ---- the platform's PDF renderer (pdfium) is not in the host: PDFBox stands in for it ----

	@Implements(PdfRenderer.class)
	public static class ShadowPdfRenderer {
		/**
		 * The loaded PDF, shared with every Page this renderer opens; close releases it.
		 */
		PDDocument document;

		@Implementation
		protected void __constructor__(ParcelFileDescriptor input) throws java.io.IOException {
			// Reads the whole file through the descriptor the app passes in; the stream is closed
			// once PDFBox has loaded it.
			try (InputStream in = new FileInputStream(input.getFileDescriptor())) {
				document = PDDocument.load(in);
			}
		}

		@Implementation
		protected int getPageCount() {
			return document.getNumberOfPages();
		}

		@Implementation
		protected PdfRenderer.Page openPage(int index) {
			// Builds the Page by reflection with a null renderer; the shadowed constructor below
			// ignores its arguments, so the null is never used.
			PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
					ReflectionHelpers.ClassParameter.from(PdfRenderer.class, null),
					ReflectionHelpers.ClassParameter.from(int.class, index));
			ShadowPage shadow = Shadow.extract(page);
			// The page's shadow gets the document and index after it is built, since its
			// constructor stores nothing.
			shadow.document = document;
			shadow.index = index;
			return page;
		}

		@Implementation
		protected void close() throws java.io.IOException {
			document.close();
		}
	}

	@Implements(PdfRenderer.Page.class)
	public static class ShadowPage {
		/**
		 * Set by ShadowPdfRenderer.openPage; every method here reads the page at index from it.
		 */
		PDDocument document;
		int index;

		@Implementation
		protected void __constructor__(PdfRenderer renderer, int index) {
		}

		@Implementation
		protected int getWidth() {
			// The width in PDF points is used as the page's width in pixels; a default letter page
			// gives 612 by 792.
			return (int) document.getPage(index).getMediaBox().getWidth();
		}

		@Implementation
		protected int getHeight() {
			return (int) document.getPage(index).getMediaBox().getHeight();
		}

		@Implementation
		protected void render(Bitmap destination, Rect clip, Matrix transform, int mode) throws java.io.IOException {
			// PDFBox renders at a scale that fits the page to the bitmap's width: a 306-pixel-wide
			// bitmap of a 612-point page gives 0.5. The clip, transform and mode are not used.
			BufferedImage image = new PDFRenderer(document).renderImage(index, (float) destination.getWidth() / getWidth());
			// Copies only the area both images share, so a rounded-up height never reads or writes
			// past either one.
			int w = Math.min(destination.getWidth(), image.getWidth());
			int h = Math.min(destination.getHeight(), image.getHeight());
			destination.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
		}

		@Implementation
		protected void close() {
		}
	}
}

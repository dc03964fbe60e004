/*
 * Drives the scan screen under Robolectric against a temporary folder set up as external storage.
 * setUp makes the folder, write fills it with files, and scanScreen launches the app and builds
 * the scan activity from the intent the file browser's scan button starts. Each test writes its
 * files before tapping the scan button, calls waitForScan until the activity's scanning flag
 * drops, then reads the hit list, narrows it by type or keyword, and checks which activity a
 * tapped row starts and what record it carries. The sd folder and the launched main activity are
 * fields shared by these helpers.
 */
package pirate.reader.scan;

import static org.junit.Assert.*;
import static pirate.reader.MainActivityTest.launch;
import static pirate.reader.MainActivityTest.layout;
import static pirate.reader.MainActivityTest.row;
import static pirate.reader.MainActivityTest.texts;
import static pirate.reader.MainActivityTest.waitFor;
import static pirate.reader.task.OpenFileTypesTest.nextStarted;
import static pirate.reader.task.OpenFileTypesTest.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import pirate.reader.R;
import pirate.reader.model.BookRecord;

/**
 * The scan screen, from the file browser's scan button, and the archive list that a scanned zip
 * opens in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
	/**
	 * Root of the mocked external storage; setUp makes a new temp folder before every test, so
	 * files written by one test are not seen by the next.
	 */
	File sd;
	/**
	 * Set by scanScreen; started intents are read from this launcher activity to reach the scan
	 * screen.
	 */
	Activity main;

	@Before
	public void setUp() throws Exception {
		// the scan skips every path with "cache" in it, as the host's default storage folder has
		sd = Files.createTempDirectory("sd").toFile();
		// The folder and the mounted state are both set, so the app finds external storage at the
		// temp folder rather than the host's default.
		ShadowEnvironment.setExternalStorageDirectory(sd.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Creates the parent folders first, so nested names such as "sub/deep/book.pdf" can be written
	 * directly; returns the written file.
	 */
	File write(String name, byte[] data) throws Exception {
		File f = new File(sd, name);
		f.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(f)) { out.write(data); }
		return f;
	}

	/**
	 * Repeats a ten-char line until the length reaches chars, then encodes it as GBK, two bytes
	 * per Chinese char and one for the newline: text(6000) is 600 lines or 11400 bytes, text(100)
	 * is 10 lines or 190 bytes.
	 */
	static byte[] text(int chars) throws Exception {
		StringBuilder sb = new StringBuilder();
		while (sb.length() < chars) sb.append("这是用来扫描的书。\n");
		return sb.toString().getBytes("GBK");
	}

	/** Starts the app and taps the file browser's scan button. */
	BookScanActivity scanScreen() throws Exception {
		// Sets the main field so the later calls and other helpers work from the same launcher
		// instance.
		main = launch();
		final View scan = main.findViewById(R.id.scan_books);
		// The scan button may appear only after the launcher has loaded, so it is polled before
		// being clicked.
		waitFor(main, () -> scan.getVisibility() == View.VISIBLE);
		scan.performClick();
		// Builds and starts the activity from the intent the click started; the cast fails if that
		// intent was for any other screen.
		return (BookScanActivity) start(nextStarted(main)).get();
	}

	/** Waits for the scan's end and lays out its hits. */
	static void waitForScan(final BookScanActivity a) throws Exception {
		// Polls until the background scan clears its flag; layout then creates row views so texts
		// and row can read them.
		waitFor(a, () -> !a.scanning);
		layout(a);
	}

	@Test
	public void scanListsTheBooksOfTheChosenTypeAndOpensOne() throws Exception {
		// Six files: three long books of known types in the root and two sub folders, a short txt,
		// one under a "cache" folder, and one with an unlisted extension.
		write("长篇.txt", text(6000));
		write("短篇.txt", text(100));
		write("sub/故事.umd", text(6000));
		write("cache/缓存.txt", text(6000));
		write("sub/deep/book.pdf", text(6000));
		write("other.bin", text(6000));
		final BookScanActivity a = scanScreen();
		a.findViewById(R.id.scan_btn).performClick();
		waitForScan(a);
		ListView hits = (ListView) a.findViewById(R.id.file_list);
		// Only the long txt, the umd and the pdf are listed; the 190-byte txt, the file under
		// cache and the .bin file are all left out.
		assertEquals(3, hits.getAdapter().getCount());
		for (String name : new String[] { "长篇.txt", "故事.umd", "book.pdf" }) assertTrue(name, texts(hits).contains(name));
		assertEquals(View.GONE, a.findViewById(R.id.ll_progress).getVisibility());

		// one type, then a name within it
		Spinner type = (Spinner) a.findViewById(R.id.file_type);
		// The spinner is matched by item text, not position, so the test does not depend on the
		// order of the type list.
		for (int i = 0; i < type.getCount(); i++) if ("txt".equals(type.getItemAtPosition(i))) type.setSelection(i);
		a.findViewById(R.id.scan_btn).performClick();
		waitForScan(a);
		// Only the long txt remains, as the short txt and the one under cache were already
		// excluded in the full scan.
		assertEquals(1, hits.getAdapter().getCount());
		assertTrue(texts(hits).contains("长篇.txt"));

		// Type is set back to "all" first, so the keyword search below looks across every type.
		for (int i = 0; i < type.getCount(); i++) if ("all".equals(type.getItemAtPosition(i))) type.setSelection(i);
		// The positive button opens the keyword dialog, which is then read as the latest dialog
		// shown.
		a.findViewById(R.id.dialog_positive).performClick();
		Dialog keyword = ShadowDialog.getLatestDialog();
		((AutoCompleteTextView) keyword.findViewById(R.id.et_keyword)).setText("故事");
		keyword.findViewById(R.id.search_btn).performClick();
		waitForScan(a);
		assertEquals(1, hits.getAdapter().getCount());
		assertTrue(texts(hits).contains("故事.umd"));
		assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());

		// The dialog is taken before the button is tapped again; the test relies on the same
		// keyword dialog being shown for the second search.
		keyword = ShadowDialog.getLatestDialog();
		a.findViewById(R.id.dialog_positive).performClick();
		((AutoCompleteTextView) keyword.findViewById(R.id.et_keyword)).setText("没有这本");
		keyword.findViewById(R.id.search_btn).performClick();
		waitForScan(a);
		// An unmatched keyword leaves the list empty and turns the empty view visible, the
		// opposite of the check after the first search.
		assertEquals(0, hits.getAdapter().getCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.empty_view).getVisibility());

		// A plain scan tap lists the long txt again, so the keyword applies only to the search it
		// was typed for.
		a.findViewById(R.id.scan_btn).performClick();
		waitForScan(a);
		// row returns the adapter position whose text names the file; the click is sent with no
		// view.
		hits.performItemClick(null, row(hits, "长篇.txt"), 0);
		Intent reader = nextStarted(a);
		assertEquals("pirate.reader.read.TxtReadActivity", reader.getComponent().getClassName());
		// The record in the "item" extra carries the absolute path of the file under the storage
		// folder.
		assertEquals(new File(sd, "长篇.txt").getPath(), ((BookRecord) reader.getSerializableExtra("item")).path);
	}

	@Test
	public void aSecondTapStopsTheScan() throws Exception {
		// Three hundred books, each three folders deep, so the scan is still running when the
		// second tap lands.
		for (int i = 0; i < 300; i++) write("d" + i + "/e/f/book" + i + ".txt", text(6000));
		final BookScanActivity a = scanScreen();
		a.findViewById(R.id.scan_btn).performClick();
		// A tap while scanning stops the scan rather than starting another one.
		a.findViewById(R.id.scan_btn).performClick();
		waitForScan(a);
		// Fewer than all 300 books listed shows the scan ended early; the progress row is still
		// hidden afterwards.
		assertTrue(((ListView) a.findViewById(R.id.file_list)).getAdapter().getCount() < 300);
		assertEquals(View.GONE, a.findViewById(R.id.ll_progress).getVisibility());
	}

	@Test
	public void aScannedZipListsItsFilesAndOpensOne() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Entry names are written as GBK, and level 0 stores the data without compression.
		try (ZipOutputStream zip = new ZipOutputStream(bytes, Charset.forName("GBK"))) {
			zip.setLevel(0);
			zip.putNextEntry(new ZipEntry("章节.txt"));
			zip.write(text(6000));
			zip.closeEntry();
			// A picture in a sub folder, listed in the archive with its folder prefix but not a
			// book.
			zip.putNextEntry(new ZipEntry("图/封面.png"));
			zip.write(new byte[10]);
			zip.closeEntry();
		}
		write("合集.zip", bytes.toByteArray());
		final BookScanActivity a = scanScreen();
		a.findViewById(R.id.scan_btn).performClick();
		waitForScan(a);
		ListView hits = (ListView) a.findViewById(R.id.file_list);
		hits.performItemClick(null, row(hits, "合集.zip"), 0);
		Activity archive = start(nextStarted(a)).get();
		layout(archive);
		assertEquals("pirate.reader.CompressFileListActivity", archive.getClass().getName());
		assertEquals("合集.zip", archive.getTitle().toString());
		ListView entries = (ListView) archive.findViewById(R.id.entry_list);
		// Both entries are listed, the picture included, with the full entry name as the row text.
		assertEquals(2, entries.getAdapter().getCount());
		assertTrue(texts(entries).contains("图/封面.png"));

		// Tapping a txt entry extracts it to a file and opens the txt reader on that file.
		entries.performItemClick(null, row(entries, "章节.txt"), 0);
		Intent reader = nextStarted(archive);
		assertEquals("pirate.reader.read.TxtReadActivity", reader.getComponent().getClassName());
		File extracted = new File(((BookRecord) reader.getSerializableExtra("item")).path);
		assertEquals("章节.txt", extracted.getName());
		// The extracted file holds exactly the bytes written into the zip.
		assertArrayEquals(text(6000), Files.readAllBytes(extracted.toPath()));
	}
}

package pirate.reader.scan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import pirate.reader.R;
import pirate.reader.model.BookRecord;

/**
 * The scan screen, from the file browser's scan button, and the archive list that a scanned zip
 * opens in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
	File sd;
	Activity main;

	@Before
	public void setUp() throws Exception {
		// the scan skips every path with "cache" in it, as the host's default storage folder has
		sd = Files.createTempDirectory("sd").toFile();
		ShadowEnvironment.setExternalStorageDirectory(sd.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	static void waitFor(Callable<Boolean> c) throws Exception {
		for (int i = 0; i < 500 && !c.call(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue(c.call());
	}

	static boolean hasText(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
			}
		}
		return false;
	}

	static int rowOf(AbsListView list, String text) {
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			if (hasText(list.getAdapter().getView(i, null, list), text)) return i;
		}
		return -1;
	}

	static Intent nextStarted() throws Exception {
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static Activity show(Intent intent) throws Exception {
		Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		ShadowLooper.idleMainLooper();
		return a;
	}

	File write(String name, byte[] data) throws Exception {
		File f = new File(sd, name);
		f.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(f)) { out.write(data); }
		return f;
	}

	static byte[] text(int chars) throws Exception {
		StringBuilder sb = new StringBuilder();
		while (sb.length() < chars) sb.append("这是用来扫描的书。\n");
		return sb.toString().getBytes("GBK");
	}

	/** Starts the app and taps the file browser's scan button. */
	BookScanActivity scanScreen() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("pirate.reader");
		main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		final View scan = main.findViewById(R.id.scan_books);
		waitFor(() -> scan.getVisibility() == View.VISIBLE);
		scan.performClick();
		return (BookScanActivity) show(nextStarted());
	}

	static void waitForScan(final BookScanActivity a) throws Exception {
		waitFor(() -> !a.scanning);
	}

	@Test
	public void scanListsTheBooksOfTheChosenTypeAndOpensOne() throws Exception {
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
		assertEquals(3, hits.getAdapter().getCount());
		for (String name : new String[] { "长篇.txt", "故事.umd", "book.pdf" }) assertTrue(name, rowOf(hits, name) >= 0);
		assertEquals(View.GONE, a.findViewById(R.id.ll_progress).getVisibility());

		// one type, then a name within it
		Spinner type = (Spinner) a.findViewById(R.id.file_type);
		for (int i = 0; i < type.getCount(); i++) if ("txt".equals(type.getItemAtPosition(i))) type.setSelection(i);
		a.findViewById(R.id.scan_btn).performClick();
		waitForScan(a);
		assertEquals(1, hits.getAdapter().getCount());
		assertTrue(rowOf(hits, "长篇.txt") >= 0);

		for (int i = 0; i < type.getCount(); i++) if ("all".equals(type.getItemAtPosition(i))) type.setSelection(i);
		a.findViewById(R.id.dialog_positive).performClick();
		Dialog keyword = ShadowDialog.getLatestDialog();
		((AutoCompleteTextView) keyword.findViewById(R.id.et_keyword)).setText("故事");
		keyword.findViewById(R.id.search_btn).performClick();
		waitForScan(a);
		assertEquals(1, hits.getAdapter().getCount());
		assertTrue(rowOf(hits, "故事.umd") >= 0);
		assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());

		keyword = ShadowDialog.getLatestDialog();
		a.findViewById(R.id.dialog_positive).performClick();
		((AutoCompleteTextView) keyword.findViewById(R.id.et_keyword)).setText("没有这本");
		keyword.findViewById(R.id.search_btn).performClick();
		waitForScan(a);
		assertEquals(0, hits.getAdapter().getCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.empty_view).getVisibility());

		a.findViewById(R.id.scan_btn).performClick();
		waitForScan(a);
		hits.performItemClick(null, rowOf(hits, "长篇.txt"), 0);
		Intent reader = nextStarted();
		assertEquals("pirate.reader.read.TxtReadActivity", reader.getComponent().getClassName());
		assertEquals(new File(sd, "长篇.txt").getPath(), ((BookRecord) reader.getSerializableExtra("item")).path);
	}

	@Test
	public void aSecondTapStopsTheScan() throws Exception {
		for (int i = 0; i < 300; i++) write("d" + i + "/e/f/book" + i + ".txt", text(6000));
		final BookScanActivity a = scanScreen();
		a.findViewById(R.id.scan_btn).performClick();
		a.findViewById(R.id.scan_btn).performClick();
		waitForScan(a);
		assertTrue(((ListView) a.findViewById(R.id.file_list)).getAdapter().getCount() < 300);
		assertEquals(View.GONE, a.findViewById(R.id.ll_progress).getVisibility());
	}

	@Test
	public void aScannedZipListsItsFilesAndOpensOne() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes, Charset.forName("GBK"))) {
			zip.setLevel(0);
			zip.putNextEntry(new ZipEntry("章节.txt"));
			zip.write(text(6000));
			zip.closeEntry();
			zip.putNextEntry(new ZipEntry("图/封面.png"));
			zip.write(new byte[10]);
			zip.closeEntry();
		}
		write("合集.zip", bytes.toByteArray());
		final BookScanActivity a = scanScreen();
		a.findViewById(R.id.scan_btn).performClick();
		waitForScan(a);
		ListView hits = (ListView) a.findViewById(R.id.file_list);
		hits.performItemClick(null, rowOf(hits, "合集.zip"), 0);
		Activity archive = show(nextStarted());
		assertEquals("pirate.reader.CompressFileListActivity", archive.getClass().getName());
		assertEquals("合集.zip", archive.getTitle().toString());
		ListView entries = (ListView) archive.findViewById(R.id.entry_list);
		assertEquals(2, entries.getAdapter().getCount());
		assertTrue(rowOf(entries, "图/封面.png") >= 0);

		entries.performItemClick(null, rowOf(entries, "章节.txt"), 0);
		Intent reader = nextStarted();
		assertEquals("pirate.reader.read.TxtReadActivity", reader.getComponent().getClassName());
		File extracted = new File(((BookRecord) reader.getSerializableExtra("item")).path);
		assertEquals("章节.txt", extracted.getName());
		assertArrayEquals(text(6000), Files.readAllBytes(extracted.toPath()));
	}
}

/*
 * Robolectric tests that drive the launcher's file browser, local books and reading records tabs
 * against files and database rows built on the emulated external storage. Each test first writes
 * its fixtures (text files, ZIP and RAR 4 archives, TaskDao and RecordDao rows), then launches the
 * main activity and waits on the UI through helpers from MainActivityTest. The static helpers here
 * tap or long-press list rows by their text, pick options-menu items, and read the action bar
 * subtitle. The tests assert on what is shown, what is started, and what is left on disk or in the
 * database.
 */
package pirate.reader.viewpager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pirate.reader.MainActivityTest.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.db.RecordDao;
import pirate.reader.db.TaskDao;
import pirate.reader.download.BookEntry;
import pirate.reader.log.PinyinUtil;
import pirate.reader.model.BookRecord;
import pirate.reader.read.TxtReadActivity;
import pirate.reader.task.OpenFileTypesTest;
import pirate.reader.widget.LetterNaviView;
import pirate.reader.widget.NaviView;

/** The file browser, local books and reading records tabs, from the launcher, on files made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class LocalFilesTest {

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static File root() {
		return Environment.getExternalStorageDirectory();
	}

	/** A text file of the given size in bytes. */
	static File text(File f, int size) throws Exception {
		// Creates missing parent folders so callers can pass paths in new subfolders, such as
		// "书/甲.txt".
		f.getParentFile().mkdirs();
		byte[] line = "第一章 开端，天色渐亮。\n".getBytes("UTF-8");
		try (FileOutputStream out = new FileOutputStream(f)) {
			// Repeats one UTF-8 line and cuts the last copy so the file is exactly size bytes.
			// With the 35-byte line and size 100, it writes 35, 35, then 30 bytes; a size of 0
			// leaves an empty file.
			for (int n = 0; n < size; n += line.length) {
				out.write(line, 0, Math.min(line.length, size - n));
			}
		}
		return f;
	}

	/** A RAR 4 archive holding one stored (uncompressed) file, its name in GBK. */
	static void rar(File f, String name, byte[] data) throws Exception {
		byte[] nameBytes = name.getBytes("GBK");
		CRC32 crc = new CRC32();
		crc.update(data);
		// The file header is 32 fixed bytes plus the GBK name, and the same total goes into the
		// header's size field.
		ByteBuffer head = ByteBuffer.allocate(32 + nameBytes.length).order(ByteOrder.LITTLE_ENDIAN);
		head.putShort((short) 0).put((byte) 0x74).putShort((short) 0x8000).putShort((short) (32 + nameBytes.length));
		// Packed and unpacked sizes are both data.length because the entry is stored, followed by
		// the CRC32 of the data.
		head.putInt(data.length).putInt(data.length).put((byte) 0).putInt((int) crc.getValue()).putInt(0x21000000);
		head.put((byte) 20).put((byte) 0x30).putShort((short) nameBytes.length).putInt(0x20).put(nameBytes);
		byte[] main = { 0, 0, 0x73, 0, 0, 13, 0, 0, 0, 0, 0, 0, 0 };
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { 0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00 });
		// Marker block, main header and file header come in this order, then the raw data and a
		// closing block. Both headers get their checksums from withCrc before they are written.
		out.write(withCrc(main));
		out.write(withCrc(head.array()));
		out.write(data);
		out.write(new byte[] { (byte) 0xC4, 0x3D, 0x7B, 0x00, 0x40, 0x07, 0x00 });
		try (FileOutputStream file = new FileOutputStream(f)) {
			out.writeTo(file);
		}
	}

	/** Fills a RAR header's first two bytes with the low half of the CRC32 of the rest. */
	private static byte[] withCrc(byte[] header) {
		CRC32 crc = new CRC32();
		// The checksum covers every byte after the two checksum bytes and is written low byte
		// first into header[0] and header[1]. The array is changed in place and returned.
		crc.update(header, 2, header.length - 2);
		header[0] = (byte) crc.getValue();
		header[1] = (byte) (crc.getValue() >> 8);
		return header;
	}

	static void tap(AbsListView list, String text) {
		int i = row(list, text);
		// row gives the index among the list's child views, which cover only the visible rows, so
		// the adapter position is the first visible position plus that index.
		list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
	}

	static void longPress(AbsListView list, String text) {
		int i = row(list, text);
		// Calls the long-click listener directly. It throws a NullPointerException if the list has
		// none.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
	}

	/** Chooses an item of the options menu as the page shown builds it now. */
	static void menu(Activity a, int id) {
		// A fresh menu is built on every call, so items added or hidden by the current state, such
		// as edit mode, are the ones searched.
		MenuBuilder menu = new MenuBuilder(a);
		a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		MenuItem item = find(menu, id);
		// Fails the test when the current menu lacks the item, instead of selecting nothing.
		assertNotNull(item);
		a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
	}

	private static MenuItem find(Menu menu, int id) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.getItemId() == id) {
				return item;
			}
			// Searches submenus depth first and returns the first match in menu order.
			if (item.hasSubMenu() && find(item.getSubMenu(), id) != null) {
				return find(item.getSubMenu(), id);
			}
		}
		return null;
	}

	static CharSequence subtitle(Activity a) {
		// Only works with AppCompatActivity; any other activity throws ClassCastException.
		return ((AppCompatActivity) a).getSupportActionBar().getSubtitle();
	}

	@Test
	public void fileBrowserEntersFoldersAndArchivesGoesUpRemembersAndOpens() throws Exception {
		File shelf = new File(root(), "书库");
		new File(shelf, "子目录").mkdirs();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(shelf, "小说.zip")), Charset.forName("GBK"))) {
			zip.putNextEntry(new ZipEntry("第一回.txt"));
			zip.write(new byte[3000]);
		}
		rar(new File(shelf, "合集.rar"), "第二回.txt", "第二回 正文".getBytes("GBK"));
		text(new File(shelf, "三国.txt"), 20000);

		final Activity main = launch();
		final ListView files = (ListView) main.findViewById(R.id.fileLsit);
		// The launcher opens on the storage root, so the new folder appears as a row there.
		waitFor(main, () -> texts(files).contains("书库"));
		tap(files, "书库");
		waitFor(main, () -> texts(files).contains("小说.zip"));
		assertEquals(shelf.getAbsolutePath(), ((TextView) main.findViewById(R.id.path)).getText().toString());
		// folders first, then the files by name, books with their sizes
		assertTrue(row(files, "子目录") < row(files, "三国.txt"));
		// 三 before 合 before 小 follows the characters' code order, not their pinyin, which would
		// put 合集 first.
		assertTrue(row(files, "三国.txt") < row(files, "合集.rar"));
		assertTrue(row(files, "合集.rar") < row(files, "小说.zip"));
		// 20000 bytes of text show as 20K. Below, the 3000-byte zip entry shows as 3K.
		assertTrue(texts(files.getChildAt(row(files, "三国.txt"))).contains("20K"));
		screenshot(main, "file-browser");

		tap(files, "小说.zip");
		waitFor(main, () -> texts(files).contains("第一回.txt"));
		assertTrue(texts(files).contains("3K"));
		// Back climbs out of the archive to its folder instead of leaving the activity.
		main.onBackPressed();
		waitFor(main, () -> texts(files).contains("合集.rar"));
		tap(files, "合集.rar");
		waitFor(main, () -> texts(files).contains("第二回.txt"));
		// a book stored in the rar opens with its text
		tap(files, "第二回.txt");
		waitFor(main, () -> shadowOf(main).peekNextStartedActivity() != null);
		BookRecord second = (BookRecord) shadowOf(main).getNextStartedActivity().getSerializableExtra("item");
		// The started reader gets a BookRecord whose path holds the extracted bytes, so the stored
		// entry and its GBK text came through unchanged.
		assertEquals("第二回 正文", new String(Files.readAllBytes(new File(second.path).toPath()), "GBK"));
		main.onBackPressed();
		waitFor(main, () -> texts(files).contains("小说.zip"));

		// the next start opens the folder browsed last; a book there opens in its reader
		final Activity again = launch();
		final ListView list = (ListView) again.findViewById(R.id.fileLsit);
		waitFor(again, () -> texts(list).contains("三国.txt"));
		assertEquals(shelf.getAbsolutePath(), ((TextView) again.findViewById(R.id.path)).getText().toString());
		tap(list, "三国.txt");
		waitFor(again, () -> shadowOf(again).peekNextStartedActivity() != null);
		assertEquals(TxtReadActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void fileBrowserShowsTheErrorToastForADamagedArchive() throws Exception {
		// Plain text under a .zip name makes the archive open fail.
		try (FileOutputStream out = new FileOutputStream(new File(root(), "坏.zip"))) {
			out.write("not a zip".getBytes("UTF-8"));
		}
		final Activity main = launch();
		final ListView files = (ListView) main.findViewById(R.id.fileLsit);
		waitFor(main, () -> texts(files).contains("坏.zip"));
		tap(files, "坏.zip");
		waitFor(main, () -> main.getString(R.string.error_open_file).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void fileBrowserLeavesNoFileOpenForADamagedArchiveEntry() throws Exception {
		// The archive is built in memory so one byte of the compressed data can be damaged before
		// it is written out.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("bad.txt"));
			zip.write(new byte[3000]);
		}
		byte[] data = bytes.toByteArray();
		// the first byte of the deflated data: a block type that does not exist
		ByteBuffer header = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
		// A ZIP local header is 30 fixed bytes, followed by the name (length at offset 26) and the
		// extra field (length at offset 28), so this index is the first data byte.
		data[30 + header.getShort(26) + header.getShort(28)] = (byte) 0xFF;
		try (FileOutputStream out = new FileOutputStream(new File(root(), "损.zip"))) {
			out.write(data);
		}
		final Activity main = launch();
		final ListView files = (ListView) main.findViewById(R.id.fileLsit);
		waitFor(main, () -> texts(files).contains("损.zip"));
		tap(files, "损.zip");
		waitFor(main, () -> texts(files).contains("bad.txt"));
		tap(files, "bad.txt");
		// Opening the broken entry still starts the reader. The test checks only that the
		// extracted file is not reported open by OpenFileTypesTest.isOpen.
		waitFor(main, () -> shadowOf(main).peekNextStartedActivity() != null);
		BookRecord book = (BookRecord) shadowOf(main).getNextStartedActivity().getSerializableExtra("item");
		assertFalse(OpenFileTypesTest.isOpen(new File(book.path)));
	}

	@Test
	public void fileBrowserContextMenuDeletesAFileAndItsRecord() throws Exception {
		File book = text(new File(root(), "旧书.txt"), 100);
		RecordDao records = new RecordDao(app());
		BookRecord record = new BookRecord();
		record.name = "旧书";
		record.format = 1;
		record.path = book.getAbsolutePath();
		// The record ties the file to the reading history, so the delete must remove both.
		records.insertRecord(record);

		final Activity main = launch();
		final ListView files = (ListView) main.findViewById(R.id.fileLsit);
		waitFor(main, () -> texts(files).contains("旧书.txt"));
		files.showContextMenuForChild(files.getChildAt(row(files, "旧书.txt")));
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.delete), menu.getListView().getAdapter().getItem(0).toString());
		// Item 0 was asserted above to be the delete action; a null view is enough for the
		// dialog's click handling.
		menu.getListView().performItemClick(null, 0, 0);
		waitFor(main, () -> !texts(files).contains("旧书.txt"));
		assertFalse(book.exists());
		assertNull(records.findByPath(book.getAbsolutePath()));
	}

	/**
	 * 25 names whose pinyin sort order is checked below.
	 */
	static final String[] BOOKS = { "安娜", "白鹿原", "边城", "茶馆", "大地", "飞鸟集", "故乡", "红楼梦", "活着", "家", "看见", "狼图腾",
			"骆驼祥子", "明朝", "呐喊", "女神", "平凡的世界", "秋雨", "日出", "三体", "水浒传", "围城", "野草", "子夜", "雪国" };

	@Test
	public void localBooksScanIntoTheShelfSortAndJumpByLetter() throws Exception {
		// one downloaded book on the shelf already, the others scanned from the storage
		BookEntry done = new BookEntry();
		done.name = "西游记";
		done.status = 5;
		// Status 5 marks the download as finished so it is on the shelf before any scan.
		done.url = "task-1";
		done.filePath = text(new File(root(), "西游记.txt"), 12000).getAbsolutePath();
		done.pinyin = PinyinUtil.toSortKey(done.name);
		new TaskDao(app()).insertTask(done);
		for (int i = 0; i < BOOKS.length; i++) {
			// Modification times rise by one minute per book, so 雪国, written last, is the newest
			// scanned file.
			text(new File(root(), BOOKS[i] + ".txt"), 11000).setLastModified(1500000000000L + i * 60000L);
		}

		final Activity main = launch();
		showTab(main, 2);
		final ListView list = (ListView) main.findViewById(R.id.local_list);
		// Before the scan only the downloaded book is listed; the scan adds the 25 files for 26 in
		// all.
		waitFor(main, () -> list.getAdapter().getCount() == 1);
		menu(main, R.id.btn_scan);
		waitFor(main, () -> list.getAdapter().getCount() == 26 && list.getChildCount() > 0);

		// by name (pinyin): 安娜 ANNA, 白鹿原 BAILUYUAN, 边城 BIANCHENG ... 西游记 XIYOUJI, 雪国 XUEGUO; scanned books
		// are named by their files
		assertEquals(0, row(list, "安娜.txt"));
		assertEquals(1, row(list, "白鹿原.txt"));
		assertEquals(2, row(list, "边城.txt"));
		// 西游记 sorts at position 22, between 围城 and 雪国 by pinyin. It keeps its task name, with no
		// extension.
		assertEquals("西游记", ((BookEntry) list.getAdapter().getItem(22)).name);
		LetterNaviView letters = (LetterNaviView) main.findViewById(R.id.letter_navi);
		assertEquals(View.VISIBLE, letters.getVisibility());
		screenshot(main, "local-books");

		// the letter strip jumps to the first book of the letter: H is the 8th of 27
		float y = 7.5f * letters.getHeight() / 27;
		long now = SystemClock.uptimeMillis();
		letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
		letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
		// The jump only takes effect after a layout pass, so positions are read after it.
		layout(main);
		// 红楼梦 is the first H book at position 7, and the jump scrolls it to the top row.
		assertEquals(7, list.getFirstVisiblePosition());
		assertEquals(0, row(list, "红楼梦.txt"));

		// by time, the newest first: the last scanned (newest file) before the downloaded one
		menu(main, R.id.sort_bytime);
		waitFor(main, () -> "雪国.txt".equals(((BookEntry) list.getAdapter().getItem(0)).name));
		// The downloaded book sorts last even though its file was written now, later than the
		// scanned files' set times.
		assertEquals("西游记", ((BookEntry) list.getAdapter().getItem(25)).name);
		assertEquals(View.GONE, letters.getVisibility());
		// The chosen sort order is kept in preferences under this key.
		assertTrue(((WRApplication) main.getApplication()).getPreferences().getBoolean("local_book_sort_by_time", false));
	}

	@Test
	public void naviViewDrawsBeforeItsImageArrivesAndWithoutAnItem() throws Exception {
		NaviView navi = new NaviView(app(), null);
		// Laying out by hand gives the view a 400 by 300 size with no window or activity.
		navi.layout(0, 0, 400, 300);
		Bitmap screen = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		// the first layout draws it before the image loader delivers the picture
		navi.draw(new Canvas(screen));
		Bitmap cover = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		cover.eraseColor(Color.RED);
		// Hands the bitmap straight to the loader callback, so no real image loading is needed.
		navi.onLoadingComplete("cover", navi, cover);
		navi.draw(new Canvas(screen));
		// the picture fills the second quarter of the width, the top two thirds of the height
		assertEquals(Color.RED, screen.getPixel(150, 100));
		// x = 50 is in the first quarter, which the picture does not cover, so that pixel is still
		// 0, as the bitmap started.
		assertEquals(0, screen.getPixel(50, 100));
	}

	@Test
	public void localBooksDeleteOneAndSeveralWithFilesAndRecords() throws Exception {
		TaskDao tasks = new TaskDao(app());
		String[] names = { "甲", "乙", "丙" };
		File[] files = new File[3];
		for (int i = 0; i < 3; i++) {
			files[i] = text(new File(root(), "书/" + names[i] + ".txt"), 100);
			BookEntry e = new BookEntry();
			e.name = names[i];
			// Status 7 rows are listed in the local books tab, as the wait for three children
			// shows.
			e.status = 7;
			e.filePath = files[i].getAbsolutePath();
			e.pinyin = PinyinUtil.toSortKey(names[i]);
			tasks.insertTask(e);
		}
		RecordDao records = new RecordDao(app());
		BookRecord record = new BookRecord();
		record.name = "甲";
		record.format = 1;
		// Only 甲 has a reading record, so only the single delete checks records.
		record.path = files[0].getAbsolutePath();
		records.insertRecord(record);

		final Activity main = launch();
		showTab(main, 2);
		final ListView list = (ListView) main.findViewById(R.id.local_list);
		waitFor(main, () -> list.getChildCount() == 3);

		// one book from its long-press dialog
		longPress(list, "甲");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("甲", ((TextView) dialog.findViewById(R.id.desc_book_name)).getText().toString());
		// Deleting from the dialog removes the file, the task row and the reading record together.
		dialog.findViewById(R.id.delete).performClick();
		waitFor(main, () -> list.getChildCount() == 2);
		assertFalse(files[0].exists());
		assertFalse(tasks.existsByFilePath(files[0].getAbsolutePath()));
		assertNull(records.findByPath(files[0].getAbsolutePath()));

		// several: edit mode, one checked, then all, deleted together
		menu(main, R.id.delete);
		CheckBox all = (CheckBox) main.findViewById(R.id.select_all);
		assertEquals(View.VISIBLE, all.getVisibility());
		assertEquals(main.getString(R.string.books_checked, 0), subtitle(main).toString());
		tap(list, "乙");
		assertEquals(main.getString(R.string.books_checked, 1), subtitle(main).toString());
		// Select-all checks the remaining two books, including 乙, which is already checked.
		all.performClick();
		assertEquals(main.getString(R.string.books_checked, 2), subtitle(main).toString());
		// In edit mode the same menu item deletes the checked books.
		menu(main, R.id.delete);
		// With the list empty the scan button shows again, and edit mode ends, hiding select-all
		// and clearing the subtitle.
		waitFor(main, () -> list.getAdapter().getCount() == 0 && main.findViewById(R.id.btn_scan).getVisibility() == View.VISIBLE);
		assertFalse(files[1].exists());
		assertFalse(files[2].exists());
		assertEquals(View.GONE, all.getVisibility());
		assertEquals("", subtitle(main).toString());
	}

	/**
	 * Inserts a reading record at the given offset of a book of the given size. The file at path
	 * need not exist.
	 */
	static void record(RecordDao records, String name, int format, String path, int offset, int size) {
		BookRecord r = new BookRecord();
		r.name = name;
		r.format = format;
		r.path = path;
		r.offset = offset;
		r.size = size;
		records.insertRecord(r);
	}

	@Test
	public void readingRecordsShowProgressOrPagesAndReopenAtTheSavedPlace() throws Exception {
		RecordDao records = new RecordDao(app());
		record(records, "围城", 1, text(new File(root(), "围城.txt"), 1000).getAbsolutePath(), 500, 1000);
		// Format 30 shows a percentage plus "3/10", while format 2 below shows a page count and
		// "4/12".
		record(records, "讲义", 30, new File(root(), "讲义.pdf").getAbsolutePath(), 3, 10);
		record(records, "手册", 2, new File(root(), "手册.chm").getAbsolutePath(), 4, 12);

		final Activity main = launch();
		showTab(main, 1);
		final AbsListView grid = (AbsListView) main.findViewById(R.id.id_gridview);
		waitFor(main, () -> grid.getChildCount() == 3);
		// 500 of 1000 gives 50.000 with three decimals, both in the progress text and as a bare
		// percentage.
		assertEquals(Arrays.asList("围城", main.getString(R.string.progress_format, "50.000"), "50.000%"),
				texts(grid.getChildAt(row(grid, "围城"))));
		assertEquals(Arrays.asList("讲义", main.getString(R.string.progress_format, "30.000"), "3/10"),
				texts(grid.getChildAt(row(grid, "讲义"))));
		assertEquals(Arrays.asList("手册", main.getString(R.string.pages_format, 12), "4/12"),
				texts(grid.getChildAt(row(grid, "手册"))));
		screenshot(main, "reading-records");

		tap(grid, "围城");
		// Read without waiting: a tap on a record starts the reader at once.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(TxtReadActivity.class.getName(), next.getComponent().getClassName());
		// The reader gets the saved offset 500, so it reopens where reading stopped.
		assertEquals(500, ((BookRecord) next.getSerializableExtra("item")).offset);
	}

	@Test
	public void readingRecordsDeleteOneAndSeveral() throws Exception {
		RecordDao records = new RecordDao(app());
		String[] names = { "一", "二", "三" };
		for (String name : names) {
			// Only the records exist; no files are written, and the tab lists them anyway.
			record(records, name, 1, new File(root(), name + ".txt").getAbsolutePath(), 0, 10);
		}
		final Activity main = launch();
		showTab(main, 1);
		final AbsListView grid = (AbsListView) main.findViewById(R.id.id_gridview);
		waitFor(main, () -> grid.getChildCount() == 3);

		longPress(grid, "一");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("一", ((TextView) dialog.findViewById(R.id.id_title)).getText().toString());
		dialog.findViewById(R.id.id_delete).performClick();
		waitFor(main, () -> grid.getChildCount() == 2);
		assertNull(records.findByPath(new File(root(), "一.txt").getAbsolutePath()));

		// As in the local books tab, the first delete enters selection mode and the second deletes
		// what is selected.
		menu(main, R.id.id_delete);
		assertEquals(main.getString(R.string.selected, 0), subtitle(main).toString());
		tap(grid, "二");
		assertEquals(main.getString(R.string.selected, 1), subtitle(main).toString());
		main.findViewById(R.id.id_select_all).performClick();
		assertEquals(main.getString(R.string.selected, 2), subtitle(main).toString());
		menu(main, R.id.id_delete);
		// The empty view shows once every record is gone from the grid.
		waitFor(main, () -> main.findViewById(R.id.id_emptyview).getVisibility() == View.VISIBLE);
		assertEquals(0, records.listRecords().size());
		assertEquals("", subtitle(main).toString());
	}
}

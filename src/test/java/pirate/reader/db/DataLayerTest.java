/*
 * Runs the record, task and font DAOs and the serial-book manager against the real SQLite helper
 * and content provider under Robolectric, each test writing rows and reading them back. The
 * upgrade test builds old-version databases by hand and checks that DatabaseHelper brings them to
 * version 11 without losing rows.
 */
package pirate.reader.db;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pirate.reader.WRApplication;
import pirate.reader.download.BookEntry;
import pirate.reader.model.BookRecord;
import pirate.reader.model.FontInfo;
import pirate.reader.serial.BookInfo;

/** The DAOs as the app calls them, against WinkReaderProvider as the manifest registers it. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
	private final WRApplication app = (WRApplication) RuntimeEnvironment.getApplication();

	private static BookEntry entry(String name, String url, int status, String path) {
		BookEntry e = new BookEntry();
		e.name = name;
		e.url = url;
		e.status = status;
		e.filePath = path;
		e.fileSize = 100;
		return e;
	}

	@Test
	public void readingRecords() {
		RecordDao dao = app.getRecordDao();
		BookRecord r = new BookRecord();
		r.name = "book_wr";
		r.format = 1;
		r.encode = "GBK";
		r.path = "/sdcard/a.txt";
		r.size = 500;
		dao.insertRecord(r);
		r.offset = 120;
		r.wordNumber = 300;
		// updateProgress writes offset and wordNumber for the record already inserted, which
		// findByPath then returns.
		dao.updateProgress(r);

		BookRecord found = dao.findByPath("/sdcard/a.txt");
		assertEquals(120, found.offset);
		assertEquals(300, found.wordNumber);
		assertEquals("GBK", found.encode);
		// An unknown path gives null, not an empty record.
		assertNull(dao.findByPath("/sdcard/b.txt"));
		List list = dao.listRecords();
		assertEquals(1, list.size());
		// a short "_xx" suffix is cut from the listed name
		assertEquals("book", ((BookRecord) list.get(0)).name);

		dao.deleteByPath("/sdcard/a.txt");
		assertNull(dao.findByPath("/sdcard/a.txt"));
	}

	@Test
	public void anUpdateKeepsTheRecordsAndTasksOfAnInstalledDatabase() {
		// version 8 lacks the columns that 9 added; 10 has today's tables
		for (int version : new int[] { 10, 8 }) {
			// Each round starts from no database, so the hand-made file is the one the helper
			// opens.
			app.deleteDatabase("pirate_wr_db");
			File file = app.getDatabasePath("pirate_wr_db");
			file.getParentFile().mkdirs();
			SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
			old.execSQL("CREATE TABLE tb_read_record (_id INTEGER PRIMARY KEY AUTOINCREMENT,name NVARCHAR,format INTEGER,"
					+ "encode NVARCHAR,path NVARCHAR,offset INTEGER,size INTEGER,modified INTEGER,temp_modified INTEGER"
					+ (version == 8 ? ")" : ",word_number INTEGER)"));
			old.execSQL("CREATE TABLE tb_task (_id INTEGER PRIMARY KEY AUTOINCREMENT,name NVARCHAR,author NVARCHAR,url NVARCHAR,"
					+ "format NVARCHAR,image NVARCHAR,status INTEGER,file_size INTEGER,file_path NVARCHAR,pinyin NVARCHAR"
					+ (version == 8 ? ")" : ",create_time INTEGER,original_url NVARCHAR)"));
			old.execSQL("INSERT INTO tb_read_record (name, path, offset) VALUES ('kept', '/sdcard/kept.txt', 7)");
			old.execSQL("INSERT INTO tb_task (name, url, status) VALUES ('kept', 'http://h/kept', 5)");
			// setVersion stamps the file so the helper sees an old version and upgrades from it
			// when opened.
			old.setVersion(version);
			old.close();

			DatabaseHelper helper = new DatabaseHelper(app);
			SQLiteDatabase db = helper.getWritableDatabase();
			// Opening for writing runs the upgrade; 11 is the version the helper must reach from
			// either start.
			assertEquals(11, db.getVersion());
			// Selecting word_number here, and create_time below, throws unless the upgrade added
			// those columns to the version 8 tables; offset and status show the old rows survived.
			Cursor c = db.rawQuery("SELECT offset, word_number FROM tb_read_record WHERE path = ?", new String[] { "/sdcard/kept.txt" });
			assertTrue("from " + version, c.moveToFirst());
			assertEquals(7, c.getInt(0));
			c.close();
			c = db.rawQuery("SELECT status, create_time FROM tb_task WHERE url = ?", new String[] { "http://h/kept" });
			assertTrue("from " + version, c.moveToFirst());
			assertEquals(5, c.getInt(0));
			c.close();
			helper.close();
		}
	}

	@Test
	public void downloadTasks() {
		TaskDao dao = new TaskDao(app);
		dao.insertTask(entry("one", "http://h/1", 1, "/sdcard/1.txt"));
		dao.insertTask(entry("two", "http://h/2", 5, "/sdcard/2.txt"));
		dao.insertTask(entry("three", "http://h/3", 7, "/sdcard/3.txt"));

		// getStatusByUrl gives the stored status, or -1 when no task has the url.
		assertEquals(1, dao.getStatusByUrl("http://h/1"));
		assertEquals(-1, dao.getStatusByUrl("http://h/none"));
		BookEntry one = entry("one", "http://h/1", 3, null);
		// An entry with the same name and url but status 3 changes the stored task in place.
		dao.updateTask(one);
		assertEquals(3, dao.getStatusByUrl("http://h/1"));

		// With statuses 3, 5 and 7 stored, the test fixes how the queries split them: one task
		// from getTasks(false), "two" first from getTasks(true), and two from getActiveTasks.
		assertEquals(1, dao.getTasks(false).size());
		assertEquals("two", ((BookEntry) dao.getTasks(true).get(0)).name);
		assertEquals(2, dao.getActiveTasks().size());
		BookEntry three = dao.queryByPath("/sdcard/3.txt");
		assertEquals("three", three.name);
		// entry() never sets createTime, so a value above Integer.MAX_VALUE shows insertTask
		// filled it and the table kept it as a 64-bit number.
		assertTrue(three.createTime > Integer.MAX_VALUE);
		assertTrue(dao.existsByFilePath("/sdcard/2.txt"));

		// Both deletes report true when a row went; afterwards the url lookup falls back to -1.
		assertTrue(dao.deleteByUrl("http://h/1"));
		assertTrue(dao.deleteByFilePath("/sdcard/2.txt"));
		assertFalse(dao.existsByFilePath("/sdcard/2.txt"));
		assertEquals(-1, dao.getStatusByUrl("http://h/1"));
	}

	@Test
	public void fontStyles() {
		FontStyleDao dao = new FontStyleDao(app);
		FontInfo font = new FontInfo();
		font.name = "kai.ttf";
		font.filePath = "/sdcard/fonts/kai.ttf";
		font.fileSize = 42;
		dao.insertAll(java.util.Arrays.asList(font));
		assertTrue(dao.existsByFilePath("/sdcard/fonts/kai.ttf"));
		FontInfo stored = (FontInfo) dao.getAll().get(0);
		assertEquals("kai.ttf", dao.getById(stored.id).name);
		// Only one font was inserted, so the next id has no row and getById gives null.
		assertNull(dao.getById(stored.id + 1));
	}

	@Test
	public void serialBooks() {
		BookInfo book = new BookInfo();
		book.name = "serial";
		book.contentUrl = "http://h/index.html";
		app.getSerialBookManager().saveBook(book);
		Cursor c = app.getContentResolver().query(SerialColumns.contentUri, null, null, null, null);
		assertTrue(c.moveToFirst());
		// The cursor comes from the content resolver, not the manager, so the row reached the
		// provider's table; its columns 1 and 9 hold the name and the content url.
		assertEquals("serial", c.getString(1));
		assertEquals("http://h/index.html", c.getString(9));
		c.close();
	}
}

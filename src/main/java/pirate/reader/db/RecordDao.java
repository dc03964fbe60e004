/*
 * Reads and writes reading-progress records through the content resolver at
 * RecordColumns.contentUri, mapping cursor rows to BookRecord by fixed column positions 1 to 9.
 * listRecords also trims a short "_" suffix from names and works out from the format code which
 * file in the books directory a record came from, so it can attach that book's info. Updates and
 * deletes match rows on the path column, so path acts as a record's key.
 */
package pirate.reader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import pirate.reader.model.BookRecord;
import pirate.reader.prefs.DbManager;
import pirate.reader.prefs.StoragePaths;

public final class RecordDao
{
	private Context context;

	public RecordDao(Context context)
	{
		this.context = context;
	}

	public List listRecords()
	{
		List list = new ArrayList();
		// Descending _id puts the most recently inserted record first.
		Cursor cursor = context.getContentResolver().query(
				RecordColumns.contentUri, null, null, null, "_id DESC");
		// A null cursor or an empty result yields an empty list.
		if (cursor != null && cursor.moveToFirst())
		{
			while (!cursor.isAfterLast())
			{
				BookRecord record = new BookRecord();
				String name = cursor.getString(1);
				// Drops a suffix of up to three characters after the last "_": "novel_12" has "_"
				// at 5 and length 8, 8-5=3 < 4, so it becomes "novel"; "my_book" gives 7-2=5 and
				// is kept, as is a name whose only "_" is at index 0.
				if (name != null && name.lastIndexOf("_") > 0
						&& name.length() - name.lastIndexOf("_") < 4)
				{
					name = name.substring(0, name.lastIndexOf("_"));
				}
				record.name = name;
				record.format = cursor.getInt(2);
				record.encode = cursor.getString(3);
				record.path = cursor.getString(4);
				record.offset = cursor.getInt(5);
				record.size = cursor.getInt(6);
				record.modified = cursor.getLong(7);
				record.tempModified = cursor.getLong(8);
				record.wordNumber = cursor.getInt(9);

				// 根据书籍格式推算书籍路径
				String base = record.path;
				String bookPath = base;
				// For formats 6 and 7 the parent directory's name is taken as the book file:
				// ".../cache/story.zip/ch1.txt" gives "story.zip". The path must contain a "/", or
				// substring throws.
				if (7 == record.format || 6 == record.format)
				{
					String archiveDir = base.substring(0, base.lastIndexOf("/"));
					String archiveName = archiveDir.substring(archiveDir.lastIndexOf("/") + 1);
					bookPath = StoragePaths.getBooksDir() + archiveName;
				}
				else if (5 == record.format)
				{
					// Keeps only the file name and swaps ".txt" for ".umd": ".../abc.txt" becomes
					// booksDir + "abc.umd"; every ".txt" in the name is replaced.
					String temp = base.substring(base.lastIndexOf("/") + 1);
					bookPath = StoragePaths.getBooksDir() + temp.replace(".txt", ".umd");
				}
				else if (2 == record.format)
				{
					String temp = base.substring(base.lastIndexOf("/") + 1);
					bookPath = StoragePaths.getBooksDir() + temp.replace(".txt", ".chm");
				}
				else if (3 == record.format)
				{
					String temp = base.substring(base.lastIndexOf("/") + 1);
					bookPath = StoragePaths.getBooksDir() + temp.replace(".txt", ".doc");
				}

				// Other format codes leave bookPath as the stored path.
				record.bookInfo = DbManager.getDatabase(context).queryByPath(bookPath);
				list.add(record);
				cursor.moveToNext();
			}
		}
		// Closes the cursor on the empty path as well.
		if (cursor != null)
		{
			cursor.close();
		}
		return list;
	}

	public void deleteByPath(String path)
	{
		// Removes every row whose path equals the argument.
		this.context.getContentResolver().delete(RecordColumns.contentUri,
				"path=?", new String[] { path });
	}

	/**
	 * Stores the name as given; the suffix trimming happens only when listing. _id is not
	 * supplied.
	 */
	public void insertRecord(BookRecord record)
	{
		ContentValues contentvalues = new ContentValues();
		contentvalues.put("name", record.name);
		contentvalues.put("format", Integer.valueOf(record.format));
		contentvalues.put("encode", record.encode);
		contentvalues.put("path", record.path);
		contentvalues.put("offset", Integer.valueOf(record.offset));
		contentvalues.put("size", Integer.valueOf(record.size));
		contentvalues.put("word_number", Integer.valueOf(record.wordNumber));
		contentvalues.put("modified", Long.valueOf(record.modified));
		contentvalues.put("temp_modified", Long.valueOf(record.tempModified));
		this.context.getContentResolver().insert(RecordColumns.contentUri, contentvalues);
	}

	/**
	 * Returns the row with the lowest _id for this path, or null when none matches. Unlike
	 * listRecords, the name is not trimmed and bookInfo is left unset.
	 */
	public BookRecord findByPath(String path)
	{
		BookRecord record = null;
		Cursor cursor = this.context.getContentResolver().query(
				RecordColumns.contentUri, null, "path=?",
				new String[] { path }, "_id");
		if (cursor != null && cursor.moveToFirst())
		{
			record = new BookRecord();
			record.name = cursor.getString(1);
			record.format = cursor.getInt(2);
			record.encode = cursor.getString(3);
			record.path = cursor.getString(4);
			record.offset = cursor.getInt(5);
			record.size = cursor.getInt(6);
			record.modified = cursor.getLong(7);
			record.tempModified = cursor.getLong(8);
			record.wordNumber = cursor.getInt(9);
		}
		if (cursor != null)
		{
			cursor.close();
		}
		return record;
	}

	/**
	 * Changes only the progress and timestamp columns; name, format, encode and path stay as
	 * stored. All rows with record.path are updated; if none match, nothing changes.
	 */
	public void updateProgress(BookRecord record)
	{
		ContentValues contentvalues = new ContentValues();
		contentvalues.put("offset", Integer.valueOf(record.offset));
		contentvalues.put("size", Integer.valueOf(record.size));
		contentvalues.put("word_number", Integer.valueOf(record.wordNumber));
		contentvalues.put("modified", Long.valueOf(record.modified));
		contentvalues.put("temp_modified", Long.valueOf(record.tempModified));
		this.context.getContentResolver().update(RecordColumns.contentUri,
				contentvalues, "path=?", new String[] { record.path });
	}
}

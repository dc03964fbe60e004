/*
 * Writes a serial BookInfo as one new row through the content resolver at
 * SerialColumns.contentUri. Each field maps to a column, including the begin and end marks for
 * content, rolls and chapters.
 */
package pirate.reader.db;

import android.content.ContentValues;
import android.content.Context;

import pirate.reader.serial.BookInfo;

public final class SerialDao
{
	private Context context;

	public SerialDao(Context context)
	{
		this.context = context;
	}

	/**
	 * Always inserts and never checks for an existing row with the same name or url.
	 */
	public void insertSerial(BookInfo serial)
	{
		ContentValues values = new ContentValues();
		values.put("name", serial.name);
		values.put("thumb", serial.thumb);
		values.put("author", serial.author);
		values.put("source", serial.source);
		values.put("intro", serial.intro);
		values.put("last_read", serial.lastRead);
		values.put("newest", serial.newest);
		values.put("position", Integer.valueOf(serial.position));
		values.put("content_url", serial.contentUrl);
		values.put("content_begin_mark", serial.contentBeginMark);
		values.put("content_end_mark", serial.contentEndMark);
		values.put("roll_begin_mark", serial.rollBeginMark);
		values.put("roll_end_mark", serial.rollEndMark);
		values.put("chapter_begin_mark", serial.chapterBeginMark);
		values.put("chapter_end_mark", serial.chapterEndMark);
		this.context.getContentResolver().insert(SerialColumns.contentUri,
				values);
	}
}

package pirate.reader.db;

import android.content.ContentValues;
import android.content.Context;

import pirate.reader.serial.BookInfo;

public final class SerialDao
{
	private Context context;

	public SerialDao(Context context_param)
	{
		this.context = context_param;
	}

	public void insertSerial(BookInfo serial_param)
	{
		ContentValues values = new ContentValues();
		values.put("name", serial_param.name);
		values.put("thumb", serial_param.thumb);
		values.put("author", serial_param.author);
		values.put("source", serial_param.source);
		values.put("intro", serial_param.intro);
		values.put("last_read", serial_param.lastRead);
		values.put("newest", serial_param.newest);
		values.put("position", Integer.valueOf(serial_param.position));
		values.put("content_url", serial_param.contentUrl);
		values.put("content_begin_mark", serial_param.contentBeginMark);
		values.put("content_end_mark", serial_param.contentEndMark);
		values.put("roll_begin_mark", serial_param.rollBeginMark);
		values.put("roll_end_mark", serial_param.rollEndMark);
		values.put("chapter_begin_mark", serial_param.chapterBeginMark);
		values.put("chapter_end_mark", serial_param.chapterEndMark);
		this.context.getContentResolver().insert(SerialColumns.contentUri,
				values);
	}
}

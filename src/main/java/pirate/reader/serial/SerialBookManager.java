/*
 * Thin wrapper that stores a BookInfo through SerialDao.insertSerial; each manager creates its own
 * DAO from the given context.
 */
package pirate.reader.serial;

import android.content.Context;

import pirate.reader.db.SerialDao;

/**
 * Keeps the serial novels that have been set up for crawling.
 */
public class SerialBookManager
{
	private SerialDao dao;

	public SerialBookManager(Context context)
	{
		dao = new SerialDao(context);
	}

	public void saveBook(BookInfo book)
	{
		dao.insertSerial(book);
	}
}

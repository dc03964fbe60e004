/*
 * Serializable record of an opened book: its file path, name, format and encoding, the reading
 * offset, size, word count, modification times, and an attached download entry.
 */
package pirate.reader.model;

import java.io.Serializable;

import pirate.reader.download.BookEntry;

/**
 * One row of tb_read_record: a book that has been opened, with its place.
 */
public class BookRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String name;
	public int format;
	public String encode;
	public String path;
	public int offset;
	public int size;
	public long modified;
	public long tempModified;
	public int wordNumber;
	public BookEntry bookInfo;
}

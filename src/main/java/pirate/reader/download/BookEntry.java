/*
 * A plain serializable holder with public fields for one tb_task row. It travels as the message
 * object to TaskStatusHandler, which saves and broadcasts it.
 */
package pirate.reader.download;

import java.io.Serializable;

/**
 * One row of tb_task: a download, or a book file found on the storage, with its state.
 */
public class BookEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String name;
	public String author;
	public String url;
	public String format;
	public String image;
	public int status;
	public int fileSize;
	public String filePath;
	public String pinyin;
	public long createTime;
	public String originalUrl;
	public int doneBytes;
	public int speed;
	public boolean updated;
}

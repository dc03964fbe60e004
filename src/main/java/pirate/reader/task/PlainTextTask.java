/*
 * Registers a plain text file in the book database as it is, with no conversion, and returns its
 * path whenever a parameter is given. A record is refreshed when the file is gone or its
 * modification time changed, keeping the stored encoding; a new record detects the encoding first.
 */
package pirate.reader.task;

import android.app.Activity;

import java.io.File;

import pirate.reader.BookItem;
import pirate.reader.model.BookRecord;
import pirate.reader.prefs.StoragePaths;

/**
 * 加载TXT文件的异步任务
 */
public final class PlainTextTask extends BaseLoader {

	public PlainTextTask(Activity activity) {
		super(activity);
		loaderType = 1;
	}

	@Override
	protected String load(Object... params) {
		if (params == null || params.length == 0)
			return null;

         //第一个参数
		String path = toPath(params[0]);  
		File txtFile = toFile(params[0]);    //将对象转换为文件
		File realFile = new File(path);

		entry = database.findByPath(path);
		if (entry != null) {

			// When realFile is missing its length reads as 0, and that size is what gets stored.
			if (!realFile.exists() || entry.modified != txtFile.lastModified())
			{
				entry.size  = (int) realFile.length();
				entry.wordNumber = countChars(realFile, entry.encode);
				entry.modified = txtFile.lastModified();

				database.updateProgress(entry);
			}

		} else {

			entry = new BookRecord();

			entry.name = StoragePaths.getBookName(stripExtension(realFile
					.getName()));
			entry.format = 1;
			// Detected before countChars, which needs it.
			entry.encode = detectEncoding(realFile);

			entry.path = path;
			entry.size = (int) realFile.length();
			entry.wordNumber = countChars(realFile, entry.encode);
			entry.modified = txtFile.lastModified();

			database.insertRecord(entry);
		}
		return path;
	}

	@Override
	public void loadPath(String path) {
		super.loadPath(path);
	}

	@Override
	public void loadItem(BookItem item) {
		super.loadItem(item);
	}
}

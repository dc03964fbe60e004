/*
 * Converts a Word document to HTML inside its own temp directory and records the result in the
 * book database, keyed by the HTML path. A stored record is reused without conversion while the
 * HTML exists and both recorded timestamps match the source and HTML files. After conversion, a
 * source path accepted by isTempCompressionPath is deleted along with its copy in the compression
 * temp directory. The record is then updated or inserted; any Exception or Error returns null.
 */
package pirate.reader.task;

import android.app.Activity;

import java.io.File;

import pirate.reader.BookItem;
import pirate.reader.model.BookRecord;
import pirate.reader.format.doc.DocConverter;
import pirate.reader.prefs.StoragePaths;

/**
 * 解析Word文档异步加载任务
 */
public final class DocFormatTask extends BaseLoader {

	public DocFormatTask(Activity activity) {
		super(activity);
		// Same value as the format given to new records below.
		loaderType = 3;
	}

	@Override
	protected String load(Object... params) {
		if (params == null || params.length == 0) {
			return null;
		}
		String path = toPath(params[0]);
		File sourceFile = toFile(params[0]);
		String dirPath =StoragePaths.getHtmlTempDir() + stripExtension(path) + ".doc";
		File htmlFileDir = new File(dirPath);
		if (!htmlFileDir.exists()) {
			// mkdir creates only the last directory level, not missing parents.
			htmlFileDir.mkdir();
		}
		String htmlPath = dirPath +"/" +stripExtension(path)+".html";
		entry = database.findByPath(htmlPath);
		if (entry != null)
		{
			File realFile = new File(htmlPath);
			if (realFile.exists() && entry.modified == sourceFile.lastModified() && entry.tempModified == realFile.lastModified())
				return htmlPath;
		}

		try 
		{
			DocConverter converter = new DocConverter(activity);
			converter.convert(path,dirPath,htmlPath);
			
			if (isTempCompressionPath(path)) {
				new File(path).delete();
				String tempPath =StoragePaths.getCompressionTempDir() + sourceFile.getName();
				new File(tempPath).delete();
			}
			
			File realFile = new File(htmlPath);
			// An existing record reaching this point had stale timestamps or a missing HTML file,
			// so only the timestamps are refreshed and name, path and size stay.
			if (entry != null) 
			{
				entry.modified = sourceFile.lastModified();
				entry.tempModified = realFile.lastModified();
				database.updateProgress(entry);
			} 
			else 
			{
				entry = new BookRecord();
				
				entry.name = StoragePaths.getBookName(stripExtension(htmlPath));
				entry.format = 3;
				entry.path = htmlPath;
				entry.size = (int) realFile.length();
				
				entry.modified = sourceFile.lastModified();
				entry.tempModified = realFile.lastModified();
				database.insertRecord(entry);
			}
		} catch (Exception ex) 
		{
			ex.printStackTrace();
			return null;
		} catch (Error ex) 
		{
			ex.printStackTrace();
			return null;
		}
		return htmlPath;
	}

	@Override
	public void loadPath(String path) 
	{
		super.loadPath(path);
	}

	@Override
	public void loadItem(BookItem item) 
	{
		super.loadItem(item);
	}
}

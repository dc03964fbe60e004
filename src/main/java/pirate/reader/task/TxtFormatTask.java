/*
 * Converts a document to plain text in the text temp directory with TxtConverter, caches the
 * result in the book database under the text path, and opens it in TxtReadActivity. A record is
 * reused without conversion while the text file exists and both recorded timestamps still match.
 * Otherwise conversion reruns, a source path accepted by isTempCompressionPath is deleted, and the
 * record is refreshed or inserted. Any Exception or Error during conversion returns null.
 */
package pirate.reader.task;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import pirate.reader.BookItem;
import pirate.reader.model.BookRecord;
import pirate.reader.format.txt.TxtConverter;
import pirate.reader.prefs.StoragePaths;
import pirate.reader.read.TxtReadActivity;

/**
 * 转换为TXT文件后加载的异步任务
 */
public final class TxtFormatTask extends BaseLoader{

	public TxtFormatTask(Activity activity) 
	{
		super(activity);
		loaderType = 5;
	}

	@Override
	protected String load(Object... params) 
	{
		if (params == null || params.length == 0)
			return null;

		String path = toPath(params[0]);
		File sourceFile = toFile(params[0]);
		String txtPath = StoragePaths.getTxtTempDir() + stripExtension(path) + ".txt";

		entry = database.findByPath(txtPath);
		if (entry != null)
		{
			File realFile = new File(txtPath);
			if (realFile.exists() && entry.modified == sourceFile.lastModified()
					&& entry.tempModified == realFile.lastModified())
				return txtPath;
		}

		try 
		{
			TxtConverter converter = new TxtConverter();
			converter.convert(path, txtPath);
			
			if (isTempCompressionPath(path)) {
				new File(path).delete();
				String tempPath =StoragePaths.getCompressionTempDir() + sourceFile.getName();
				new File(tempPath).delete();
			}

			File realFile = new File(txtPath);
			if (entry != null) 
			{
				// Size and character count are recomputed for the new output, using the encoding
				// already stored in the record.
				entry.size = (int) realFile.length();
				entry.wordNumber = countChars(realFile, entry.encode);
				entry.modified = sourceFile.lastModified();
				entry.tempModified = realFile.lastModified();
				database.updateProgress(entry);
			}else 
			{

				entry = new BookRecord();

				entry.name = StoragePaths.getBookName(stripExtension(txtPath));
				entry.format = 5;
				entry.path = txtPath;
				// The encoding is detected on the converted output, not on the source.
				entry.encode = detectEncoding(realFile);
				entry.size = (int) realFile.length();
				entry.wordNumber = countChars(realFile, entry.encode);
				entry.modified = sourceFile.lastModified();
				entry.tempModified = new File(txtPath).lastModified();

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
		return txtPath;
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

	@Override
	protected void openReader() 
	{
		Intent intent = new Intent(activity, TxtReadActivity.class);
		intent.putExtra("item", entry);
		// With CLEAR_TOP, activities above a reader already in the task are closed rather than
		// stacking another reader on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}

/*
 * Static helpers that format file sizes, decode RAR entry names, delete files and folders, parse
 * XML and, mainly, route a file path, a saved BookRecord or a BookItem to the loader or activity
 * for its format. The three openers dispatch on the same numeric format codes: FileTypes.getType
 * returns them, BookRecord.format stores them and BookItem.type carries them. Reader activities
 * get the record as the "item" extra and are started with FLAG_ACTIVITY_CLEAR_TOP.
 */
package pirate.reader.prefs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.github.junrar.rarfile.FileHeader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import pirate.reader.BookItem;
import pirate.reader.BrowseActivity;
import pirate.reader.CompressFileListActivity;
import pirate.reader.HtmlViewerActivity;
import pirate.reader.PDFViewActivity;
import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.comic.ui.ComicViewActivity;
import pirate.reader.db.RecordDao;
import pirate.reader.model.BookRecord;
import pirate.reader.format.FileTypes;
import pirate.reader.format.epub.EpubReadActivity;
import pirate.reader.format.jude.chm.CHMViewerActivity;
import pirate.reader.log.Logger;
import pirate.reader.read.TxtReadActivity;
import pirate.reader.task.BrowseLoader;
import pirate.reader.task.ChmLoader;
import pirate.reader.task.ComicLoader;
import pirate.reader.task.DocFormatTask;
import pirate.reader.task.EpubLoader;
import pirate.reader.task.HtmlLoader;
import pirate.reader.task.PdfLoader;
import pirate.reader.task.PlainTextTask;
import pirate.reader.task.TxtFormatTask;

public final class ReaderUtils {
	
	/**
	 * These two patterns give whole numbers for kilobytes and two decimals for megabytes and
	 * gigabytes.
	 */
	private static DecimalFormat integerFormat = new DecimalFormat("##0");
	private static DecimalFormat decimalFormat = new DecimalFormat("##0.00");
	
	/**
	 * 格式化文件大小
	 * @param size 文件大小（B）
	 * @return 格式化后的文件大小
	 */
	public static String formatSize(long size) {
		// The value is divided by 1024 while it stays at least 1024, stopping at G. For example,
		// 5,242,880 bytes becomes 5120 K, then 5.0 M, and is formatted as "5.00M"; 2048 bytes
		// becomes "2K".
		float value = size;
		String result = null;
		String unit = null;
		
		if(value >= 1024) {
			unit = "K";
			value = value / 1024;
			if(value >= 1024) {
				unit = "M";
				value = value / 1024;
				if(value >= 1024) {
					unit = "G";
					value = value / 1024;
				}
				result = decimalFormat.format(value);
			} else {
				result = integerFormat.format(value);
			}
		}
		
		if(result != null) {
			return String.valueOf(result) + unit;
		} else {
			// Sizes under 1024 bytes, including 0 and negative values, never set result, so they
			// all show as "0K".
			return "0K";
		}
	}
	
	/**
	 * 获取压缩文件项的名字
	 * @param fileHeader 压缩文件项信息
	 * @return 压缩文件项的名字
	 */
	public static String getRarFileName(FileHeader fileHeader) {
		// The name bytes may be zero-padded, so only the bytes before the first zero are decoded.
		// Without this cut, the padding would end up inside the string.
		byte[] bytes = fileHeader.getFileNameByteArray();
		int length = 0;
		for(int i = 0; i < bytes.length; ++i) {
			if(bytes[i] != 0) {
				++length;
			} else {
				break;
			}
		}
		// The "unknow" fallback survives only when the platform lacks the GBK charset.
		String fileName = "unknow";
		try {
			fileName = new String(bytes, 0, length, "GBK");
			// Path separators become underscores, so an entry such as "a/b.txt" turns into the
			// single name "a_b.txt" and cannot form subfolders when it is extracted.
			fileName = fileName.replace("\\", "_");
			fileName = fileName.replace("/", "_");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return fileName;
	}
	
	public static void openFile(Activity activity, String path) {
		int type = FileTypes.getType(path);
		// Types are tested in a fixed order, and the first match starts its loader and returns. A
		// type matching none of them ends in the toast at the bottom.
		if (type == 1) {
			new PlainTextTask(activity).loadPath(path);
			return;
		}
		if (type == 5) {
			new TxtFormatTask(activity).loadPath(path);
			return;
		}
		if (type == 4) {
			// a book file opens in the chapter reader, under its own record
			RecordDao records = ((WRApplication) activity.getApplication()).getRecordDao();
			// An existing record for the path is reused, which keeps its saved reading state.
			// Otherwise a new record is stored, named from the file name without its last
			// extension and cut at any "_wr_" marker by getBookName. For example,
			// "novel_wr_123.epub" is named "novel".
			BookRecord book = records.findByPath(path);
			if (book == null) {
				book = new BookRecord();
				book.name = StoragePaths.getBookName(new File(path).getName().replaceAll("\\.[^.]*$", ""));
				book.format = 4;
				book.path = path;
				records.insertRecord(book);
			}
			// Here type 4 opens EpubReadActivity straight away, while openItem sends the same type
			// through EpubLoader.
			startReaderActivity(activity, book, EpubReadActivity.class);
			return;
		}
		if (type == 2) {
			new ChmLoader(activity).loadPath(path);
			return;
		}
		if (type == 3 || type == 19) {
			new DocFormatTask(activity).loadPath(path);
			return;
		}
		if (type == 31 || type == 32) {
			new HtmlLoader(activity).loadPath(path);
			return;
		}
		if (type == 30) {
			new PdfLoader(activity).loadPath(path);
			return;
		}
		// Types 6 and 7 open the archive's entry list, with the path passed as the intent data.
		if (type == 6 || type == 7) {
			Intent intent = new Intent(activity,
					CompressFileListActivity.class);
			intent.setData(Uri.parse(path));
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			return;
		}
		if (type == 9 || type == 10 || type == 11 || type == 12) {
			new BrowseLoader(activity).loadPath(path);
			return;
		}
		if (type == 8 || type == 13 || type == 14 || type == 15
				|| type == 16 || type == 17 || type == 18 || type == 33) {
			new PlainTextTask(activity).loadPath(path);
			return;
		}
		if (type == 20 || type == 21 || type == 22 || type == 23
				|| type == 24 || type == 25 || type == 26 || type == 27
				|| type == 28 || type == 29) {
			new ComicLoader(activity).loadPath(path);
			return;
		}
		Toast toast = Toast.makeText(activity, R.string.invalid_file,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.show();
	}
	
	/**
	 * Opens a saved record. Web pages go to the browser, and other records go to the activity for
	 * their format, chosen from book.format. A null record only shows an error toast, and a format
	 * that matches no branch opens nothing and shows no message.
	 */
	public static void openBook(Activity activity, BookRecord book) {
		if (book == null) {
			Toast.makeText(activity, R.string.err_open_book, Toast.LENGTH_SHORT).show();
			return;
		}

		if (book.path.startsWith("http://")) {
			CharSequence title = book.name;
			if (title != null) {
				MobclickAgent.onEvent(activity, "novel_wap_click",
						title.toString());
			}
			Intent i = new Intent();
			i.setClass(activity, BrowseActivity.class);
			i.putExtra("title", title);
			i.setData(Uri.parse(book.path));
			i.putExtra("position", book.offset);
			activity.startActivity(i);

		} else if (book.format == 4 && book.path.endsWith(".epub")) {
			startReaderActivity(activity, book, EpubReadActivity.class);

		} else if (book.format == 1 || book.format == 8
				|| book.format == 13 || book.format == 14
				|| book.format == 15 || book.format == 16
				|| book.format == 17 || book.format == 18
				|| book.format == 5 || book.format == 4
				|| book.format == 33 || book.format == 7
				|| book.format == 6) {
			startReaderActivity(activity, book, TxtReadActivity.class);

		} else if (book.format == 2) {
			startReaderActivity(activity, book, CHMViewerActivity.class);
			
		} else if (book.format == 30) {
			startReaderActivity(activity, book, PDFViewActivity.class);
			
		} else if (book.format == 3 || book.format == 19
				|| book.format == 31 || book.format == 32) {
			// Formats 3, 19, 31 and 32 open in the text reader when the stored path ends in
			// ".txt", and in HtmlViewerActivity otherwise.
			if (!TextUtils.isEmpty(book.path)
					&& book.path.endsWith(".txt")) {
				startReaderActivity(activity, book, TxtReadActivity.class);
			} else {
				String uri = book.path;
				Intent i = new Intent(activity, 
						HtmlViewerActivity.class);
				i.setData(Uri.parse(uri));
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(i);
			}
			
		} else if (book.format == 9 || book.format == 10
				|| book.format == 11 || book.format == 12) {
			Intent intent = new Intent(activity, BrowseActivity.class);
			intent.putExtra("item", book);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);

		} else if (book.format >= 20 && book.format <= 29) {
			Intent intent = new Intent(activity, ComicViewActivity.class);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(book.path));
			intent.putExtra("item", book);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
	}
	
	/**
	 * Every reader gets the record under "item". CLEAR_TOP brings back an instance of the activity
	 * already on the stack, finishing the activities above it, instead of stacking a second copy.
	 */
	private static void startReaderActivity(Activity activity, BookRecord book, 
			Class activityClass) {
		Intent i = new Intent(activity, activityClass);
		i.putExtra("item", book);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(i);
	}
	
	/**
	 * Deletes depth-first: children go first, because File.delete cannot remove a directory that
	 * is not empty. A null or missing target is ignored.
	 */
	public static void deleteRecursively(File dir) {
		if (dir == null || !dir.exists()) {
			return;
		}

		if (dir.isDirectory()) {
			File[] files = dir.listFiles();
			// listFiles returns null when the directory cannot be read. The method then returns
			// early and leaves the directory itself in place.
			if (files == null) {
				return;
			}
			for (int i = 0; i < files.length; ++i) {
				deleteRecursively(files[i]);
			}
		}

		dir.delete();
	}
	
	public static void deleteRecursively(String dir) {
		File file = new File(dir);
		deleteRecursively(file);
	}
	
	/**
	 * Empties the folder and keeps it.
	 */
	public static void deleteDirFiles(String dir) {
		// listFiles returns null when the path does not exist or is not a directory, so such a
		// path is left alone.
		File[] files = new File(dir).listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; ++i) {
			deleteRecursively(files[i]);
		}
	}
	
	/**
	 * Mirrors openFile for list items, except that type 4 goes through EpubLoader and archive
	 * types 6 and 7 fall through to the invalid-file toast. item must not be null.
	 */
	public static void openItem(BookItem item, Activity activity) {
		if (item.type == 1
				|| item.type == 8
				|| item.type == 13
				|| item.type == 14
				|| item.type == 15
				|| item.type == 16
				|| item.type == 17
				|| item.type == 18
				|| item.type == 33) {
			new PlainTextTask(activity).loadItem(item);
		} else if (item.type == 5) {
			new TxtFormatTask(activity).loadItem(item);
		} else if (item.type == 4) {
			new EpubLoader(activity).loadItem(item);
		} else if (item.type == 2) {
			new ChmLoader(activity).loadItem(item);
		} else if (item.type == 3 || item.type == 19) {
			new DocFormatTask(activity).loadItem(item);
		} else if (item.type == 31 || item.type == 32) {
			new HtmlLoader(activity).loadItem(item);
		} else if (item.type == 30) {
			new PdfLoader(activity).loadItem(item);
		} else if (item.type == 9 || item.type == 10
				|| item.type == 11 || item.type == 12) {
			new BrowseLoader(activity).loadItem(item);
		} else if (item.type == 20
				|| item.type == 21
				|| item.type == 22
				|| item.type == 23
				|| item.type == 24
				|| item.type == 25
				|| item.type == 26
				|| item.type == 27
				|| item.type == 28
				|| item.type == 29) { 
			new ComicLoader(activity).loadItem(item);
		} else {
			Toast toast = Toast.makeText(activity, activity
					.getText(R.string.invalid_file), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.show();
		}
	}
	
	public static void deleteEmptyDir(String file) {
		File dir = new File(file);
		if (dir.isDirectory()) {
			// A null listing, when the folder cannot be read, is treated as empty, so deletion is
			// tried anyway. A folder that still holds anything is kept.
			String[] children = dir.list();
			if(children == null || children.length == 0){
				try{
					if(dir.exists()){
						dir.delete();
					}
				}
				catch (Exception e){
					Logger.error("delete file error", e.getMessage());
				}
			}	
		}
	}
	
	public static void deleteFile(String file) {
		if(file != null){
			try{
				File dir = new File(file);
				// File.delete removes files and empty folders only, so a folder with content
				// stays, and nothing reports it.
				if(dir.exists()){
					dir.delete();
				}
			}
			catch (Exception e){
				Logger.error("delete file error", e.getMessage());
			}
		}
	}
	
	public static String toSafeFileName(String name) {
		// Only the two path separators are replaced, so "a\b/c" becomes "a_b_c". A null name
		// throws NullPointerException.
		String safeName = name.replace("\\", "_");
		safeName = safeName.replace("/", "_");
		return safeName;
	}
	
	// android.util.Xml.parse needs the platform's native Expat; this parser is namespace aware in
	// the same way and fetches no DTD
	public static void parseXml(InputStream is, DefaultHandler handler) throws SAXException, IOException {
		try {
			// A new factory and parser are made on every call, so parses on different threads
			// share no parser state.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(handler);
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// Every external entity, DTDs included, resolves to empty input, so the parse
					// never opens a file or network connection for one.
					return new InputSource(new StringReader(""));
				}
			});
			reader.parse(new InputSource(is));
		} catch (ParserConfigurationException e) {
			// Configuration errors are wrapped in SAXException so that callers handle a single
			// parse exception type.
			throw new SAXException(e);
		} finally {
			// The stream is always closed here, even when parsing fails, so callers must not read
			// from it afterwards.
			is.close();
		}
	}
}

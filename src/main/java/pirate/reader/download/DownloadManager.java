/*
 * Single shared entry point for download tasks. It reads task lists from the task database and
 * forwards start, continue, stop and delete requests to DownloadService as intents, with the
 * BookEntry under the extra "task". Of the methods shown, only deleteDownload and addExistingFile
 * write the database directly.
 */
package pirate.reader.download;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import pirate.reader.db.TaskDao;
import pirate.reader.log.Logger;
import pirate.reader.log.PinyinUtil;
import pirate.reader.prefs.DbManager;
import pirate.reader.prefs.StoragePaths;
import pirate.reader.shupeng.model.DownloadLink;

public final class DownloadManager {

	private DownloadManager(Context context) {
		this.context = context;
		this.taskDao = DbManager.getDatabase(context);
	}

	/**
	 * Creates the instance lazily and keeps the context from the first call; contexts passed later
	 * are ignored.
	 */
	public static DownloadManager getInstance(Context pContext) {
		if (instance == null) {
			instance = new DownloadManager(pContext);
		}
		return instance;
	}

	void sendServiceAction(String action, BookEntry task) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.setAction(action);
		intent.putExtra("task", task);
		context.startService(intent);
	}

	public final List getAllItems() {
		return taskDao.getActiveTasks();
	}

	/**
	 * Unfinished tasks have doneBytes replaced by the current length of their file on disk, so
	 * stopped tasks show real progress. A missing file reads as 0, because File.length returns 0.
	 * An exception part way through leaves the remaining entries with their stored values.
	 */
	public final List getItemsByState(boolean finished) {
		List items = taskDao.getTasks(finished);
		if (!finished) {
			try {
				// unfinished downloads report the size already on disk
				int total = items.size();
				for (int i = 0; i < total; i++) {
					BookEntry taskItem = (BookEntry) items.get(i);
					if (taskItem.filePath != null)
						taskItem.doneBytes = (int) (new File(taskItem.filePath))
								.length();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return items;
	}

	/**
	 * Registers a book file that is already on disk as a status 7 entry with no url. Nothing is
	 * added if an entry with the same absolute path exists.
	 */
	public final void addExistingFile(File pFile) {
		String filePath = pFile.getAbsolutePath();
		if (taskDao.existsByFilePath(filePath)) {
			return;
		} else {
			String fileName = pFile.getName();
			BookEntry taskItem = new BookEntry();
			taskItem.name = StoragePaths.getBookName(fileName);
			taskItem.status = 7;
			taskItem.filePath = pFile.getAbsolutePath();
			taskItem.fileSize = (int) pFile.length();
			taskItem.pinyin = PinyinUtil.toSortKey(fileName);
			taskDao.insertTask(taskItem);
			return;
		}
	}

	/**
	 * Builds a status 0 entry and hands it to the service without touching the database here. The
	 * task's url (its key) and format come from link, and the cover is stored as image.
	 */
	public final void addDownload(String title, String author, String cover,
			DownloadLink link) {
		Toast.makeText(context, "添加下载任务: " + title, Toast.LENGTH_SHORT).show();
		Logger.error("addDownload", "name:" + title);
		BookEntry taskItem = new BookEntry();
		taskItem.name = title;
		taskItem.author = author;
		taskItem.url = link.url;
		taskItem.format = link.format;
		taskItem.image = cover;
		taskItem.status = 0;
		taskItem.pinyin = PinyinUtil.toSortKey(title);
		sendServiceAction("downloadservice.action.start", taskItem);
	}

	public final void resumeDownload(BookEntry taskItem) {
		sendServiceAction("downloadservice.action.continue", taskItem);
	}

	public final void pauseDownload(BookEntry taskItem) {
		sendServiceAction("downloadservice.action.stop", taskItem);
	}

	/**
	 * Sends the service a delete request, then removes the row by url right away.
	 */
	public final void deleteDownload(BookEntry taskItem) {
		sendServiceAction("downloadservice.action.delete", taskItem);
		taskDao.deleteByUrl(taskItem.url);
	}

	private Context context;
	private TaskDao taskDao;
	private static DownloadManager instance;
}

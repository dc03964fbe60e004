package pirate.reader.download;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pirate.reader.R;
import pirate.reader.db.TaskDao;
import pirate.reader.prefs.DbManager;

/**
 * Handles start, continue, stop, update and delete intents one at a time on the IntentService
 * worker thread. runningTasks maps each task URL to its DownloadTask, which runs on a pool of five
 * threads. Each status change is stored through TaskDao and broadcast, so DownloadMsgReceiver can
 * update the UI. While runningTasks is not empty, isIdle keeps the service from stopping.
 */
public class DownloadService extends IntentService
{

	/**
	 * TaskId与DownloadTask的映射
	 */
	HashMap runningTasks = new HashMap();

	/**
	 * 线程池
	 */
	private ExecutorService executor;

	/**
	 * 下载状态的回调处理
	 */
	private TaskStatusHandler notifier;
	private Context context;
	/**
	 * 数据库的访问对象
	 */
	private TaskDao database;

	/**
	 * 启动DownloadTask.
	 * 
	 * @param task
	 */
	private void startTask(BookEntry task)
	{
		DownloadTask dr = new DownloadTask(this.context, notifier, task);
		// Keyed by url, so a second start for the same url is ignored while this entry exists.
		runningTasks.put(task.url, dr);
		executor.submit(dr);
	}

	/**
	 * 向程序发送广播, 返回下载的结果状态
	 * 
	 * @param task
	 */
	final void broadcastTask(BookEntry task)
	{
		final Intent intent = new Intent("pirate.reader.action.broadcase.download");
		intent.putExtra("task", task);
		// the status as sent: the task object itself may have moved on when the broadcast arrives
		intent.putExtra("status", task.status);
		context.sendBroadcast(intent);
	}

	/**
	 * 从正在执行的任务中移除
	 * 
	 * @param task
	 */
	final void removeRunningTask(BookEntry task)
	{
		// Without this removal, isIdle would never report idle and later starts for the url would
		// be ignored.
		runningTasks.remove(task.url);
	}

	/**
	 * 保存下载状态的结果到数据库
	 * 
	 * @param task
	 */
	final void saveTask(BookEntry task)
	{
		database.updateTask(task);
	}

	public DownloadService()
	{
		super("WRDownloadService");
	}

	@Override
	protected final void handleIntent(Intent intent)
	{
		if (intent != null)
		{
			final String action = intent.getAction();

			final BookEntry task = (BookEntry) intent.getSerializableExtra("task");
			if (action == null || task == null)
			{
				return;
			}

			// 添加任务
			if ("downloadservice.action.start".equals(action) || "downloadservice.action.continue".equals(action))
			{
				// -------------------------------------------------------------------
				// 如果任务已经存在(一句话概括就是:任务已经处于下载器等待执行的队列中)
				// -------------------------------------------------------------------
				if (runningTasks.containsKey(task.url))
				{
					return;
				}

				// A value of -1 means the table has no row for this url.
				final int taskIdStatus = database.getStatusByUrl(task.url);

				// 表中没有任务记录
				if (taskIdStatus == -1)
				{
					// Status 0 is stored and broadcast before the task starts, so the receiver
					// calls onDownloadStart.
					task.status = 0;

					database.insertTask(task);
					broadcastTask(task);
					startTask(task);
					// -------------------------------------------------------------------
					// 表中已经有任务记录
					// -------------------------------------------------------------------
				}
				else
				if (taskIdStatus == 4 || taskIdStatus == 6)
				{
					task.status = 0;

					saveTask(task);
					broadcastTask(task);
					startTask(task);
				}
				else
				if (taskIdStatus == 5)
				{
					Toast.makeText(this.context, R.string.download_wait, Toast.LENGTH_SHORT).show();
				}
				else
				if (taskIdStatus == 3 || taskIdStatus == 1
						|| taskIdStatus == 2 || taskIdStatus == 0)
				{
					Toast.makeText(this.context, R.string.downloading_old_task, Toast.LENGTH_SHORT).show();
				}

				// 停止任务
			}
			else if ("downloadservice.action.stop".equals(action))
			{
				if (!TextUtils.isEmpty(task.url) && runningTasks.containsKey(task.url))
				{
					final DownloadTask dr = (DownloadTask) runningTasks.get(task.url);
					// A running task is only cancelled here with false and stays in runningTasks.
					// A task that is not running is set to status 4, saved and broadcast directly.
					dr.cancel(false);
				}
				else
				{
					task.status = 4;
					saveTask(task);
					broadcastTask(task);
				}
				// 更新任务
			}
			else if ("downloadservice.action.update".equals(action))
			{
				final boolean containsTask = runningTasks.containsKey(task.url);
				if (!containsTask)
				{
					// Restarts only a task that is not running and whose stored status is 5, the
					// same status DownloadQueueManager queues. The chain is worker, then handler,
					// then this branch.
					final int taskIdStatus = database.getStatusByUrl(task.url);
					if (taskIdStatus == 5)
					{
						task.status = 0;
						saveTask(task);
						broadcastTask(task);
						startTask(task);
					}
				}
				// 删除任务
			}
			else if ("downloadservice.action.delete".equals(action))
			{
				// A running task is removed and cancelled with true; otherwise the file at
				// filePath is deleted. Neither branch touches the database row here.
				if (!TextUtils.isEmpty(task.url) && runningTasks.containsKey(task.url))
				{
					final DownloadTask dr = (DownloadTask) runningTasks.remove(task.url);
					dr.cancel(true);
				}
				else if (task.filePath != null)
				{
					final File f = new File(task.filePath);
					if (f.exists())
					{
						f.delete();
					}
				}
			}
		}
	}

	/**
	 * The service stays while downloads run, so that a later stop or delete finds them.
	 */
	@Override
	protected final boolean isIdle()
	{
		return runningTasks.isEmpty();
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		context = this.getBaseContext();
		notifier = new TaskStatusHandler(this);
		database = DbManager.getDatabase(context);
		// At most five downloads run at once; further submissions wait in the executor.
		executor = Executors.newFixedThreadPool(5);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// shutdown accepts no new tasks but does not interrupt those already submitted.
		executor.shutdown();
	}
}

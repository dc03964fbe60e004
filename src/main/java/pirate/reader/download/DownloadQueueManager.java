/*
 * Singleton that feeds a bounded queue of tasks to DownloadWorker, which checks each task's
 * original URL for an update. DownloadHandler receives the hits and sends them on to the download
 * service and the current listener. The worker and the handler reach the queue, context and
 * listener through back-references to this instance.
 */
package pirate.reader.download;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

public final class DownloadQueueManager
{
	private static DownloadQueueManager instance;
	ArrayBlockingQueue taskQueue;
	DownloadWorker worker;
	DownloadHandler handler;
	DownloadListener listener;
	Context context;

	/**
	 * The first call, on a thread with a looper, starts the checking worker; after release() the
	 * next call starts a new one. Each call sets the listener.
	 */
	public static DownloadQueueManager getInstance(Context context, DownloadListener listener)
	{
		if (instance == null)
		{
			instance = new DownloadQueueManager();
			instance.context = context.getApplicationContext();
			// Capacity 50: enqueueTasks uses offer, so tasks beyond that are dropped without an
			// error.
			instance.taskQueue = new ArrayBlockingQueue(50);
			instance.handler = new DownloadHandler();
			instance.handler.manager = instance;
			instance.worker = new DownloadWorker();
			instance.worker.manager = instance;
			instance.worker.start();
		}
		instance.listener = listener;
		return instance;
	}

	public static void release()
	{
		if (instance != null)
		{
			instance.taskQueue.clear();
			// The worker reads this flag only between checks. Clearing the instance makes the next
			// getInstance build a new queue and worker.
			instance.worker.stopped = true;
			instance = null;
		}
	}

	public static void clearQueue()
	{
		if (instance != null)
		{
			instance.taskQueue.clear();
		}
	}

	public final void enqueueTasks(List tasks)
	{
		if (tasks != null)
		{
			int size = tasks.size();
			for (int i = 0; i < size; i++)
			{
				BookEntry task = (BookEntry) tasks.get(i);
				// Only tasks with status 5 and a non-null originalUrl are queued; null entries and
				// all other tasks are skipped.
				if (task != null && task.status == 5
						&& task.originalUrl != null)
				{
					taskQueue.offer(task);
				}
			}
		}
	}
}

/*
 * Thread that takes queued tasks one by one and asks Downloader.hasUpdate with originalUrl and
 * fileSize. Tasks that have an update are sent as a "task" message to the manager's handler.
 */
package pirate.reader.download;

import android.os.Bundle;
import android.os.Message;

import pirate.reader.log.Logger;
import pirate.reader.net.Downloader;

final class DownloadWorker extends Thread
{
	DownloadQueueManager manager;
	public boolean stopped;

	@Override
	public final void run()
	{
		try
		{
			while (!stopped)
			{
				// take blocks while the queue is empty, so the loop idles without polling.
				BookEntry book = (BookEntry) manager.taskQueue.take();
				Logger.debug("***********", "task.originalUrl === " + book.originalUrl);
				boolean isUpdated = Downloader
						.hasUpdate(manager.context,
								book.originalUrl,
								book.fileSize);
				// Checked again after the network call, so a release during the check discards the
				// result.
				if (stopped)
				{
					return;
				}
				Logger.debug("***********", "task.name:" + book.name + ",task.fileSize:"
						+ book.fileSize + ",hasUpdate:" + isUpdated);

				if (isUpdated)
				{
					Logger.debug("--------------", "hasUpdate name:" + book.name);
					Message msg = this.manager.handler.obtainMessage();
					Bundle data = new Bundle();
					data.putSerializable("task", book);
					msg.setData(data);
					this.manager.handler.sendMessage(msg);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

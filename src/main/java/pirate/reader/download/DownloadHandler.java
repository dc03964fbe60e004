/*
 * Receives messages from DownloadWorker about tasks whose remote file has changed. It marks the
 * task updated, sends the update action to the download service, then tells the listener. It runs
 * on the thread that created DownloadQueueManager.
 */
package pirate.reader.download;

import android.os.Handler;
import android.os.Message;

final class DownloadHandler extends Handler
{
	DownloadQueueManager manager;

	@Override
	public final void handleMessage(Message info)
	{
		try
		{
			BookEntry task = (BookEntry) info.getData().getSerializable(
					"task");
			task.updated = true;
			DownloadListener listener = manager.listener;
			// the service fetches the new part of the file
			DownloadManager.getInstance(manager.context).sendServiceAction(
					"downloadservice.action.update", task);
			// A null listener throws here after the service action has already been sent; the
			// exception is caught and logged.
			listener.onStatusChanged(task.updated);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

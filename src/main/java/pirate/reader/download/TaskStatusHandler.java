/*
 * Does the service's bookkeeping for each status message on the handler's thread. Depending on the
 * status, it saves the BookEntry, broadcasts it and, once the task is over, removes it from the
 * service's running tasks. When service is null, every message is ignored.
 */
package pirate.reader.download;

import android.os.Handler;
import android.os.Message;

/**
 * Handles task messages on the handler's looper and forwards them to the service. The message code
 * is the task status.
 */
final class TaskStatusHandler extends Handler {

	TaskStatusHandler(DownloadService pService) {
		service = pService;
	}

	@Override
	public final void handleMessage(Message pMessage) {
		if (service != null) {
			// obj is cast without a check, so every message sent to this handler must carry a
			// BookEntry.
			BookEntry taskItem = (BookEntry) pMessage.obj;
			switch (pMessage.what) {
			case 0:
			case 1:
			case 2:
				// Early stages are saved and broadcast. Status 3 is only broadcast, because
				// DownloadManager recomputes doneBytes from the file length.
				service.saveTask(taskItem);
				service.broadcastTask(taskItem);
				break;
			case 3:
				service.broadcastTask(taskItem);
				break;
			case 4:
			case 5:
			case 6:
				// the task has stopped, finished or failed
				service.removeRunningTask(taskItem);
				service.saveTask(taskItem);
				service.broadcastTask(taskItem);
				break;
			// Status codes outside 0 to 6 are ignored.
			default:
				break;
			}
		}
	}

	DownloadService service;
}

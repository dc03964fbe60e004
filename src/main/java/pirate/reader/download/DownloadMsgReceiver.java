/*
 * Receives the broadcasts sent by DownloadService.broadcastTask and passes each task, by its
 * status code, to the matching callback method.
 */
package pirate.reader.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import pirate.reader.R;

public class DownloadMsgReceiver extends BroadcastReceiver
{
	private DownloadCallback callback;
	
	public DownloadMsgReceiver(DownloadCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
        if (action != null && action.equals("pirate.reader.action.broadcase.download"))
        {
			BookEntry task = (BookEntry) intent.getSerializableExtra("task");
			// The "status" extra decides the case, and task.status is used only if it is missing.
			// The task extra must be present, or task.status throws. Codes 2 and unlisted values
			// do nothing; for example, 4 calls onTaskDone.
			switch (intent.getIntExtra("status", task.status))
			{
				case 0:
					this.callback.onDownloadStart();								
					break;
				case 1:
					this.callback.onTaskAdded(task);
					break;
				case 3:
					this.callback.onTaskRunning(task);
					break;
				case 4:
					this.callback.onTaskDone(task);
					break;
				case 5:
					// Code 5 shows a long toast and calls onDownloadStop; code 6 shows a short one
					// and calls onTaskFailed.
					Toast.makeText(
							context,
							task.name + context.getString(R.string.downloading_conduing), Toast.LENGTH_LONG).show();
					this.callback.onDownloadStop();
					break;
				case 6:
					Toast.makeText(
							context,
							task.name + context.getString(R.string.downloading_stop), Toast.LENGTH_SHORT).show();
					this.callback.onTaskFailed(task);
					break;
			}
        }
	}
}

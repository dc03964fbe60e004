package pirate.reader.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import pirate.reader.R;

public class DownloadMsgReceiver extends BroadcastReceiver
{
	private DownloadCallback service;
	
	public DownloadMsgReceiver(DownloadCallback service_param)
	{
		service = service_param;
	}

	@Override
	public void onReceive(Context context_param, Intent intent_param)
	{
		String action = intent_param.getAction();
        if (action != null && action.equals("pirate.reader.action.broadcase.download"))
        {
			BookEntry task = (BookEntry) intent_param.getSerializableExtra("task");
			switch (intent_param.getIntExtra("status", task.status))
			{
				case 0:
					this.service.onDownloadStart();								
					break;
				case 1:
					this.service.onTaskAdded(task);
					break;
				case 3:
					this.service.onTaskRunning(task);
					break;
				case 4:
					this.service.onTaskDone(task);
					break;
				case 5:
					Toast.makeText(
							context_param,
							new StringBuilder(String.valueOf(task.name)).append(
									context_param.getString(R.string.downloading_conduing)).toString(), Toast.LENGTH_LONG).show();
					this.service.onDownloadStop();
					break;
				case 6:
					Toast.makeText(
							context_param,
							new StringBuilder(String.valueOf(task.name)).append(
									context_param.getString(R.string.downloading_stop)).toString(), Toast.LENGTH_SHORT).show();
					this.service.onTaskFailed(task);
					break;
			}
        }
	}
}

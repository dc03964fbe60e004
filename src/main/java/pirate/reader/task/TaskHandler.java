package pirate.reader.task;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 加载异步任务处理器
 */
final class TaskHandler extends Handler {
	/**
	 * Weak reference; the message that LoaderRunnable posts carries the loader as its obj, which
	 * keeps the loader alive until the message is handled.
	 */
	public WeakReference activityRef;

	TaskHandler(BaseLoader loader) 
	{
		activityRef = new WeakReference(loader);
	}

	@Override
	public final void handleMessage(Message msg) 
	{
		if (activityRef == null)
			return;

		BaseLoader loader = (BaseLoader) activityRef.get();
		if (loader == null)
		    return;
		
		if (msg.what == 25435) 
		{
			Object obj = msg.obj;
			loader.dismissAndOpen();
		}
	}
}

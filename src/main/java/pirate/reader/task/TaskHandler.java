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
	public WeakReference loaderRef;

	TaskHandler(BaseLoader loader) 
	{
		loaderRef = new WeakReference(loader);
	}

	@Override
	public final void handleMessage(Message msg) 
	{
		if (loaderRef == null)
			return;

		BaseLoader loader = (BaseLoader) loaderRef.get();
		if (loader == null)
		    return;
		
		if (msg.what == 25435) 
		{
			loader.dismissAndOpen();
		}
	}
}

/*
 * Service base that hands each start Intent to one HandlerThread, so handleIntent calls run in
 * arrival order and never overlap. After each Intent the handler calls stopSelf with that start id
 * if the subclass reports idle. The looper is created in onCreate and quit in onDestroy, so it
 * must exist before onStart posts to it.
 */
package pirate.reader.download;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

/**
 * Base class for services that handle the received Intents one at a time on a
 * single worker thread.
 */
public abstract class IntentService extends Service
{
	private volatile Looper looper;
	private volatile ServiceHandler serviceHandler;
	private String workerName;
	private boolean redeliverIntent;

	/**
	 * @param name
	 *            Used to name the worker thread.
	 */
	public IntentService(String name)
	{
		super();
		workerName = name;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		HandlerThread thread = new HandlerThread("IntentService[" + workerName + "]");
		thread.start();

		looper = thread.getLooper();
		serviceHandler = new ServiceHandler(this, looper);
	}

	@Override
	public void onStart(Intent intent, int startId)
	{
		Message msg = serviceHandler.obtainMessage();
		// arg1 carries the start id for the stopSelf call after handling.
		msg.arg1 = startId;
		msg.obj = intent;
		serviceHandler.sendMessage(msg);
	}

	/**
	 * Hands the Intent over to the worker thread.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		onStart(intent, startId);
		// redeliverIntent is never set to true, so this always returns START_NOT_STICKY.
		return redeliverIntent ? Service.START_REDELIVER_INTENT : Service.START_NOT_STICKY;
	}

	@Override
	public void onDestroy()
	{
		// Quitting ends the worker thread; Intents still queued are not handled.
		looper.quit();
	}

	/**
	 * Binding is not supported, always returns null.
	 */
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	/**
	 * Invoked on the worker thread for each received Intent.
	 * 
	 * @param intent
	 *            The Intent passed to startService(Intent).
	 */
	protected abstract void handleIntent(Intent intent);

	/**
	 * Whether no work that handleIntent started is still running, so that the service may stop
	 * after an Intent.
	 */
	protected boolean isIdle()
	{
		return true;
	}

	private final class ServiceHandler extends Handler
	{
		private IntentService service;

		public ServiceHandler(IntentService service, Looper looper)
		{
			super(looper);
			this.service = service;
		}

		@Override
		public void handleMessage(Message msg)
		{
			service.handleIntent((Intent) msg.obj);
			// stopSelf(startId) stops the service only if no newer start has arrived, so an Intent
			// still queued keeps it running.
			if (!redeliverIntent && service.isIdle())
			{
				stopSelf(msg.arg1);
			}
		}
	}
}

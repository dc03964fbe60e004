/*
 * Lazily created singleton holding a Handler bound to the creating thread's looper, to which ad
 * image layout work is posted.
 */
package pirate.reader.download;

import android.os.Handler;

public final class DownloadHub
{
	/** 静态引用 */
	private static DownloadHub instance;
	/** 广告UI回调 */
	final Handler handler;

	public DownloadHub()
	{
		handler = new Handler();
	}

	/**
	 * 获取实例
	 */
	public static DownloadHub getInstance()
	{
		if (instance == null)
		{
			instance = new DownloadHub();
		}
		return instance;
	}
}

/*
 * Thin wrapper over android Log with a default tag and per-call tag overloads; levels 1 to 6
 * choose the Log method.
 */
package pirate.reader.log;

import android.util.Log;

/**
 * 日志类
 */
public final class Logger {
	private static String tag = "DEFAULT_TAG_WR";
	/**
	 * While this is true, log returns before any output, so every call here is silent.
	 */
	private static boolean disabled = true;

	public static void debug(String msg) {
		log(tag, msg, 2);
	}

	public static void debug(String tag, String msg) {
		log(tag, msg, 2);
	}

	private static void log(String tag, String msg, int level) {

		if (disabled)
			return;

		switch (level) {
		case 1:
			Log.v(tag, msg);
			break;

		case 2:
			Log.d(tag, msg);
			break;

		case 3:
			Log.i(tag, msg);
			break;

		case 4:
			Log.w(tag, msg);
			break;

		case 5:
			Log.e(tag, msg);
			break;

		// Level 6 prints at WARN priority; any other level prints nothing.
		case 6:
			Log.println(Log.WARN, tag, msg);
			break;

		}
	}

	public static void error(String msg) {
		log(tag, msg, 5);
	}

	public static void error(String tag, String msg) {
		log(tag, msg, 5);
	}
}

/*
 * Holds the app-wide TaskDao and the screen's display metrics in static fields. init, called with
 * an Activity, always builds a new TaskDao on the application context. getDatabase builds one only
 * if none exists yet.
 */
package pirate.reader.prefs;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import pirate.reader.db.TaskDao;

public final class DbManager {
	
	private static DisplayMetrics metrics;
	public static TaskDao database;
	
	public static TaskDao getDatabase(Context context) {
		if(database == null) {
			database = new TaskDao(context);
		}
		return database;
	}
		
	public static void init(Activity activity) {
		metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		database = new TaskDao(activity.getApplicationContext());
	}
}

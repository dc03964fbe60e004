/*
 * A plain Activity base whose one helper casts the application to WRApplication, giving subclasses
 * its shared stores.
 */
package pirate.reader;

import android.app.Activity;

public class BaseActivity extends Activity
{
	public WRApplication getWRApplication()
	{
		return (WRApplication) getApplication();
	}
}

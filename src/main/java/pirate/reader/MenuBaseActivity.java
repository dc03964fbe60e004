/*
 * Empty Activity base class with no members of its own.
 */
package pirate.reader;

import android.app.Activity;

public class MenuBaseActivity extends Activity
{
}

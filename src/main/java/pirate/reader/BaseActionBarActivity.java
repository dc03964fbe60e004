/*
 * Empty base class for activities built on the support library's ActionBarActivity; it adds
 * nothing of its own.
 */
package pirate.reader;

import android.support.v7.app.ActionBarActivity;

public class BaseActionBarActivity extends ActionBarActivity
{
}

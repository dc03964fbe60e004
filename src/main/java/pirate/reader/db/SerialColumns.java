/*
 * Holds the content URI that SerialDao uses to insert serial book rows.
 */
package pirate.reader.db;

import android.net.Uri;
import android.provider.BaseColumns;

public final class SerialColumns implements BaseColumns
{
	public static final Uri contentUri = Uri.parse("content://com.zyreader.provider.WinkReader/serial");
}

/*
 * Holds the content URI that FontStyleDao uses to reach the provider's font_style path.
 */
package pirate.reader.db;

import android.net.Uri;
import android.provider.BaseColumns;

public final class FontStyleColumns implements BaseColumns {

    public static final Uri contentUri = Uri.parse("content://com.zyreader.provider.WinkReader/font_style");
}

/*
 * Stores and reads font entries through the content resolver and the provider's font_style URI,
 * mapping each row onto a FontInfo. Every query passes a null projection so that fillFontInfo can
 * read columns by position. Results are sorted by descending _id, so the newest rows come first.
 * All work runs synchronously on the calling thread.
 */
package pirate.reader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import pirate.reader.model.FontInfo;

public final class FontStyleDao {

    private Context context;

    public FontStyleDao(Context context) {
        this.context = context;
    }

    /**
     * Positions follow the tb_font_style definition: 0 _id, 1 name, 2 file_path, 3 file_size. The
     * cursor must already sit on a row.
     */
    private static void fillFontInfo(Cursor cursor, FontInfo fi) {
        fi.id = cursor.getInt(0);
        fi.name = cursor.getString(1);
        fi.filePath = cursor.getString(2);
        fi.fileSize = cursor.getInt(3);
    }

    /**
     * Returns an empty list, never null, when the provider gives no cursor or no rows.
     */
    public final List getAll() {
        List list = new ArrayList();
        Cursor cursor = context.getContentResolver()
                .query(FontStyleColumns.contentUri, null, null, null, FontStyleColumns._ID + " DESC");
        if ((null != cursor) && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                FontInfo item = new FontInfo();
                fillFontInfo(cursor, item);
                list.add(item);
                cursor.moveToNext();
            }
        }
        if (null != cursor) {
            cursor.close();
        }
        return list;
    }

    /**
     * The id travels as a string bind argument, so 3 becomes "3". The result is null when no row
     * has that id.
     */
    public final FontInfo getById(int id) {
        FontInfo item = null;
        Cursor cursor = context.getContentResolver()
                .query(FontStyleColumns.contentUri, null, FontStyleColumns._ID + "=?", new String[] {
                    "" + id
                }, FontStyleColumns._ID + " DESC");
        if ((null != cursor) && cursor.moveToFirst()) {
            item = new FontInfo();
            fillFontInfo(cursor, item);
        }
        if (null != cursor) {
            cursor.close();
        }
        return item;
    }

    /**
     * Null or empty input returns without calling the provider. Each element must be a FontInfo or
     * the cast throws ClassCastException. _id is left out so the table assigns it.
     */
    public final void insertAll(List data) {
        if (null == data) {
            return;
        }
        int size = data.size();
        if (0 == size) {
            return;
        }
        ContentValues[] values = new ContentValues[size];
        for (int i = 0; i < size; i++) {
            FontInfo item = (FontInfo) data.get(i);
            ContentValues cv = new ContentValues();
            cv.put("name", item.name);
            cv.put("file_path", item.filePath);
            cv.put("file_size", item.fileSize);
            values[i] = cv;
        }
        context.getContentResolver().bulkInsert(FontStyleColumns.contentUri, values);
    }

    /**
     * True as soon as at least one row has this path. A null cursor counts as not found.
     */
    public final boolean existsByFilePath(String filePath) {
        boolean exists = false;
        Cursor cursor = context.getContentResolver()
                .query(FontStyleColumns.contentUri, null, "file_path=?",
                    new String[] {
                        filePath
                    }, FontStyleColumns._ID + " DESC");
        if (null != cursor) {
            exists = cursor.moveToFirst();
            cursor.close();
        }
        return exists;
    }
}

/*
 * Exposes DatabaseHelper's tables through a content provider, mapping each of four paths under one
 * authority to one table. Every operation first resolves the table from the URI. It then passes
 * the caller's projection, selection, arguments and values straight to SQLiteDatabase, so the DAOs
 * own all filters. A URI that matches no path leaves the table null. In that case query returns
 * null, insert does nothing, and update and delete return 0.
 */
package pirate.reader.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import pirate.reader.log.Logger;

public class WinkReaderProvider extends ContentProvider {

    private DatabaseHelper dbHelper;
    private static final UriMatcher uriMatcher;

    /**
     * These codes only link a matched path to its table in getTableName.
     */
    private static final int CODE_RECORD = 1;
    private static final int CODE_TASK = 2;
    private static final int CODE_SERIAL = 3;
    private static final int CODE_FONT_STYLE = 4;

    static {
        // match() returns NO_MATCH for any URI outside the four registered paths, and getTableName
        // turns that into null.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.zyreader.provider.WinkReader", "record", CODE_RECORD);
        uriMatcher.addURI("com.zyreader.provider.WinkReader", "task", CODE_TASK);
        uriMatcher.addURI("com.zyreader.provider.WinkReader", "serial", CODE_SERIAL);
        uriMatcher.addURI("com.zyreader.provider.WinkReader", "font_style", CODE_FONT_STYLE);
    }

    @Override
    public boolean onCreate() {
        // Only constructs the helper. The file is opened, created or upgraded later, on the first
        // getWritableDatabase call.
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    /**
     * Returns null for an unmatched URI, and every caller checks for that before touching a table.
     */
    private static String getTableName(Uri uri) {
        String table = null;
        switch (uriMatcher.match(uri)) {
        case CODE_RECORD:
            table = "tb_read_record";
            break;
        case CODE_TASK:
            table = "tb_task";
            break;
        case CODE_SERIAL:
            table = "tb_serial";
            break;
        case CODE_FONT_STYLE:
            table = "tb_font_style";
            break;
        }
        return table;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteOpenHelper返回一个可对数据库进行读写操作的对象。通过该对象可执行创建表、删除表、
        // 增、删、改、查操作。
        String table = getTableName(uri);
        // The database is opened before the table check, so even an unmatched URI can trigger
        // creation or upgrade of the file.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rowId = 0;
        if (table != null) {
            // The "_id" argument is the null-column hack: with empty values SQLite gets an
            // explicit NULL for _id, so the statement stays valid. insert returns -1 on failure,
            // which the check below logs.
            rowId = db.insert(table, "_id", values);
        }
        if (rowId < 0) {
            Logger.error("##############", "Failed to insert row into " + uri);
        }
        // No row URI is returned, so callers cannot learn the new _id from this call.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = getTableName(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        if (table != null) {
            // A null selection deletes every row of the table.
            count = db.delete(table, selection, selectionArgs);
        }
        if (count < 0) {
            Logger.error("##############", "Failed to delete row into " + uri);
        }
        return count;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        String table = getTableName(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor retCursor = null;
        if (table != null) {
            // No grouping or having is applied. The returned cursor is open, and the caller must
            // close it, as the DAOs do.
            retCursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        }
        return retCursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        String table = getTableName(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        if (table != null) {
            // The count is the number of rows changed, and it is 0 when no row matched.
            count = db.update(table, values, selection, selectionArgs);
        }
        if (count < 0) {
            Logger.error("##############", "Failed to update row into " + uri);
        }
        return count;
    }
}

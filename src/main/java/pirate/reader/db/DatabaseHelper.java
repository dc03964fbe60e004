/*
 * Builds and upgrades the SQLite schema behind WinkReaderProvider. The schema has four tables:
 * tb_read_record, tb_task, tb_serial and tb_font_style. It is stored at version 11 in the file
 * named by the public constructor. The Android helper calls onCreate the first time the file is
 * opened and onUpgrade when a stored file carries a lower version. onUpgrade alters or drops
 * tables for the old version and then reruns onCreate, whose IF NOT EXISTS clauses add back only
 * the tables that are absent.
 */
package pirate.reader.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper
{

    private DatabaseHelper(Context context, String name)
    {
        // Passes no cursor factory and schema version 11. Raising this number is what makes the
        // helper run onUpgrade on devices that already hold the file.
        super(context, name, null, 11);
    }

    public DatabaseHelper(Context context)
    {
        // The provider opens the database through this constructor, so it always works on this one
        // file.
        this(context, "pirate_wr_db");
    }

    @Override
    public final void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_read_record (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "name NVARCHAR,format INTEGER,encode NVARCHAR,path NVARCHAR,offset INTEGER,size INTEGER,"
                + "modified INTEGER,temp_modified INTEGER,word_number INTEGER)");
        // TaskDao reads these rows by position with a null projection, so this column order fixes
        // its indexes: _id 0, name 1, and so on up to original_url 11. Inserting a column in the
        // middle would shift every later index.
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_task (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "name NVARCHAR,author NVARCHAR,url NVARCHAR,format NVARCHAR,image NVARCHAR,status INTEGER,"
                + "file_size INTEGER,file_path NVARCHAR,pinyin NVARCHAR,create_time INTEGER,original_url NVARCHAR)");
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_serial (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "name NVARCHAR,thumb NVARCHAR,author NVARCHAR,source NVARCHAR,intro NVARCHAR,"
                + "last_read NVARCHAR,newest NVARCHAR,position INTEGER,content_url NVARCHAR,"
                + "content_begin_mark NVARCHAR,content_end_mark NVARCHAR,roll_begin_mark NVARCHAR,"
                + "roll_end_mark NVARCHAR,chapter_begin_mark NVARCHAR,chapter_end_mark NVARCHAR)");

        // FontStyleDao reads this table by position too, and its inserts leave _id to
        // AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_font_style (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "name NVARCHAR,file_path NVARCHAR,file_size INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Each branch brings one old version up to the current one. A version before 7 drops
        // tb_read_record and tb_task together with their rows.
        if (oldVersion == 7) {
            db.execSQL("DROP TABLE IF EXISTS tb_task");
            db.execSQL("ALTER TABLE tb_read_record ADD COLUMN word_number NVARCHAR");
        } else if (oldVersion == 8) {
            db.execSQL("ALTER TABLE tb_read_record ADD COLUMN word_number NVARCHAR");
            // ALTER TABLE appends at the end, so create_time and original_url land at positions 10
            // and 11, the same as in a freshly created tb_task.
            db.execSQL("ALTER TABLE tb_task ADD COLUMN create_time INTEGER");
            db.execSQL("ALTER TABLE tb_task ADD COLUMN original_url NVARCHAR");
        } else if (oldVersion == 9 || oldVersion == 10) {
            // 9 and 10: existing tables are kept unchanged
        } else {
            db.execSQL("DROP TABLE IF EXISTS tb_read_record");
            db.execSQL("DROP TABLE IF EXISTS tb_task");
        }
        // Because every CREATE uses IF NOT EXISTS, kept tables stay as they are and dropped ones
        // come back empty. For example, version 7 ends with a new tb_task that already has
        // create_time and original_url, plus tb_serial and tb_font_style if they were missing.
        onCreate(db);
    }
}

/*
 * Keeps download tasks in tb_task through the content resolver, converting between rows and
 * BookEntry objects. Queries use a null projection so fillEntry can read columns by position.
 * Updates and status lookups match rows by url, while image lookups, existence checks, path
 * queries and one delete variant match by file_path. Status codes 5 and 7 split the lists:
 * getActiveTasks returns rows holding either code, getTasks(true) returns rows holding 5, and
 * getTasks(false) returns rows holding neither. insertTask stamps the creation time itself instead
 * of taking it from the entry.
 */
package pirate.reader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pirate.reader.download.BookEntry;
import pirate.reader.log.Logger;

public final class TaskDao {

    private Context context;

    public TaskDao(Context context) {
        this.context = context;
    }

    /**
     * Positions follow tb_task's column order, 1 name through 11 original_url. _id at 0 is not
     * read, so a BookEntry built here carries no row id. getLong keeps millisecond timestamps that
     * would overflow an int.
     */
    private static void fillEntry(Cursor cursor, BookEntry item) {
        item.name = cursor.getString(1);
        item.author = cursor.getString(2);
        item.url = cursor.getString(3);
        item.format = cursor.getString(4);
        item.image = cursor.getString(5);
        item.status = cursor.getInt(6);
        item.fileSize = cursor.getInt(7);
        item.filePath = cursor.getString(8);
        item.pinyin = cursor.getString(9);
        item.createTime = cursor.getLong(10);
        item.originalUrl = cursor.getString(11);
    }

    /**
     * 从任务表中获取指定文件路径的封面地址
     * 
     * @param filePath
     * @return 封面地址
     */
    public final String getImageByFilePath(String filePath) {
        // With several tasks on one path, the lowest _id wins because of the sort. Column 5 is
        // image.
        String image = null;
        Cursor cursor = context.getContentResolver().query(TaskColumns.contentUri, null,
            "file_path=?", new String[] {
                filePath
            }, "_id");
        if ((null != cursor) && cursor.moveToFirst()) {
            image = cursor.getString(5);
        }
        if (null != cursor) {
            cursor.close();
        }
        return image;
    }

    /**
     * 从任务表中获取状态为 5 或 7 的任务
     * 
     * @return 任务列表
     */
    public final List getActiveTasks() {
        List list = new ArrayList();
        String[] args = {
                String.valueOf(5), String.valueOf(7)
        };
        Cursor cursor = context.getContentResolver().query(TaskColumns.contentUri, null,
            "status=? OR status=?", args,
            "_id DESC");
        if ((null != cursor) && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                BookEntry item = new BookEntry();
                list.add(item);
                fillEntry(cursor, item);
                // Only status 5 rows with a path get their stored size replaced by the current
                // length on disk. File.length() gives 0 for a missing file, and the int cast
                // truncates lengths of 2 GiB or more.
                if ((5 == item.status) && !TextUtils.isEmpty(item.filePath)) {
                    item.fileSize = (int) new File(item.filePath).length();
                }
                cursor.moveToNext();
            }
        }
        if (null != cursor) {
            cursor.close();
        }
        return list;
    }

    /**
     * 从任务表中获取已完成（状态为 5）的任务，或状态既非 5 也非 7 的任务
     * 
     * @param isCompletedTask
     * @return
     */
    public final List getTasks(boolean isCompletedTask) {
        List list = new ArrayList();
        String action = "status=?";
        String[] args = {
            String.valueOf(5)
        };
        // With false the filter becomes "neither 5 nor 7", the complement of getActiveTasks. Rows
        // whose status is NULL match no filter, since a SQL comparison with NULL is never true.
        if (!isCompletedTask) {
            action = "status!=? AND status!=?";
            args = new String[] {
                    String.valueOf(5), String.valueOf(7)
            };
        }
        Cursor cursor = context.getContentResolver().query(TaskColumns.contentUri, null, action, args,
            "_id DESC");
        if (cursor != null) {
            // On a fresh cursor, moveToNext steps onto the first row, so row 0 is included and an
            // empty result ends the loop at once.
            while (cursor.moveToNext()) {
                BookEntry item = new BookEntry();
                list.add(item);
                fillEntry(cursor, item);
                if (!isCompletedTask) {
                    Logger.error("*******", "fileSize:" + item.fileSize);
                }
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Inserts task item.
     * 
     * @param item book entry.
     */
    public final void insertTask(BookEntry item) {
        ContentValues values = new ContentValues();
        values.put("name", item.name);
        values.put("author", item.author);
        values.put("url", item.url);
        values.put("format", item.format);
        values.put("image", item.image);
        values.put("status", item.status);
        values.put("file_size", item.fileSize);
        values.put("file_path", item.filePath);
        values.put("pinyin", item.pinyin);
        // The creation time always comes from the clock at insert, not from the entry. status and
        // file_size are stored exactly as given.
        values.put("create_time", System.currentTimeMillis());
        values.put("original_url", item.originalUrl);
        context.getContentResolver().insert(TaskColumns.contentUri, values);
    }

    public final void updateTask(BookEntry item) {
        Logger.error("updateTaskItem", "status:" + item.status + ", fileSize:" + item.fileSize);
        ContentValues values = new ContentValues();
        values.put("status", item.status);
        // Status 2 also stores the resolved URL, path and size. Status 5 stores only the size. Any
        // other status changes just the status column.
        if (2 == item.status) {
            values.put("original_url", item.originalUrl);
            values.put("file_path", item.filePath);
            values.put("file_size", item.fileSize);
        } else {
            if (5 == item.status) {
                values.put("file_size", item.fileSize);
            }
        }
        // Every row sharing this url receives the same values, and an unknown url changes nothing.
        context.getContentResolver().update(TaskColumns.contentUri, values, "url=?",
            new String[] {
                item.url
            });
    }

    /**
     * Deletes the tasks with the given file path.
     * 
     * @param filePath file path.
     * @return whether any task was deleted.
     */
    public final boolean deleteByFilePath(String filePath) {
        return context.getContentResolver().delete(TaskColumns.contentUri,
            "file_path=?", new String[] {
                filePath
            }) > 0;
    }

    /**
     * Deletes the tasks with the given url.
     * 
     * @param url url
     * @return whether any task was deleted.
     */
    public final boolean deleteByUrl(String url) {
        return context.getContentResolver().delete(TaskColumns.contentUri, "url=?",
            new String[] {
                url
            }) > 0;
    }

    public final int getStatusByUrl(String url) {
        // Stays -1 when nothing matches or no cursor comes back. With several matches and no sort
        // order, whichever row the provider returns first decides.
        int status = -1;
        Cursor cursor = context.getContentResolver().query(TaskColumns.contentUri,
            new String[] {
                "status"
            }, "url=?", new String[] {
                url
            }, null);
        if ((null != cursor) && cursor.moveToFirst()) {
            status = cursor.getInt(0);
        }
        if (null != cursor) {
            cursor.close();
        }
        return status;
    }

    /**
     * The task whose file is at this path, or null.
     */
    public final BookEntry queryByPath(String filePath) {
        BookEntry item = null;
        Cursor cursor = context.getContentResolver().query(TaskColumns.contentUri, null,
            "file_path=?", new String[] {
                filePath
            }, "_id");
        // As in getImageByFilePath, the lowest _id wins when several rows share the path.
        if ((null != cursor) && cursor.moveToFirst()) {
            item = new BookEntry();
            fillEntry(cursor, item);
        }
        if (null != cursor) {
            cursor.close();
        }
        return item;
    }

    public final boolean existsByFilePath(String filePath) {
        boolean exists = false;
        Cursor cursor = context.getContentResolver().query(TaskColumns.contentUri, null,
            "file_path=?", new String[] {
                filePath
            }, "_id");
        // Runs the same query as queryByPath but only checks whether a first row exists.
        if ((null != cursor) && cursor.moveToFirst()) {
            exists = true;
        }
        if (null != cursor) {
            cursor.close();
        }
        return exists;
    }
}

/*
 * Keeps the resume log in the download_log table of the shared download database, with one row per
 * URL and thread. update only changes rows that save has already inserted, so for a given URL,
 * save must run before any update.
 */
package com.calberel.smy_basemodule.download.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calberel.smy_basemodule.download.DataBaseHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Resume log of the multi-thread downloader: for each URL, the bytes each thread (id 1..n) has
 * written into its block.
 */
public class DownloadLogDBUtils {

    private static final String TABLE = "download_log";

    /**
     * Run by DataBaseHelper.onCreate. There is no unique constraint, so saving the same URL twice
     * leaves two rows per thread, and getLogByUrl keeps whichever of them the cursor returns last.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, path TEXT, thread_id INTEGER, downloaded INTEGER)";

    /**
     * Every helper call goes through the singleton. After the first open, getWritableDatabase
     * hands back the already opened database.
     */
    private static SQLiteDatabase db(Context context) {
        return DataBaseHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Thread id to bytes written; empty when nothing is logged for the URL.
     */
    public static Map<Integer, Integer> getLogByUrl(Context context, String url) {
        Map<Integer, Integer> log = new HashMap<>();
        // try-with-resources closes the cursor even when a read throws. The url is bound as an
        // argument rather than concatenated into the SQL.
        try (Cursor cursor = db(context).rawQuery("SELECT thread_id, downloaded FROM " + TABLE + " WHERE url = ?",
                new String[]{url})) {
            while (cursor.moveToNext()) {
                log.put(cursor.getInt(0), cursor.getInt(1));
            }
        }
        return log;
    }

    public static void delete(Context context, String url) {
        db(context).delete(TABLE, "url = ?", new String[]{url});
    }

    public static void save(Context context, String url, String path, Map<Integer, Integer> data) {
        SQLiteDatabase db = db(context);
        // All thread rows are written in one transaction. If anything throws before
        // setTransactionSuccessful, endTransaction rolls back every insert.
        db.beginTransaction();
        try {
            for (Map.Entry<Integer, Integer> entry : data.entrySet()) {
                ContentValues values = new ContentValues();
                values.put("url", url);
                values.put("path", path);
                values.put("thread_id", entry.getKey());
                values.put("downloaded", entry.getValue());
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets the thread's byte count and path. If no row matches both url and threadId, nothing is
     * written and no row is added.
     */
    public static void update(Context context, String url, String path, int threadId, int pos) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("downloaded", pos);
        db(context).update(TABLE, values, "url = ? AND thread_id = ?", new String[]{url, String.valueOf(threadId)});
    }
}

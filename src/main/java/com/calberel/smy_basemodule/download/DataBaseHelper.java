/*
 * Opens the SQLite file download.db at version 1 through OrmLite and creates its tables on the
 * first open. A single process-wide instance is shared by all callers; DownloadLogDBUtils takes
 * its writable database from this instance.
 */
package com.calberel.smy_basemodule.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calberel.smy_basemodule.download.bean.FmAlbumDBean;
import com.calberel.smy_basemodule.download.bean.FmListenDBean;
import com.calberel.smy_basemodule.download.bean.ScenicZipInfo;
import com.calberel.smy_basemodule.download.database.DownloadLogDBUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The download database: the download records (scenicZip), the FM album and listen rows, and the
 * per-thread resume log of the multi-thread downloader.
 */
public class DataBaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "download.db";
    private static final int DB_VERSION = 1;

    /**
     * Created lazily in getInstance and guarded by the class lock, because getInstance is static
     * synchronized.
     */
    private static DataBaseHelper instance;

    private DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DataBaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the long-lived singleton
            // holds no Activity. Only the first caller's context is ever used.
            instance = new DataBaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // OrmLite derives three tables from the bean classes. The resume log has no bean, so
            // its table is created from raw SQL.
            TableUtils.createTable(connectionSource, ScenicZipInfo.class);
            TableUtils.createTable(connectionSource, FmAlbumDBean.class);
            TableUtils.createTable(connectionSource, FmListenDBean.class);
            database.execSQL(DownloadLogDBUtils.CREATE_TABLE);
        } catch (SQLException e) {
            // onCreate cannot declare SQLException, so a failed create is rethrown unchecked and
            // opening the database fails.
            throw new RuntimeException(e);
        }
    }

    /**
     * There is only version 1 so far.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}

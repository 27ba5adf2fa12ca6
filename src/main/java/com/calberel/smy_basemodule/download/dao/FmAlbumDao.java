/*
 * Keeps one row of FM download statistics per album in a local ORMLite table, matched by the
 * albumId column rather than the generated primary key. A lazily built singleton wraps the table's
 * Dao, and queryByAlbumId is the lookup that add, deleteAlbum and updateDownloadedInfo all rely
 * on. updateDownloadedInfo gets an album's files from ScenicZipDao, totals their count and
 * megabytes, then inserts or updates the row. deleteAlbum and updateDownloadedInfo do their work
 * on a newly started thread, so they return before the table changes.
 */
package com.calberel.smy_basemodule.download.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.download.DataBaseHelper;
import com.calberel.smy_basemodule.download.bean.FmAlbumDBean;
import com.calberel.smy_basemodule.download.bean.ScenicZipInfo;
import com.calberel.smy_basemodule.utils.DataUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FmAlbumDao {

    private Dao<FmAlbumDBean, Integer> fmAlbumDBeenDao;
    /**
     * Single shared instance; it is volatile so the double-checked locking in getInstance hands
     * other threads a fully built object.
     */
    private static volatile FmAlbumDao fmAlbumDao;

    private FmAlbumDao(Context context) {
        try {
            // If getDao throws, the stack trace is printed and the field is left unset.
            fmAlbumDBeenDao = DataBaseHelper.getInstance(context).getDao(FmAlbumDBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static FmAlbumDao getInstance() {
        if (fmAlbumDao == null) {
            synchronized (FmAlbumDao.class) {
                if (fmAlbumDao == null) {
                    // Built from the application context, so the singleton never keeps a caller's
                    // short-lived context.
                    fmAlbumDao = new FmAlbumDao(BaseApplication.app.getApplicationContext());
                }
            }
        }
        return fmAlbumDao;
    }


    /**
     * 新增专辑信息（已存在则忽略）
     */
    public synchronized void add(FmAlbumDBean dBean) {
        try {
            Gson gson = new Gson();
            String self_string = "Gwpolbdd==" + gson.toJson(dBean);
            // Existence is judged by albumId, not by the primary key, so a second add for the same
            // album is ignored and the first row's cdate is kept.
            FmAlbumDBean bean = queryByAlbumId(dBean.getAlbumId());
            if(bean == null){
                dBean.setCdate(System.currentTimeMillis());
                fmAlbumDBeenDao.create(dBean);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public synchronized void deleteAlbum(final int albumId) {
        // Runs on a new thread, so this method's lock is released as soon as the thread starts and
        // the row may still exist when the call returns; the inner query takes the lock again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FmAlbumDBean dBean = queryByAlbumId(albumId);
                    if(dBean !=null){
                        // Deletes by the generated id of the first row matching albumId, so only
                        // that one row is removed.
                        fmAlbumDBeenDao.deleteById(dBean.getId());
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    public synchronized List<FmAlbumDBean> query() {
        try {
            return fmAlbumDBeenDao.queryForAll();
        } catch (SQLException e) {

            e.printStackTrace();
            // On failure an empty list is returned, so callers get an empty list instead of null.
            return new ArrayList<FmAlbumDBean>();
        }
    }


    /**
     * 根据专辑id查询已下载的专辑信息
     */
    public synchronized FmAlbumDBean queryByAlbumId(int albumId) {
        try {
            QueryBuilder<FmAlbumDBean, Integer> db = fmAlbumDBeenDao.queryBuilder();
            Where<FmAlbumDBean, Integer> where = db.where();
            where.eq("albumId", albumId);
            // Gives the first matching row, or null both when no row matches and when the query
            // fails.
            FmAlbumDBean bean = where.queryForFirst();
            return bean;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 更新albumId相关的专辑下载数据
     */
    public synchronized void updateDownloadedInfo(final int albumId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fetches this album's fm files through ScenicZipDao; an empty result gives a
                    // count of 0 and a size of 0 MB.
                    List<ScenicZipInfo> downloadItem = ScenicZipDao.getInstance().queryFileAlbumNoListen("fm", 5, albumId);
                    float downloadMb = 0;
                    for(ScenicZipInfo info : downloadItem){
                        // Each file length is turned into megabytes as text by DataUtil.bToMb and
                        // parsed back, so two files that each give 1.5 sum to 3.0 before
                        // roundFloat is applied.
                        downloadMb = downloadMb + Float.parseFloat(DataUtil.bToMb(info.getOriginalFileLength(), ""));
                    }

                    FmAlbumDBean queryBean = queryByAlbumId(albumId);
                    // With no row yet, a new one holding only the count, size and albumId goes
                    // through add, which also stamps cdate.
                    if(queryBean== null ){
                        FmAlbumDBean dBean = new FmAlbumDBean();
                        dBean.setDownloadedNum(downloadItem.size());
                        dBean.setDownloadedMb(DataUtil.roundFloat(downloadMb));
                        dBean.setAlbumId(albumId);
                        add(dBean);
                    } else {
                        Gson gson = new Gson();
                        String self_string = "gwogwoinfia==" + gson.toJson(queryBean);
                        // Otherwise only downloadedNum and downloadedMb are overwritten on every
                        // row with this albumId, leaving cdate and the other columns unchanged.
                        UpdateBuilder<FmAlbumDBean, Integer> builder = fmAlbumDBeenDao.updateBuilder();
                        builder.where().eq("albumId", albumId);
                        builder.updateColumnValue("downloadedNum", downloadItem.size());
                        builder.updateColumnValue("downloadedMb", DataUtil.roundFloat(downloadMb));
                        builder.update();
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}

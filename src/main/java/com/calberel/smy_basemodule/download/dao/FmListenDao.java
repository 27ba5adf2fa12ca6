/*
 * Keeps one row of FM listen download statistics per listenId in a local ORMLite table, using the
 * same scheme as the album table. A lazily built singleton holds the Dao, and queryByListenId, a
 * string-keyed lookup, decides whether add inserts and which row deleteListen removes.
 * updateDownloadedInfo asks ScenicZipDao for the files of one listen item, sums their count and
 * megabytes, and writes them into a new or existing row. Deleting and updating run on their own
 * started threads and finish after the call returns.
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
import com.calberel.smy_basemodule.download.bean.FmListenDBean;
import com.calberel.smy_basemodule.download.bean.ScenicZipInfo;
import com.calberel.smy_basemodule.utils.DataUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FmListenDao {

    private Dao<FmListenDBean, Integer> fmListenDBeenDao;
    /**
     * Volatile so the double-checked creation in getInstance is seen complete by every thread.
     */
    private static volatile FmListenDao fmListenDao;

    private FmListenDao(Context context) {
        try {
            // A failing getDao only prints its stack trace, leaving the field unset.
            fmListenDBeenDao = DataBaseHelper.getInstance(context).getDao(FmListenDBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static FmListenDao getInstance() {
        if (fmListenDao == null) {
            // Locks the FmAlbumDao class object, so creating this singleton is serialized with
            // creating FmAlbumDao's.
            synchronized (FmAlbumDao.class) {
                if (fmListenDao == null) {
                    fmListenDao = new FmListenDao(BaseApplication.app.getApplicationContext());
                }
            }
        }
        return fmListenDao;
    }


    /**
     * 新增收听信息（已存在则忽略）
     */
    public synchronized void add(FmListenDBean dBean) {
        try {
            Gson gson = new Gson();
            String self_string = "Gwpolbdd==" + gson.toJson(dBean);
            // A row with the same listenId blocks the insert, so repeated adds keep the original
            // row and its cdate.
            FmListenDBean bean = queryByListenId(dBean.getListenId());
            if(bean == null){
                dBean.setCdate(System.currentTimeMillis());
                fmListenDBeenDao.create(dBean);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public synchronized void deleteListen(final String listenId) {
        // The body runs on a new thread after this synchronized method has already returned;
        // queryByListenId locks the instance again inside it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FmListenDBean dBean = queryByListenId(listenId);
                    if(dBean !=null){
                        // Removes by primary key the first row found for listenId.
                        fmListenDBeenDao.deleteById(dBean.getId());
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    public synchronized List<FmListenDBean> query() {
        try {
            return fmListenDBeenDao.queryForAll();
        } catch (SQLException e) {

            e.printStackTrace();
            // Returns an empty list when the query throws, never null.
            return new ArrayList<FmListenDBean>();
        }
    }


    /**
     * 根据listenId查询已下载的收听信息
     */
    public synchronized FmListenDBean queryByListenId(String listenId) {
        try {
            QueryBuilder<FmListenDBean, Integer> db = fmListenDBeenDao.queryBuilder();
            Where<FmListenDBean, Integer> where = db.where();
            where.eq("listenId", listenId);
            // Null means either no matching row or a failed query; callers cannot tell the two
            // apart.
            FmListenDBean bean = where.queryForFirst();
            return bean;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 更新listenId相关的下载数据
     */
    public synchronized void updateDownloadedInfo(final String listenId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fetches the fm files for this listenId from ScenicZipDao; with none found,
                    // the count and size written are both zero.
                    List<ScenicZipInfo> downloadItem = ScenicZipDao.getInstance().queryFileListen("fm", 5, listenId);
                    float downloadMb = 0;
                    for(ScenicZipInfo info : downloadItem){
                        // Sizes are summed in megabytes parsed from DataUtil.bToMb's text, e.g.
                        // 0.5 and 2.0 give 2.5, and rounded by roundFloat only when stored.
                        downloadMb = downloadMb + Float.parseFloat(DataUtil.bToMb(info.getOriginalFileLength(), ""));
                    }

                    FmListenDBean queryBean = queryByListenId(listenId);
                    // A missing row is created through add with only count, size and listenId set;
                    // add fills in cdate.
                    if(queryBean== null ){
                        FmListenDBean dBean = new FmListenDBean();
                        dBean.setDownloadedNum(downloadItem.size());
                        dBean.setDownloadedMb(DataUtil.roundFloat(downloadMb));
                        dBean.setListenId(listenId);
                        add(dBean);
                    } else {
                        // An existing row has just its two download columns rewritten, for every
                        // row that matches listenId.
                        UpdateBuilder<FmListenDBean, Integer> builder = fmListenDBeenDao.updateBuilder();
                        builder.where().eq("listenId", listenId);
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

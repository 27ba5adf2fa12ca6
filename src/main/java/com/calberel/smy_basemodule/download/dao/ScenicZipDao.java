/*
 * Stores and updates ScenicZipInfo download records through one ORMLite Dao, picking rows by
 * fileType together with scenicId, fileId, parentId or listenId. Most public methods start a new
 * Thread that calls a matching helper and then, where a callback is given, report through one of
 * the nested interfaces, so those callbacks run off the caller's thread. One lazily created
 * instance holds the only Dao and serves every caller. startNextFileTask reads a waiting row and
 * places a DownloadFileTask in SmdownloadService's shared field, which ties the stored records to
 * the download that is running. SQLExceptions are printed and swallowed, and reads then return
 * null or an empty list depending on the method.
 */
package com.calberel.smy_basemodule.download.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.download.DataBaseHelper;
import com.calberel.smy_basemodule.download.DownloadFileTask;
import com.calberel.smy_basemodule.download.SmdownloadService;
import com.calberel.smy_basemodule.download.bean.ScenicZipInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every query, update and delete below is built from the single Dao kept in scenicDao, keyed by
 * the Integer primary id of ScenicZipInfo.
 */
public class ScenicZipDao {
    /**
     * Set once in the constructor. It stays null if getDao throws, because the exception is only
     * printed.
     */
    private Dao<ScenicZipInfo, Integer> scenicDao;

    /**
     * Private, so instances come only through getInstance, which passes the application context.
     */
    private ScenicZipDao(Context context) {
        try {
            scenicDao = DataBaseHelper.getInstance(context).getDao(ScenicZipInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    private static ScenicZipDao scenicZipDao = null;
    /**
     * The instance is created on first use from BaseApplication.app, so that field must already be
     * set by the first call. Later calls return the same object.
     */
    public static ScenicZipDao getInstance() {
        if (scenicZipDao == null){
            scenicZipDao = new ScenicZipDao(BaseApplication.app.getApplicationContext());
        }
        return scenicZipDao;
    }
    /**
     * Returns at once and gives no callback, so a caller can't tell when, or whether, the row has
     * been inserted.
     */
    public void add(final ScenicZipInfo scenicZip) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                addPrivate(scenicZip);
            }
        }).start();
    }
    /**
     * create inserts a new row. A failed insert is printed and otherwise ignored.
     */
    private void addPrivate(ScenicZipInfo scenicZip) {
        try {
            String logMessage = "gadodos=="+new Gson().toJson(scenicZip);
            scenicDao.create(scenicZip);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * A bulk delete on a background thread with no completion signal.
     */
    public void delete(final String fileType, final List<Integer> scenicId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                deletePrivate(fileType,scenicId);
            }
        }).start();
    }

    /**
     * For "scenic" the ids are matched against scenicId. Every other fileType matches them against
     * fileId. Example: ("fm", [4, 7]) deletes rows where fileType is fm and fileId is 4 or 7.
     * fileType must be non-null because equals is called on it.
     */
    public void deletePrivate(String fileType, List<Integer> scenicId) {
        if (fileType.equals("scenic")){
            try {
                DeleteBuilder<ScenicZipInfo, Integer> deleteBuilder = scenicDao.deleteBuilder();
                Where<ScenicZipInfo, Integer> where = deleteBuilder.where();
                where.eq("fileType",fileType);
                where.and();
                where.in("scenicId",scenicId);
                deleteBuilder.delete();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return;
        }
        try {
            DeleteBuilder<ScenicZipInfo, Integer> deleteBuilder = scenicDao.deleteBuilder();
            Where<ScenicZipInfo, Integer> where = deleteBuilder.where();
            where.eq("fileType",fileType);
            where.and();
            where.in("fileId",scenicId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback runs on the worker thread once the delete attempt ends. It also runs when the
     * delete failed, because deletePrivate only prints the SQLException.
     */
    public void delete(final String fileType, final int scenicId, final IDelete iDelete) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                deletePrivate(fileType,scenicId);
                if (iDelete != null){
                    iDelete.onSuccess();
                }
            }
        }).start();
    }

    /**
     * Finds the row with the same rules as queryByFileIdPrivate and then deletes it by primary id.
     * At most one row is removed even when several match, and nothing happens when none matches.
     */
    public void deletePrivate(String fileType, int scenicId) {
        try {
            ScenicZipInfo scenicZipInfo = queryByFileIdPrivate(fileType,scenicId);
            if (scenicZipInfo != null){
                String logMessage = "dedldla=="+scenicZipInfo.getFileId()+"#"+scenicZipInfo.getDownloadStatus();
                scenicDao.deleteById(scenicZipInfo.getId());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs deleteAlbumPrivate on a new thread with no callback.
     */
    public void deleteAlbum(final int parentId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                deleteAlbumPrivate(parentId);
            }
        }).start();
    }
    /**
     * Runs deleteListenPrivate on a new thread with no callback.
     */
    public void deleteListen(final String listenId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                deleteListenPrivate(listenId);
            }
        }).start();
    }

    /**
     * Removes only fm rows of this parentId whose listenId is null. Rows that carry a listenId are
     * kept, so entries filed under a listen survive an album delete.
     */
    private void deleteAlbumPrivate(int parentId) {
        try {
            DeleteBuilder<ScenicZipInfo, Integer> deleteBuilder = scenicDao.deleteBuilder();
            Where<ScenicZipInfo,Integer> where = deleteBuilder.where();
            where.eq("fileType", "fm");
            where.and();
            where.eq("parentId", parentId);
            where.and();
            where.isNull("listenId");
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Removes every fm row bound to this listenId, whatever its parentId or status.
     */
    private void deleteListenPrivate(String listenId) {
        try {
            DeleteBuilder<ScenicZipInfo, Integer> deleteBuilder = scenicDao.deleteBuilder();
            Where<ScenicZipInfo,Integer> where = deleteBuilder.where();
            where.eq("fileType", "fm");
            where.and();
            where.eq("listenId", listenId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs on the caller's thread and handles three fileType cases. The empty string returns every
     * row in the table, "scenic" filters by scenicId and "fm" filters by fileId. Any other type
     * gives a new empty list. If queryForAll throws, control moves to the later checks, none of
     * which match "", and ends at the empty list.
     */
    public List<ScenicZipInfo> queryPrivate(String fileType,List<Integer> scenicId){
        if (fileType.equals("")){
            try {

                return scenicDao.queryForAll();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (fileType.equals("scenic")) {
            try {
                Where<ScenicZipInfo, Integer> where = scenicDao.queryBuilder().where();
                where.eq("fileType", fileType);
                where.and();
                where.in("scenicId", scenicId);
                return where.query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (fileType.equals("fm")) {
            try {
                Where<ScenicZipInfo, Integer> where = scenicDao.queryBuilder().where();
                where.eq("fileType", fileType);
                where.and();
                where.in("fileId", scenicId);
                return where.query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }
    /**
     * The callback gets the row, or null, on the new thread. It must be non-null because it is
     * called without a check.
     */
    public void queryByFileId(final String fileType, final int scenicId, final IGetScenicZipInfo iGetScenicZipInfo){
        new Thread(new Runnable() {
            @Override
            public void run() {
                iGetScenicZipInfo.onSuccess(queryByFileIdPrivate(fileType,scenicId));
            }
        }).start();
    }
    /**
     * The lookup depends on fileType. "scenic" matches scenicId alone and "kudan" matches fileId
     * alone; neither checks fileType, so a row of another type with the same id can be returned.
     * Every other type must match both fileType and fileId. queryForFirst gives null when no row
     * matches.
     */
    public ScenicZipInfo queryByFileIdPrivate(String fileType,int scenicId){
        if (fileType.equals("scenic")) {
            try {
                Where<ScenicZipInfo, Integer> where = scenicDao.queryBuilder().where();
                where.eq("scenicId", scenicId);
                return where.queryForFirst();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;
        }
        if (fileType.equals("kudan")) {
            try {
                Where<ScenicZipInfo, Integer> where = scenicDao.queryBuilder().where();
                where.eq("fileId", scenicId);
                return where.queryForFirst();
            } catch (SQLException e) {
                e.printStackTrace();
                return null;
            }
        }
        try {

            String logMessage = "Gwogqoasdf=="+fileType+"###"+scenicId;
            Where<ScenicZipInfo, Integer> where = scenicDao.queryBuilder().where();
            where.eq("fileType",fileType);
            where.and();
            where.eq("fileId", scenicId);
            return where.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The callback must be non-null. It receives whatever queryFilePrivate returns, which is null
     * when the query failed.
     */
    public void queryFile(final String fileType, final IGetScenicZipInfos iGetScenicZipInfos){
        new Thread(new Runnable() {
            @Override
            public void run() {
                iGetScenicZipInfos.onSuccess(queryFilePrivate(fileType));
            }
        }).start();
    }
    /**
     * For "scenic", rows with an empty fileType are included as well, so records stored without a
     * type are listed with the scenic ones. On SQLException this returns null, while the album
     * queries below return an empty list.
     */
    private List<ScenicZipInfo> queryFilePrivate(String fileType){
        if (fileType.equals("scenic")){
            try {
                Where<ScenicZipInfo, Integer> where = scenicDao.queryBuilder().where();
                where.eq("fileType", fileType);
                where.or();
                where.eq("fileType","");
                return where.query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;
        }
        try {
            Where<ScenicZipInfo, Integer> where = scenicDao.queryBuilder().where();
            where.eq("fileType", fileType);
            return where.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Runs on the caller's thread. Returns rows of one type, status and parentId sorted by
     * ascending idx, or an empty list on failure.
     */
    public List<ScenicZipInfo> queryFileAlbum(final String fileType, final int downloadStatus, int parentId){
        try {
            QueryBuilder<ScenicZipInfo, Integer> queryBuilder = scenicDao.queryBuilder();
            queryBuilder.orderBy("idx", true);
            Where<ScenicZipInfo, Integer> where = queryBuilder.where();
            where.eq("fileType",fileType);
            where.and();
            where.eq("downloadStatus", downloadStatus);
            where.and();
            where.eq("parentId", parentId);
            List<ScenicZipInfo> scenicZipInfos = where.query();
            String logMessage = "gwoahhks==222=="+parentId+"###"+new Gson().toJson(scenicZipInfos);
            return scenicZipInfos;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    /**
     * Same filter as queryFileAlbum plus a null listenId. These are exactly the rows
     * deleteAlbumPrivate removes for that parentId.
     */
    public List<ScenicZipInfo> queryFileAlbumNoListen(final String fileType, final int downloadStatus, int parentId){
        try {
            QueryBuilder<ScenicZipInfo, Integer> queryBuilder = scenicDao.queryBuilder();
            queryBuilder.orderBy("idx", true);
            Where<ScenicZipInfo, Integer> where = queryBuilder.where();
            where.eq("fileType",fileType);
            where.and();
            where.eq("downloadStatus", downloadStatus);
            where.and();
            where.eq("parentId", parentId);
            where.and();
            where.isNull("listenId");
            List<ScenicZipInfo> scenicZipInfos = where.query();
            String logMessage = "gwoahhks==222=="+parentId+"###"+new Gson().toJson(scenicZipInfos);
            return scenicZipInfos;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    /**
     * Selects by listenId instead of parentId, again sorted by ascending idx. parentId is not
     * checked, so the rows may span albums.
     */
    public List<ScenicZipInfo> queryFileListen(final String fileType, final int downloadStatus, String listenId){
        try {
            QueryBuilder<ScenicZipInfo, Integer> queryBuilder = scenicDao.queryBuilder();
            queryBuilder.orderBy("idx", true);
            Where<ScenicZipInfo, Integer> where = queryBuilder.where();
            where.eq("fileType",fileType);
            where.and();
            where.eq("downloadStatus", downloadStatus);
            where.and();
            where.eq("listenId", listenId);
            List<ScenicZipInfo> scenicZipInfos = where.query();
            String logMessage = "gwoahhks==222=="+listenId+"###"+new Gson().toJson(scenicZipInfos);
            return scenicZipInfos;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    /**
     * Only status 12 runs a query, and that query filters on fileType alone, not on
     * downloadStatus. For any other status, or when the query fails, the callback is never called.
     */
    public void queryFileByStatus(final String fileType, final int status, final IGetScenicZipInfos iGetScenicZipInfos){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (status == 12){
                    try {
                        Where<ScenicZipInfo, Integer> where = scenicDao.queryBuilder().where();
                        where.eq("fileType", fileType);
                        List<ScenicZipInfo> query = where.query();
                        iGetScenicZipInfos.onSuccess(query);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Takes the first row of fileType at the given downloadStatus and, if no task is held, starts
     * one for that row's folder and url. If a task is already running, the row is left as it is
     * and is started only by a later call made after the field is cleared.
     */
    public void startNextFileTask(final String fileType,final int status) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Where<ScenicZipInfo, Integer> where = scenicDao.queryBuilder().where();
                    where.eq("fileType", fileType);
                    where.and();
                    where.eq("downloadStatus" , status);
                    ScenicZipInfo scenicZipInfo = where.queryForFirst();
                    String logMessage = "gowoggwzziniz=="+new Gson().toJson(scenicZipInfo);
                    // Nothing is waiting at this status, so no task is started.
                    if (scenicZipInfo == null){
                        return;
                    }
                    // Only one DownloadFileTask runs at a time. Another task is started only after
                    // the running one has been cleared from this field; the class lock makes the
                    // check and the start one step.
                    synchronized (SmdownloadService.class) {
                        if (SmdownloadService.downloadFileTask   == null) {
                            SmdownloadService.downloadFileTask = new DownloadFileTask(BaseApplication.app.getApplicationContext(), scenicZipInfo.getFolder(), scenicZipInfo.getUrl());
                            SmdownloadService.downloadFileTask.setScenicZipInfo(scenicZipInfo);
                            SmdownloadService.downloadFileTask.execute();
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Each call starts its own thread. The synchronized helper lets only one of them write at a
     * time on this instance.
     */
    public void updateFileProgress(final String fileType, final int fileId, final double progress) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                updateFileProgressPrivate(fileType, fileId, progress);
            }
        }).start();
    }
    /**
     * For "scenic", loadedFileLength is derived from the stored originalFileLength, with progress
     * read as a percentage. Example: progress 50 and originalFileLength 2000 give a fraction of
     * 0.5, so 1000 is written. When no row is found, loadedFileLength stays 0 and the update
     * matches no scenicId. Other types only have progress written, matched by fileType and fileId.
     */
    private synchronized void updateFileProgressPrivate(String fileType, int fileId, double progress){
        if (fileType.equals("scenic")) {
            try {
                // getInstance returns this same singleton, so the lookup uses the same Dao.
                ScenicZipInfo scenicZipInfo = ScenicZipDao.getInstance().queryByFileIdPrivate(fileType,fileId);
                float fraction = (float) (progress / 100);
                float loadedFileLength = 0;
                if (scenicZipInfo != null) {
                    loadedFileLength = scenicZipInfo.getOriginalFileLength()*fraction;
                }
                String logMessage = "Gasodlkkd=="+loadedFileLength+"###"+progress;
                UpdateBuilder<ScenicZipInfo, Integer> updateBuilder = scenicDao.updateBuilder();
                updateBuilder.where().eq("scenicId", fileId);
                updateBuilder.updateColumnValue("loadedFileLength", loadedFileLength);
                updateBuilder.updateColumnValue("progress", progress);
                updateBuilder.update();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return;
        }
        try {
            UpdateBuilder<ScenicZipInfo, Integer> updateBuilder = scenicDao.updateBuilder();
            Where<ScenicZipInfo, Integer> where = updateBuilder.where();
            where.eq("fileType", fileType);
            where.and();
            where.eq("fileId", fileId);
            updateBuilder.updateColumnValue("progress", progress);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs startAllFmAudioPrivate on a new thread.
     */
    public void startAllFmAudio(final IUpdateFileStatus iUpdateFileStatus) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                startAllFmAudioPrivate(iUpdateFileStatus);
            }
        }).start();
    }

    /**
     * One UPDATE moves every fm row at status 3 to status 2. The callback runs only when no
     * SQLException was thrown.
     */
    private void startAllFmAudioPrivate(IUpdateFileStatus iUpdateFileStatus) {
        try {
            UpdateBuilder<ScenicZipInfo, Integer> updateBuilder = scenicDao.updateBuilder();
            Where<ScenicZipInfo, Integer> where = updateBuilder.where();
            where.eq("fileType", "fm");
            where.and();
            where.eq("downloadStatus", 3);
            updateBuilder.updateColumnValue("downloadStatus", 2);
            updateBuilder.update();
            if (iUpdateFileStatus != null) {
                iUpdateFileStatus.onSuccess();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs deleteAllFmAudioPrivate on a new thread.
     */
    public void deleteAllFmAudio(final IUpdateFileStatus iUpdateFileStatus) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                deleteAllFmAudioPrivate(iUpdateFileStatus);
            }
        }).start();
    }

    /**
     * Deletes all fm rows except those at status 5, which are kept. The callback runs only after
     * the delete succeeds.
     */
    private void deleteAllFmAudioPrivate(IUpdateFileStatus iUpdateFileStatus) {
        try {
            DeleteBuilder<ScenicZipInfo, Integer> deleteBuilder = scenicDao.deleteBuilder();
            Where<ScenicZipInfo, Integer> where = deleteBuilder.where();
            where.eq("fileType", "fm");
            where.and();
            where.ne("downloadStatus", 5);
            deleteBuilder.delete();
            if (iUpdateFileStatus != null) {
                iUpdateFileStatus.onSuccess();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs pauseAllFmAudioPrivate on a new thread.
     */
    public void pauseAllFmAudio(final IUpdateFileStatus iUpdateFileStatus) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                pauseAllFmAudioPrivate(iUpdateFileStatus);
            }
        }).start();
    }

    /**
     * The reverse of startAllFmAudioPrivate: every fm row at status 2 moves to 3. The callback
     * runs only on success.
     */
    private void pauseAllFmAudioPrivate(IUpdateFileStatus iUpdateFileStatus) {
        try {
            UpdateBuilder<ScenicZipInfo, Integer> updateBuilder = scenicDao.updateBuilder();
            Where<ScenicZipInfo, Integer> where = updateBuilder.where();
            where.eq("fileType", "fm");
            where.and();
            where.eq("downloadStatus", 2);
            updateBuilder.updateColumnValue("downloadStatus", 3);
            updateBuilder.update();
            if (iUpdateFileStatus != null) {
                iUpdateFileStatus.onSuccess();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback runs after the attempt whether or not it succeeded, because updateStatusPrivate
     * prints and swallows SQLExceptions.
     */
    public void updateStatus(final String fileType, final int fileId, final int status, final IUpdateFileStatus iUpdateFileStatus) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                updateStatusPrivate(fileType, fileId, status);
                if (iUpdateFileStatus != null){
                    iUpdateFileStatus.onSuccess();
                }
            }
        }).start();
    }

    /**
     * There are three branches. "scenic" matches scenicId alone. "kudan" matches kudan rows by
     * fileId. Any other fileType reaches the last branch, which always updates fm rows whatever
     * type was passed.
     */
    public void updateStatusPrivate(String fileType,int fileId, int status) {
        if (fileType.equals("scenic")) {
            //景区
            try {
                UpdateBuilder<ScenicZipInfo, Integer> updateBuilder = scenicDao.updateBuilder();
                updateBuilder.where().eq("scenicId", fileId);
                updateBuilder.updateColumnValue("downloadStatus", status);
                updateBuilder.update();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return;
        }
        if (fileType.equals("kudan")) {
            //Kudan
            try {
                UpdateBuilder<ScenicZipInfo, Integer> updateBuilder = scenicDao.updateBuilder();
                Where<ScenicZipInfo, Integer> where = updateBuilder.where();
                where.eq("fileType", "kudan");
                where.and();
                where.eq("fileId",fileId);
                updateBuilder.updateColumnValue("downloadStatus", status);
                updateBuilder.update();
                String logMessage = ""+status;
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return;
        }
        //讲解
        String logBefore = "gwouuupbbkd==111=="+status;
        try {
            UpdateBuilder<ScenicZipInfo, Integer> updateBuilder = scenicDao.updateBuilder();
            // fileId 0 selects every fm row whose status is not 5, the same set
            // deleteAllFmAudioPrivate removes. Example: updateStatusPrivate("fm", 0, 3) sets all
            // of them to 3, and rows at 5 keep their status.
            if (fileId == 0) {
                Where<ScenicZipInfo, Integer> where = updateBuilder.where();
                where.eq("fileType", "fm");
                where.and();
                where.ne("downloadStatus", 5);
            } else {
                Where<ScenicZipInfo, Integer> where = updateBuilder.where();
                where.eq("fileType", "fm");
                where.and();
                where.eq("fileId", fileId);
            }
            // The column value is set after the where clause has been built on the same builder,
            // so one UPDATE statement applies to every matched row.
            updateBuilder.updateColumnValue("downloadStatus", status);
            updateBuilder.update();
            String logAfter = "gwouuupbbkd==222=="+status;
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on the worker thread after a single-record delete attempt.
     */
    public interface IDelete{
        void onSuccess();
    }
    /**
     * Receives a list that may be null when it comes from queryFile.
     */
    public interface IGetScenicZipInfos {
        void onSuccess(List<ScenicZipInfo> scenicZipInfos);
    }

    /**
     * Called after bulk or single status updates and fm deletes, always on the worker thread.
     */
    public interface IUpdateFileStatus {
        void onSuccess();
    }

    /**
     * Receives the looked-up row, or null when nothing matched or the query failed.
     */
    public interface IGetScenicZipInfo{
        void onSuccess(ScenicZipInfo scenicZipInfo);
    }
}

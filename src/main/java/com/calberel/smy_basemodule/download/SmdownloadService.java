/*
 * Runs scenic zip and AR file downloads as DownloadTask jobs on a three-thread pool, keeping the
 * ScenicZipDao row of each file in step. Tasks are kept in static maps keyed by scenic id or file
 * id. downloadScenicZip and downloadARFile look up the stored row, replace it when the version
 * changed, and then start a new task or rerun an idle one. pause, pauseAR and cancel take tasks
 * out of the maps; cancel also deletes files and rows and then posts a delete event through
 * EventBus. The maps and downloadFileTask are static and shared by every instance, but each
 * instance has its own executor.
 */
package com.calberel.smy_basemodule.download;

import android.content.Context;
import android.os.AsyncTask;

import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.download.bean.ScenicZip;
import com.calberel.smy_basemodule.download.bean.ScenicZipInfo;
import com.calberel.smy_basemodule.download.dao.ScenicZipDao;
import com.calberel.smy_basemodule.model.download.DownloadEvent;
import com.calberel.smy_basemodule.utils.FileUtil;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class SmdownloadService {

    /**
     * Scenic tasks keyed by scenic id. An entry means downloadScenicZip will rerun that task
     * instead of reading the DAO; pause and cancel remove entries.
     */
    public static Map<Integer, DownloadTask> mDownloaderMap = new LinkedHashMap<>();

    /**
     * Keyed by scenic id as a string. isDownloading is true while it has entries, and
     * downloadScenicZip removes the id being started.
     */
    public static Map<String, DownloadTask> autoPauseDownloaderMap = new LinkedHashMap<>();

    /**
     * AR counterpart of mDownloaderMap, keyed by file id.
     */
    public static Map<Integer, DownloadTask> ar_mDownloaderMap = new LinkedHashMap<>();

    public static Map<String, DownloadTask> ar_autoPauseDownloaderMap = new LinkedHashMap<>();


    /**
     * At most one exists at a time here: status 2 creates it only when null, and statuses 3 and 4
     * clear it.
     */
    public static DownloadFileTask downloadFileTask;

    private ExecutorService mExecutorService;

    public void setiDelete(IDelete iDelete) {
        this.iDelete = iDelete;
    }

    private Context serviceContext;
    private IDelete iDelete;

    private String action;
    private int countryId;
    private int parentId;

    public boolean isDownloading() {
        return autoPauseDownloaderMap.size() > 0;
    }


    /**
     * With both values at 3 the check never throws. The pool has 3 threads, so a fourth queued
     * task waits for a free one.
     */
    @SuppressWarnings("ConstantConditions")
    public SmdownloadService() {
        DownloadConfiguration configuration = new DownloadConfiguration();
        configuration.setMaxThreadNum(3);
        configuration.setThreadNum(3);
        if (configuration.getThreadNum() > configuration.getMaxThreadNum()) {
            throw new IllegalArgumentException("thread num must < max thread num");
        }
        mExecutorService = Executors.newFixedThreadPool(configuration.getMaxThreadNum());
    }


    public ScenicZip SceniczipinfoToSceniczip(ScenicZipInfo scenicZipInfo) {
        ScenicZip scenicZip = new ScenicZip();
        scenicZip.setId(scenicZipInfo.getId());
        scenicZip.setScenicId(scenicZipInfo.getScenicId());
        scenicZip.setCountryId(scenicZipInfo.getCountryId());
        scenicZip.setCityId(scenicZipInfo.getCityId());
        scenicZip.setStatus(scenicZipInfo.getDownloadStatus());
        scenicZip.setScenicName(scenicZipInfo.getScenicName());
        scenicZip.setProgress(scenicZipInfo.getProgress());
        scenicZip.setCountryId(scenicZipInfo.getCountryId());
        scenicZip.setZipSize(scenicZipInfo.getOriginalFileLength());
        return scenicZip;
    }

    /**
     * Download zip or audio
     *
     * @param scenicZipInfo scenicZipInfo
     */
    public void downloadScenicZip(ScenicZipInfo scenicZipInfo) {
        // Status 2 is set on the argument first, so a row inserted from it below is stored with
        // that status.
        scenicZipInfo.setDownloadStatus(2);
        final int scenicId = scenicZipInfo.getScenicId();
        if (autoPauseDownloaderMap.containsKey(String.valueOf(scenicId))) {
            autoPauseDownloaderMap.remove(String.valueOf(scenicId));
        }
        // With no task yet, the DAO lookup is asynchronous and the method returns at once; the
        // task is created and queued in the callback.
        if (!mDownloaderMap.containsKey(scenicId)) {
            ScenicZipDao.getInstance().queryByFileId("scenic", scenicId, new ScenicZipDao.IGetScenicZipInfo() {
                @Override
                public void onSuccess(ScenicZipInfo info) {
                    // The stored row is downloaded unless there is none or the request carries a
                    // new version: the Downloads screen's requests carry only the ids (version 0).
                    if (info==null){
                        info = scenicZipInfo;
                        ScenicZipDao.getInstance().add(info);
                    }else {
                        String log = "gagaooddd==444==" + scenicId;
                        // On a version change the old row is replaced. The old zip and its
                        // extracted folder are also removed; the folder is the file name without
                        // its extension under /scenic/, so "park.zip" maps to folder/scenic/park.
                        if (scenicZipInfo.getVersionId() != 0 && info.getVersionId() != scenicZipInfo.getVersionId()) {
                            ScenicZipDao.getInstance().delete("scenic", scenicId, null);
                            info = scenicZipInfo;
                            ScenicZipDao.getInstance().add(info);
                            File file = new File(scenicZipInfo.getFolder() + "/" + scenicZipInfo.getFileName());
                            if (file.exists()) {
                                file.delete();
                            }
                            File file1 = new File(scenicZipInfo.getFolder() + "/scenic/" + scenicZipInfo.getFileName().substring(0, scenicZipInfo.getFileName().lastIndexOf(".")));
                            if (file1.exists()) {
                                file1.delete();
                            }
                        } else {
                            // Same version: the stored row is kept, including its progress, and
                            // only its status becomes 2.
                            ScenicZipDao.getInstance().updateStatus("scenic", scenicId, 2, null);
                        }
                    }

                    String taskLog = "gwotata==111==" + scenicId;
                    // The task is built from info, which is the stored row unless it was just
                    // replaced by the argument.
                    DownloadTask task = new DownloadTask(info);
                    mDownloaderMap.put(scenicId, task);
                    mExecutorService.execute(task);
                }
            });
            return;
        }
        DownloadTask task = mDownloaderMap.get(scenicId);
        // A known but idle task is rerun directly, so it runs on the calling thread rather than on
        // the pool.
        if (task!=null&&!task.isDownloading()) {
            ScenicZipDao.getInstance().updateStatus("scenic", scenicId, 2, null);
            task.run();
        }
    }

    /**
     * download AR file
     *
     * @param scenicZipInfo
     */
    public void downloadARFile(ScenicZipInfo scenicZipInfo) {
        // Same flow as downloadScenicZip, with differences: rows are keyed by file id under
        // "kudan", and any version difference replaces the row, including 0. A stored row with
        // status 5 returns without creating a task, and no files are deleted.
        scenicZipInfo.setDownloadStatus(2);
        final int fileId = scenicZipInfo.getFileId();
        if (!ar_mDownloaderMap.containsKey(fileId)) {
            ScenicZipDao.getInstance().queryByFileId("kudan", fileId, new ScenicZipDao.IGetScenicZipInfo() {
                @Override
                public void onSuccess(ScenicZipInfo info) {
                    if (info == null) {
                        info = scenicZipInfo;
                        ScenicZipDao.getInstance().add(info);
                    } else if (info.getVersionId() != scenicZipInfo.getVersionId()) {
                        ScenicZipDao.getInstance().delete("kudan", fileId, null);
                        info = scenicZipInfo;
                        ScenicZipDao.getInstance().add(info);
                    } else {
                        if (info.getDownloadStatus() == 5) {
                            return;
                        }
                        ScenicZipDao.getInstance().updateStatus("kudan", fileId, 2, null);
                    }
                    DownloadTask task = new DownloadTask(info);
                    ar_mDownloaderMap.put(fileId, task);
                    mExecutorService.execute(task);
                }
            });
            return;
        }
        DownloadTask task = ar_mDownloaderMap.get(fileId);
        if (task!=null&&!task.isDownloading()) {
            ScenicZipDao.getInstance().updateStatus("kudan", fileId, 2, null);
            task.run();
        }
    }

    /**
     * Drives the single shared DownloadFileTask. Status 2 starts it if none exists; 3 pauses and
     * deletes it, then asks the DAO to start the next "fm" file with status 2. Status 4 deletes
     * the task and the audio file. Other values do nothing.
     */
    public void setDownloadTask(int download_status, ScenicZipInfo scenicZipInfo) {
        if (download_status == 2) {
            // The lock on the class makes the null check and creation one step, so two callers
            // cannot both create a task.
            synchronized (SmdownloadService.class) {
                if (downloadFileTask == null) {
                    downloadFileTask = new DownloadFileTask(BaseApplication.app.getApplicationContext(), scenicZipInfo.getFolder(), scenicZipInfo.getUrl());
                    downloadFileTask.setScenicZipInfo(scenicZipInfo);
                    downloadFileTask.execute();
                }
            }
        } else if (download_status == 3) {
            if (downloadFileTask != null) {
                downloadFileTask.pause();
                downloadFileTask.delete();
            }
            downloadFileTask = null;
            ScenicZipDao.getInstance().startNextFileTask("fm", 2);
        } else if (download_status == 4) {
            if (downloadFileTask != null) {
                downloadFileTask.delete();
            }
            downloadFileTask = null;
            // The audio path is derived from the parent id, file id and URL of the given row.
            File audioFile = new File(FileUtil.getAudioPath(scenicZipInfo.getParentId(), scenicZipInfo.getFileId(), scenicZipInfo.getUrl()));
            FileUtil.delete(audioFile);
        }
    }

    /**
     * A running task is paused and any other is cancelled silently. Either way it leaves the map,
     * so the next downloadScenicZip for this id reads the DAO and builds a fresh task.
     */
    public void pause(final int scenicId) {
        String log1 = "Gwoaogwlss==111==" + scenicId;
        if (mDownloaderMap.containsKey(scenicId)) {
            String log2 = "Gwoaogwlss==222==" + scenicId;
            DownloadTask task = mDownloaderMap.get(scenicId);
            if (task != null) {
                String log3 = "Gwoaogwlss==333==" + scenicId;
                if (task.isDownloading()) {
                    task.pause();
                } else {
                    task.cancelSilence();
                }
            }
            String log4 = "Gwoaogwlss==444==" + scenicId;
            mDownloaderMap.remove(scenicId);
        }
    }

    public void pauseAR(final int fileId) {
        String log1 = "Gwoaogwlss==111==" + fileId;
        if (ar_mDownloaderMap.containsKey(fileId)) {
            String log2 = "Gwoaogwlss==222==" + fileId;
            DownloadTask task = ar_mDownloaderMap.get(fileId);
            if (task != null) {
                String log3 = "Gwoaogwlss==333==" + fileId;
                if (task.isDownloading()) {
                    task.pause();
                } else {
                    task.cancelSilence();
                }
            }
            String log4 = "Gwoaogwlss==444==" + fileId;
            ar_mDownloaderMap.remove(fileId);
        }
    }

    /**
     * Runs on a new cached pool. For each stored row among the ids it cancels any task and deletes
     * the zip file and the folder /scenic/<scenicId>. It then deletes all the rows in one call
     * and, back on the main thread, posts the status 11 event for "scenic".
     */
    public void cancel(final List<Integer> scenicIds) {
        String log = "Gasoogakwkks==" + scenicIds.toString();
        new AsyncTask<Integer, Void, List<ScenicZipInfo>>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected List<ScenicZipInfo> doInBackground(Integer... params) {
                String startLog = "Gasoogakwkks==222" + scenicIds.toString();
                List<ScenicZipInfo> scenicZipInfoList = ScenicZipDao.getInstance().queryPrivate("scenic", scenicIds);
                for (ScenicZipInfo scenicZipInfo : scenicZipInfoList) {
                    int scenicId = scenicZipInfo.getScenicId();
                    if (mDownloaderMap.containsKey(scenicId)) {
                        DownloadTask task = mDownloaderMap.get(scenicId);
                        if (task != null) {
                            task.cancel();
                        } else {
                            task.cancelSilence();
                        }
                        mDownloaderMap.remove(scenicId);
                    }
                    if (scenicZipInfo != null) {
                        File file = new File(scenicZipInfo.getFolder() + '/' + scenicZipInfo.getFileName());
                        File scenicFolder = new File(scenicZipInfo.getFolder() + "/scenic/" + scenicZipInfo.getScenicId());
                        if (file.exists()) {
                            FileUtil.delete(file);
                        }
                        if (scenicFolder.exists()) {
                            FileUtil.delete(scenicFolder);
                        }
                    }
                }
                ScenicZipDao.getInstance().deletePrivate("scenic", scenicIds);
                String endLog = "Gasoogakwkks==333" + scenicIds.toString();
                return scenicZipInfoList;
            }

            @Override
            protected void onPostExecute(List<ScenicZipInfo> scenicZipInfoList) {
                String postLog = "Gasoogakwkks==444" + scenicIds.toString();
                onDownloadDeleteSuccess("scenic");
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Paused tasks stay in the map, so a later downloadScenicZip for the same id reruns the same
     * task object.
     */
    public void pauseAll() {
        Collection<DownloadTask> tasks = mDownloaderMap.values();
        for (DownloadTask task : tasks) {
            if (task != null && task.isDownloading()) {
                task.pause();
            }
        }
    }

    /**
     * Restarts every stored scenic row whose status is not 5 and that has no task in the map.
     * Tasks left in the map by pauseAll are therefore skipped.
     */
    public void resumeAll() {
        ScenicZipDao.getInstance().queryFile("scenic", new ScenicZipDao.IGetScenicZipInfos() {
            @Override
            public void onSuccess(List<ScenicZipInfo> scenicZipInfos) {
                if (scenicZipInfos == null) {
                    return;
                } else {
                    for (ScenicZipInfo scenicZipInfo : scenicZipInfos) {
                        int status = scenicZipInfo.getDownloadStatus();
                        if (status != 5 && !mDownloaderMap.containsKey(scenicZipInfo.getScenicId())) {
                            downloadScenicZip(scenicZipInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * Status 11 tells subscribers that files of type fileType were deleted.
     */
    public void onDownloadDeleteSuccess(String fileType) {
        DownloadEvent event = new DownloadEvent();
        event.setFileType(fileType);
        event.setStatus(11);
        EventBus.getDefault().post(event);
    }

    /**
     * Posts status 14 with no file type set.
     */
    public void onDownloadWifiFalse() {
        DownloadEvent event = new DownloadEvent();
        event.setStatus(14);
        EventBus.getDefault().post(event);
    }

    public interface IDelete {
        void onSuccess();
    }
}

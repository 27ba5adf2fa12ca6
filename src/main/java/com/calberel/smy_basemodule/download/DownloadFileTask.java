/*
 * Runs one file download on an AsyncTask through a Downloader and mirrors its state into the
 * record given by setScenicZipInfo. That record must be set before execute, because the progress
 * and completion callbacks read it. Progress arrives as (total, current) bytes and becomes a
 * percentage that is stored on the record, written through ScenicZipDao and passed to an EventMsg.
 * On success the record is marked 5 and the album or listen entry is updated; fm tasks then
 * release SmdownloadService.downloadFileTask and start the next fm task, while other types are
 * removed from SmdownloadService.mDownloaderMap. On failure the record is marked 7, and the next
 * fm task starts once the status write succeeds.
 */
package com.calberel.smy_basemodule.download;

import android.content.Context;
import android.os.AsyncTask;

import com.calberel.smy_basemodule.download.bean.ScenicZipInfo;
import com.calberel.smy_basemodule.download.dao.FmAlbumDao;
import com.calberel.smy_basemodule.download.dao.FmListenDao;
import com.calberel.smy_basemodule.download.dao.ScenicZipDao;
import com.calberel.smy_basemodule.download.downloader.DownloadListener;
import com.calberel.smy_basemodule.download.downloader.Downloader;

import java.io.File;

public class DownloadFileTask extends AsyncTask<String, Integer, String> {
    private ScenicZipInfo scenicZipInfo;
    private Downloader mmDownloader=null;
    private Context context;
    private EventMsg onDownloadListener;

    public DownloadFileTask(Context context,String path,String url){
        this.context=context;
        // The url and target path are fixed here, so one task serves exactly one file.
        mmDownloader=new Downloader(context,url,new File(path),null,1,true);
        onDownloadListener=new EventMsg();
    }

    public Downloader getMmDownloader() {
        return mmDownloader;
    }

    public ScenicZipInfo getScenicZipInfo() {
        return scenicZipInfo;
    }

    public void setScenicZipInfo(ScenicZipInfo scenicZipInfo) {
        this.scenicZipInfo = scenicZipInfo;
    }



    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    protected String doInBackground(String... params) {
        try {
            // This is called on the worker thread, and publishProgress hands the pair to
            // onProgressUpdate on the main thread.
            DownloadListener downloadListener=new DownloadListener() {
                @Override
                public void onDownloadSize(int totalLength,int currentLoadSize) {
                    publishProgress(totalLength,currentLoadSize);
                }
            };
            mmDownloader.download(downloadListener);
            // A non-null result is the only success signal; any exception returns null and
            // onPostExecute then marks the record failed.
            return "下载成功";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        int totalLength=values[0];
        int currentLoadSize=values[1];
        // Downloader reports (total, current), so values[0] is the file size and values[1] the
        // bytes received: 50 of 200 gives 0.25, and the progress reads 25.
        float ratio=(float)currentLoadSize/totalLength;
        float progress=100*ratio;
        String desp="gapr66ece=="+progress+"#"+scenicZipInfo.getFileType()+"#"+scenicZipInfo.getFileId()+"#"+scenicZipInfo.getParentId();
        String tag="gwotttyyy==111==" +progress;
        if(scenicZipInfo!=null && onDownloadListener!=null){
            scenicZipInfo.setProgress(progress);
            String progressTag="Gwogqogwx==111=="+progress;
            // Progress is stored under type fm, whatever the record's own file type.
            ScenicZipDao.getInstance().updateFileProgress("fm", scenicZipInfo.getFileId(), progress);
            onDownloadListener.onDownloadProgress(scenicZipInfo);
        }
    }


    /**
     * 设置暂停
     */
    public void pause() {
        // cancel(true) interrupts the worker and makes AsyncTask skip onPostExecute, so a paused
        // task writes neither status 5 nor status 7.
        if(mmDownloader!=null){
            mmDownloader.stop();
            this.cancel(true);
        }
    }

    /**
     * 删除任务
     */
    public void delete() {
        // Does exactly what pause does: it stops the downloader, then cancels the task.
        if(mmDownloader!=null) {
            mmDownloader.stop();
            this.cancel(true);
        }
    }


    @Override
    protected void onPostExecute(String s) {//参数必须为字符串 主要为返回值
        super.onPostExecute(s);
        if(s!=null&&onDownloadListener!=null){
            String desp = "styaad=="+scenicZipInfo.getParentId()+"#"+scenicZipInfo.getFileId();
            scenicZipInfo.setDownloadStatus(5);
            ScenicZipDao.getInstance().updateStatus("fm",scenicZipInfo.getFileId(),scenicZipInfo.getDownloadStatus(),new ScenicZipDao.IUpdateFileStatus(){

                @Override
                public void onSuccess() {
                    // Runs only after status 5 is written. A null or empty listen id selects the
                    // album entry, looked up by parent id; any other value selects the listen
                    // entry.
                    if(scenicZipInfo.getListenId() ==null || scenicZipInfo.getListenId().equals("")){
                        FmAlbumDao.getInstance().updateDownloadedInfo(scenicZipInfo.getParentId());
                    }else{
                        FmListenDao.getInstance().updateDownloadedInfo(scenicZipInfo.getListenId());
                    }
                }
            });
            // fm files share one slot in SmdownloadService, and that slot is stopped and emptied
            // before the next fm task is requested.
            if(scenicZipInfo.getFileType().equals("fm")){
                if(SmdownloadService.downloadFileTask!=null){
                    SmdownloadService.downloadFileTask.pause();
                    SmdownloadService.downloadFileTask.delete();
                    SmdownloadService.downloadFileTask=null;
                }
                ScenicZipDao.getInstance().startNextFileTask("fm",2);
            }else{
                // Other types are keyed by file id in SmdownloadService.mDownloaderMap, and
                // finishing removes the entry.
                SmdownloadService.mDownloaderMap.remove(Integer.valueOf(scenicZipInfo.getFileId()));
            }
            // Listeners hear of completion as soon as the status write is requested, without
            // waiting for its onSuccess.
            onDownloadListener.onDownloadCompleted(scenicZipInfo);
        }else if(onDownloadListener!=null){
            // Failed: status 7 marks the record failed, the slot is freed and, once the record
            // no longer reads 2, the next fm task is started.
            scenicZipInfo.setDownloadStatus(7);
            SmdownloadService.downloadFileTask=null;
            ScenicZipDao.getInstance().updateStatus("fm",scenicZipInfo.getFileId(),scenicZipInfo.getDownloadStatus(),new ScenicZipDao.IUpdateFileStatus(){

                @Override
                public void onSuccess() {
                    ScenicZipDao.getInstance().startNextFileTask("fm",2);
                }
            });
            // Every failure reports code 0, and the caught exception is only printed in
            // doInBackground.
            onDownloadListener.onDownloadFailed(0,scenicZipInfo);
        }
    }
}

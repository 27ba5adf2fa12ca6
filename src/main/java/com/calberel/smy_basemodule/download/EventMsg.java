package com.calberel.smy_basemodule.download;

import com.google.gson.Gson;
import com.calberel.smy_basemodule.download.bean.ScenicZipInfo;
import com.calberel.smy_basemodule.model.download.DownloadEvent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns download callbacks into DownloadEvent posts on the default EventBus. The status field
 * means 2 progress, 3 paused, 4 canceled, 5 completed, 7 failed, 20 deleted.
 */
public class EventMsg implements DownloadTask.OnDownloadListener {

    @Override
    public void onDownloadProgress(ScenicZipInfo scenicZipInfo) {
        if ("fm".equals(scenicZipInfo.getFileType())) {
            DownloadEvent path = new DownloadEvent();
            path.setScenicName(scenicZipInfo.getScenicName());
            path.setId(scenicZipInfo.getScenicId());
            path.setUrl(scenicZipInfo.getUrl());
            path.setPid(scenicZipInfo.getCityId());
            path.setCid(scenicZipInfo.getCountryId());
            path.setFileId(scenicZipInfo.getFileId());
            path.setFileType(scenicZipInfo.getFileType());
            path.setLoadedFileLenght(scenicZipInfo.getLoadedFileLength());
            // The ".0" pattern keeps one decimal place, so 42.26 becomes "42.3" before it is
            // parsed back into a float; English symbols keep the decimal point that parseFloat reads.
            DecimalFormat df = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            float progress = scenicZipInfo.getProgress();
            String a = df.format(progress);
            path.setProgress(Float.parseFloat(a));
            path.setStatus(2);
            EventBus.getDefault().post(path);

        } else {
            DownloadEvent path = new DownloadEvent();
            path.setScenicName(scenicZipInfo.getScenicName());
            if (scenicZipInfo.getFileType() != null && scenicZipInfo.getFileType().equals("kudan")) {
                //kudan模型文件单独下载 type 字段单独标出
                path.setId(scenicZipInfo.getFileId());
            } else {
                path.setId(scenicZipInfo.getScenicId());
            }

            path.setUrl(scenicZipInfo.getUrl());
            path.setPid(scenicZipInfo.getCityId());
            path.setCid(scenicZipInfo.getCountryId());
            path.setFileId(scenicZipInfo.getFileId());
            path.setFileType(scenicZipInfo.getFileType());
            path.setLoadedFileLenght(scenicZipInfo.getLoadedFileLength());

            DecimalFormat df = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            // No event is posted when the total length is unknown, which avoids dividing by zero.
            if (scenicZipInfo.getOriginalFileLength() == 0) return;
            // This recomputes progress from the byte counts instead of using the stored progress
            // value.
            float progress = scenicZipInfo.getLoadedFileLength() * 100.0F / scenicZipInfo.getOriginalFileLength();
            String loga = "geap89sg==" + progress;

            String a = df.format(progress);
            try {
                path.setProgress(Float.parseFloat(a));
            } catch (Exception e){
                e.printStackTrace();
            }
            path.setStatus(2);


            EventBus.getDefault().post(path);
            String logaa = "geapoossg==" + new Gson().toJson(path);

        }
    }

    @Override
    public void onDownloadCompleted(ScenicZipInfo scenicZipInfo) {

        String loga = "gwogedd==ccc==" + new Gson().toJson(scenicZipInfo);


        DownloadEvent path = new DownloadEvent();
        path.setScenicName(scenicZipInfo.getScenicName());
        if (scenicZipInfo.getFileType() != null && scenicZipInfo.getFileType().equals("kudan")) {
            //kudan模型文件单独下载 type 字段单独标出
            path.setId(scenicZipInfo.getFileId());
        } else {
            path.setId(scenicZipInfo.getScenicId());
        }
        path.setUrl(scenicZipInfo.getUrl());
        path.setFileId(scenicZipInfo.getFileId());
        path.setFileType(scenicZipInfo.getFileType());
        path.setPid(scenicZipInfo.getCityId());
        path.setCid(scenicZipInfo.getCountryId());
        // Always reports 100 regardless of the loaded byte count.
        path.setProgress(100f);
        path.setLoadedFileLenght(scenicZipInfo.getLoadedFileLength());
        path.setStatus(5);
        EventBus.getDefault().post(path);
    }

    @Override
    public void onDownloadPaused(ScenicZipInfo scenicZipInfo) {
        DownloadEvent path = new DownloadEvent();
        // The event id here is the info's own id, not the scenic or file id used by the other
        // events.
        path.setId(scenicZipInfo.getId());
        // Integer division truncates: 150 of 400 bytes gives 37, not 37.5. An unknown total
        // length leaves the progress unset.
        if (scenicZipInfo.getOriginalFileLength() != 0) {
            path.setProgress((int) (scenicZipInfo.getLoadedFileLength() * 100 / scenicZipInfo.getOriginalFileLength()));
        }
        path.setStatus(3);
        EventBus.getDefault().post(path);
    }

    @Override
    public void onDownloadDelete(String id) {
        DownloadEvent path = new DownloadEvent();
        // The id is carried in the fileType field of the event.
        path.setFileType(id);
        path.setStatus(20);
        EventBus.getDefault().post(path);

    }


    @Override
    public void onDownloadCanceled(ScenicZipInfo scenicZipInfo) {
        DownloadEvent path = new DownloadEvent();
        path.setScenicName(scenicZipInfo.getScenicName());
        if (scenicZipInfo.getFileType() != null && scenicZipInfo.getFileType().equals("kudan")) {
            //kudan模型文件单独下载 type 字段单独标出
            path.setId(scenicZipInfo.getFileId());
        } else {
            path.setId(scenicZipInfo.getScenicId());
        }
        path.setUrl(scenicZipInfo.getUrl());
        path.setCid(scenicZipInfo.getCountryId());
        path.setPid(scenicZipInfo.getCityId());
        path.setStatus(4);

        EventBus.getDefault().post(path);

    }

    @Override
    public void onDownloadFailed(int statusFailed, ScenicZipInfo scenicZipInfo) {
        // The auto-pause map keys the task by its scenic id as text.
        String downId = String.valueOf(scenicZipInfo.getScenicId());
        if (downId == null || downId.equals("")) {
            return;
        }
        if (!"kudan".equals(scenicZipInfo.getFileType()) && SmdownloadService.mDownloaderMap.containsKey(scenicZipInfo.getScenicId())) {
            // Moves the failed scenic task from the active map (keyed by scenic id) to the
            // auto-pause map, so it is no longer treated as running.
            SmdownloadService.autoPauseDownloaderMap.put(downId, SmdownloadService.mDownloaderMap.remove(scenicZipInfo.getScenicId()));
        }

        DownloadEvent path = new DownloadEvent();
        path.setScenicName(scenicZipInfo.getScenicName());
        if (scenicZipInfo.getFileType() != null && scenicZipInfo.getFileType().equals("kudan")) {
            //kudan模型文件单独下载 type 字段单独标出
            path.setId(scenicZipInfo.getFileId());
        } else {
            path.setId(scenicZipInfo.getScenicId());
        }
        path.setUrl(scenicZipInfo.getUrl());
        path.setPid(scenicZipInfo.getCityId());
        path.setCid(scenicZipInfo.getCountryId());
        path.setLoadedFileLenght(scenicZipInfo.getLoadedFileLength());
        // An unknown total length leaves the progress unset; the failure is posted all the same.
        if (scenicZipInfo.getOriginalFileLength() != 0) {
            path.setProgress((int) (scenicZipInfo.getLoadedFileLength() * 100 / scenicZipInfo.getOriginalFileLength()));
        }
        // Status 7 marks the failure, as the record's download status does; the code is in the
        // error code.
        path.setStatus(7);
        path.setErrorCode(statusFailed + "");
        path.setErrorMsg(scenicZipInfo.getErrorMsg());
        path.setFileType(scenicZipInfo.getFileType());

        EventBus.getDefault().post(path);
    }
}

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
            DownloadEvent event = new DownloadEvent();
            event.setScenicName(scenicZipInfo.getScenicName());
            event.setId(scenicZipInfo.getScenicId());
            event.setUrl(scenicZipInfo.getUrl());
            event.setPid(scenicZipInfo.getCityId());
            event.setCid(scenicZipInfo.getCountryId());
            event.setFileId(scenicZipInfo.getFileId());
            event.setFileType(scenicZipInfo.getFileType());
            event.setLoadedFileLenght(scenicZipInfo.getLoadedFileLength());
            // The ".0" pattern keeps one decimal place, so 42.26 becomes "42.3" before it is
            // parsed back into a float; English symbols keep the decimal point that parseFloat reads.
            DecimalFormat df = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            float progress = scenicZipInfo.getProgress();
            String progressText = df.format(progress);
            event.setProgress(Float.parseFloat(progressText));
            event.setStatus(2);
            EventBus.getDefault().post(event);

        } else {
            DownloadEvent event = new DownloadEvent();
            event.setScenicName(scenicZipInfo.getScenicName());
            if (scenicZipInfo.getFileType() != null && scenicZipInfo.getFileType().equals("kudan")) {
                //kudan模型文件单独下载 type 字段单独标出
                event.setId(scenicZipInfo.getFileId());
            } else {
                event.setId(scenicZipInfo.getScenicId());
            }

            event.setUrl(scenicZipInfo.getUrl());
            event.setPid(scenicZipInfo.getCityId());
            event.setCid(scenicZipInfo.getCountryId());
            event.setFileId(scenicZipInfo.getFileId());
            event.setFileType(scenicZipInfo.getFileType());
            event.setLoadedFileLenght(scenicZipInfo.getLoadedFileLength());

            DecimalFormat df = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            // No event is posted when the total length is unknown, which avoids dividing by zero.
            if (scenicZipInfo.getOriginalFileLength() == 0) return;
            // This recomputes progress from the byte counts instead of using the stored progress
            // value.
            float progress = scenicZipInfo.getLoadedFileLength() * 100.0F / scenicZipInfo.getOriginalFileLength();
            String loga = "geap89sg==" + progress;

            String progressText = df.format(progress);
            try {
                event.setProgress(Float.parseFloat(progressText));
            } catch (Exception e){
                e.printStackTrace();
            }
            event.setStatus(2);


            EventBus.getDefault().post(event);
            String logaa = "geapoossg==" + new Gson().toJson(event);

        }
    }

    @Override
    public void onDownloadCompleted(ScenicZipInfo scenicZipInfo) {

        String loga = "gwogedd==ccc==" + new Gson().toJson(scenicZipInfo);


        DownloadEvent event = new DownloadEvent();
        event.setScenicName(scenicZipInfo.getScenicName());
        if (scenicZipInfo.getFileType() != null && scenicZipInfo.getFileType().equals("kudan")) {
            //kudan模型文件单独下载 type 字段单独标出
            event.setId(scenicZipInfo.getFileId());
        } else {
            event.setId(scenicZipInfo.getScenicId());
        }
        event.setUrl(scenicZipInfo.getUrl());
        event.setFileId(scenicZipInfo.getFileId());
        event.setFileType(scenicZipInfo.getFileType());
        event.setPid(scenicZipInfo.getCityId());
        event.setCid(scenicZipInfo.getCountryId());
        // Always reports 100 regardless of the loaded byte count.
        event.setProgress(100f);
        event.setLoadedFileLenght(scenicZipInfo.getLoadedFileLength());
        event.setStatus(5);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDownloadPaused(ScenicZipInfo scenicZipInfo) {
        DownloadEvent event = new DownloadEvent();
        // The event id here is the info's own id, not the scenic or file id used by the other
        // events.
        event.setId(scenicZipInfo.getId());
        // Integer division truncates: 150 of 400 bytes gives 37, not 37.5. An unknown total
        // length leaves the progress unset.
        if (scenicZipInfo.getOriginalFileLength() != 0) {
            event.setProgress((int) (scenicZipInfo.getLoadedFileLength() * 100 / scenicZipInfo.getOriginalFileLength()));
        }
        event.setStatus(3);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDownloadDelete(String id) {
        DownloadEvent event = new DownloadEvent();
        // The id is carried in the fileType field of the event.
        event.setFileType(id);
        event.setStatus(20);
        EventBus.getDefault().post(event);

    }


    @Override
    public void onDownloadCanceled(ScenicZipInfo scenicZipInfo) {
        DownloadEvent event = new DownloadEvent();
        event.setScenicName(scenicZipInfo.getScenicName());
        if (scenicZipInfo.getFileType() != null && scenicZipInfo.getFileType().equals("kudan")) {
            //kudan模型文件单独下载 type 字段单独标出
            event.setId(scenicZipInfo.getFileId());
        } else {
            event.setId(scenicZipInfo.getScenicId());
        }
        event.setUrl(scenicZipInfo.getUrl());
        event.setCid(scenicZipInfo.getCountryId());
        event.setPid(scenicZipInfo.getCityId());
        event.setStatus(4);

        EventBus.getDefault().post(event);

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

        DownloadEvent event = new DownloadEvent();
        event.setScenicName(scenicZipInfo.getScenicName());
        if (scenicZipInfo.getFileType() != null && scenicZipInfo.getFileType().equals("kudan")) {
            //kudan模型文件单独下载 type 字段单独标出
            event.setId(scenicZipInfo.getFileId());
        } else {
            event.setId(scenicZipInfo.getScenicId());
        }
        event.setUrl(scenicZipInfo.getUrl());
        event.setPid(scenicZipInfo.getCityId());
        event.setCid(scenicZipInfo.getCountryId());
        event.setLoadedFileLenght(scenicZipInfo.getLoadedFileLength());
        // An unknown total length leaves the progress unset; the failure is posted all the same.
        if (scenicZipInfo.getOriginalFileLength() != 0) {
            event.setProgress((int) (scenicZipInfo.getLoadedFileLength() * 100 / scenicZipInfo.getOriginalFileLength()));
        }
        // Status 7 marks the failure, as the record's download status does; the code is in the
        // error code.
        event.setStatus(7);
        event.setErrorCode(statusFailed + "");
        event.setErrorMsg(scenicZipInfo.getErrorMsg());
        event.setFileType(scenicZipInfo.getFileType());

        EventBus.getDefault().post(event);
    }
}

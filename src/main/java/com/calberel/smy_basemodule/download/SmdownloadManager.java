/*
 * Fetches the zip listing for a country and scenic spot from the server, starts zip downloads, and
 * builds download lists from the local scenic zip table. getZipData and downloadZip check
 * NetUtils.isWifi and may first show the shared mobile-data confirm dialog; startDownload then
 * posts a JSON request. The first area zip in the reply goes to the IGetZip listener or is handed
 * to DownloadService. getScenicDownloadList queries ScenicZipDao and converts each row with
 * SceniczipinfoToSceniczip before calling IGetZips, so setiGetZips must be called before listing.
 */
package com.calberel.smy_basemodule.download;

import android.app.Activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.calberel.smy_basemodule.common.APIURL;
import com.calberel.smy_basemodule.download.bean.AreaZip;
import com.calberel.smy_basemodule.download.bean.DownloadListBean;
import com.calberel.smy_basemodule.download.bean.DownloadRequestBean;
import com.calberel.smy_basemodule.download.bean.DownloadScenicBean;
import com.calberel.smy_basemodule.download.bean.ScenicZip;
import com.calberel.smy_basemodule.download.bean.ScenicZipInfo;
import com.calberel.smy_basemodule.download.dao.ScenicZipDao;
import com.calberel.smy_basemodule.utils.FileUtil;
import com.calberel.smy_basemodule.utils.LiteHttpUtils;
import com.calberel.smy_basemodule.utils.NetUtils;
import com.calberel.smy_basemodule.utils.data.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class SmdownloadManager {

    private Activity activity;

    /**
     * Created once per manager and asks whether to download over mobile data. getZipData and
     * downloadZip each install their own click listener just before showing it, so the most recent
     * caller's listener decides what Confirm and Cancel do.
     */
    private CustomAlertDialog customAlertDialog;

    /**
     * Optional. When set, startDownload passes it the whole parsed response and starts no download
     * itself.
     */
    private IGetZip iGetZip;

    public void setiGetZips(IGetZips iGetZips) {
        this.iGetZips = iGetZips;
    }

    public void setiGetZip(IGetZip iGetZip) {
        this.iGetZip = iGetZip;
    }

    /**
     * Receives the result of every getScenicDownloadList branch, called from inside the DAO
     * callback.
     */
    private IGetZips iGetZips;

    /**
     * Static, so all managers in the process share it. getZipData prompts only while it is 0 and
     * raises it on prompting, so its mobile-data prompt appears once unless other code resets the
     * value.
     */
    public static int liuliangTipTime = 0;

    public SmdownloadManager(Activity activity) {
        this.activity = activity;
        customAlertDialog = new CustomAlertDialog(this.activity);
        customAlertDialog.setAlertContentText("正在使用手机流量，是否下载?");
        customAlertDialog.setConfirmText("是");
        customAlertDialog.setCancelText("否");
    }

    /**
     * Starts the listing request either at once or after the user confirms in the dialog. Cancel
     * does nothing, so no request is sent.
     */
    public void getZipData(final String act, final int countryId, final int parentId) {
        String log = "gliualian==" + liuliangTipTime;

        // The prompt is shown only when all three hold: not on Wi-Fi, dialog not already open, and
        // no earlier prompt. Any other case, such as Wi-Fi, an open dialog, or a second call on
        // mobile data, falls to the else branch and downloads directly.
        if (!NetUtils.isWifi() && !customAlertDialog.isShowing() && liuliangTipTime == 0) {
            customAlertDialog.setAlertDialogClickListener(new CustomAlertDialog.AlertDialogClickListener() {
                @Override
                public void clickConfirm() {
                    startDownload(act, countryId, parentId);
                }

                @Override
                public void clickCancel() {
                }
            });
            // The counter is raised when the dialog is shown, not when the user confirms, so even
            // a Cancel uses up the single prompt.
            liuliangTipTime++;
            customAlertDialog.show();
        } else {
            startDownload(act, countryId, parentId);
        }
    }

    private void startDownload(final String act, int countryId, int parentId) {
        // The country id is appended to the base URL. For example, countryId 12 gives the base URL
        // followed by "12", and the body repeats it together with parentId as the scenic id.
        String url = APIURL.URL_DOWNLOAD_SCENIC()+countryId;
        DownloadRequestBean downloadRequestBean = new DownloadRequestBean();
        downloadRequestBean.setCountry_id(countryId);
        downloadRequestBean.setScenic_id(parentId);
        JsonAbsRequest<DownloadScenicBean> jsonAbsRequest = new JsonAbsRequest<DownloadScenicBean>(url, downloadRequestBean) {
        };
        jsonAbsRequest.setHttpListener(new HttpListener<DownloadScenicBean>() {
            @Override
            public void onSuccess(DownloadScenicBean downloadScenicBean, Response<DownloadScenicBean> response) {
                super.onSuccess(downloadScenicBean, response);
                String log = "gaogoaoow==111==" + response.toString();
                List<AreaZip> areaZips = downloadScenicBean.getResult().getArea_zips();
                // A null or empty area list ends the call silently: neither the listener nor a
                // download is triggered.
                if (areaZips == null || areaZips.size() < 1) {

                } else {
                    if (iGetZip != null) {
                        iGetZip.onSuccess(downloadScenicBean);
                    } else {
                        // Only the first zip of the first area is downloaded. The other areas and
                        // zips in the reply are ignored on this path.
                        DownloadService.downloadScenicZip(act, areaZips.get(0).getZips().get(0));
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<DownloadScenicBean> response) {
                super.onFailure(e, response);
                int htmlStart = (response.toString()).indexOf("model raw string");
                String log = "gaogoaoow==222==" + (response.toString()).substring(htmlStart);

            }
        });
        // Asynchronous: the method returns before either listener method runs.
        LiteHttpUtils.getInstance().executeAsync(jsonAbsRequest);
    }


    /**
     * Unlike getZipData, this method consults no counter, so on mobile data it prompts on every
     * call while the dialog is closed. dialogInterface hears confirm before the download is handed
     * off, or cancel if the user declines.
     */
    public void downloadZip(final String act, final ScenicZip zipData) {
        if (!NetUtils.isWifi() && !customAlertDialog.isShowing()) {
            customAlertDialog.setAlertDialogClickListener(new CustomAlertDialog.AlertDialogClickListener() {
                @Override
                public void clickConfirm() {
                    if (dialogInterface != null) {
                        dialogInterface.confirm();
                    }
                    DownloadService.downloadScenicZip(act, zipData);
                }

                @Override
                public void clickCancel() {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                }
            });
            customAlertDialog.show();
        } else {
            if (dialogInterface != null) {
                dialogInterface.confirm();
            }
            DownloadService.downloadScenicZip(act, zipData);
        }
    }


    /**
     * Lists stored scenic rows in one of three ways chosen by action. "delete" returns every row
     * unchanged. "completed" returns only rows whose files FileUtil.checkFile finds. Any other
     * value returns all rows, marking present ones with status 5, and saves the list to
     * SharedPreference.
     */
    public void getScenicDownloadList(final String action) {
        if (action.equals("delete")) {
            ScenicZipDao.getInstance().queryFile("scenic", new ScenicZipDao.IGetScenicZipInfos() {
                @Override
                public void onSuccess(List<ScenicZipInfo> scenicZipInfos) {
                    DownloadListBean downloadListBean = new DownloadListBean();
                    List<ScenicZip> scenicZips = new ArrayList<>();
                    // With no rows, the listener still gets a bean, but its result list was never
                    // set.
                    if (scenicZipInfos == null) {
                        iGetZips.onSuccess(action, downloadListBean);
                        return;
                    }
                    for (ScenicZipInfo scenicZipInfo :
                            scenicZipInfos) {
                        scenicZips.add(SceniczipinfoToSceniczip(scenicZipInfo));
                    }
                    downloadListBean.setResult(scenicZips);
                    iGetZips.onSuccess(action, downloadListBean);
                }
            });
        } else if (action.equals("completed")){
            ScenicZipDao.getInstance().queryFile("scenic", new ScenicZipDao.IGetScenicZipInfos() {
                @Override
                public void onSuccess(List<ScenicZipInfo> scenicZipInfos) {
                    DownloadListBean downloadListBean = new DownloadListBean();
                    List<ScenicZip> scenicZips = new ArrayList<>();
                    // Here no rows means the listener is never called.
                    if (scenicZipInfos == null) {
                        return;
                    }
                    for (ScenicZipInfo scenicZipInfo :
                            scenicZipInfos) {
                        // Only rows whose file check passes are kept, with their status forced to
                        // 5. For example, 3 stored rows with 1 file present yield a list of 1.
                        if (FileUtil.checkFile(scenicZipInfo.getScenicId())){
                            scenicZipInfo.setDownloadStatus(5);
                            scenicZips.add(SceniczipinfoToSceniczip(scenicZipInfo));
                        }
                    }
                    downloadListBean.setResult(scenicZips);
                    iGetZips.onSuccess(action, downloadListBean);
                }
            });
        }
        else {
            ScenicZipDao.getInstance().queryFile("scenic", new ScenicZipDao.IGetScenicZipInfos() {
                @Override
                public void onSuccess(List<ScenicZipInfo> scenicZipInfos) {
                    DownloadListBean downloadListBean = new DownloadListBean();
                    List<ScenicZip> scenicZips = new ArrayList<>();
                    if (scenicZipInfos == null) {
                    } else {
                        for (ScenicZipInfo scenicZipInfo :
                                scenicZipInfos) {
                            String log = "sssidlw==" + scenicZipInfo.getScenicName() + "###" + scenicZipInfo.getScenicId();
                            // Both branches add the row; the check only decides whether its status
                            // becomes 5 first.
                            if (FileUtil.checkFile(scenicZipInfo.getScenicId())) {
                                scenicZipInfo.setDownloadStatus(5);
                                scenicZips.add(SceniczipinfoToSceniczip(scenicZipInfo));
                            } else {
                                scenicZips.add(SceniczipinfoToSceniczip(scenicZipInfo));
                            }
                        }
                        downloadListBean.setResult(scenicZips);
                    }
                    // The list is saved before the callback, including the bean without a result
                    // when there are no rows.
                    SharedPreference.saveObject(activity,downloadListBean,SharedPreference.SmdownloadManagerDownloadListBean);
                    iGetZips.onSuccess(action, downloadListBean);
                }
            });
        }
    }

    /**
     * Copies the DAO row into the list bean: downloadStatus becomes status and originalFileLength
     * becomes zipSize. SmdownloadService has a method with the same mapping.
     */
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

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /**
     * Optional observer notified by downloadZip of the user's choice, or of confirm when no prompt
     * is needed.
     */
    private DialogInterface dialogInterface;

    public interface DialogInterface {
        void confirm();

        void cancel();
    }

    public interface IGetZip {
        void onSuccess(DownloadScenicBean downloadScenicBean);
    }

    public interface IGetZips {
        void onSuccess(String action, DownloadListBean downloadListBean);
    }

}

/*
 * Runs an in-app update check for one activity. The constructor subscribes to the view model's
 * checkUpdate data, and checkUpdate asks the view model to fetch version info, passing isfirst.
 * When a newer version arrives, a size of zero or less opens the download URL in a view intent.
 * Otherwise a dialog offers to download the apk, reusing a complete file, showing notification
 * progress and starting install on success. A non-OK response is shown as a toast, and the
 * listener then receives each resource. apkPath and mLastTime are static, so all instances share
 * them.
 */
package com.calberel.smy_basemodule.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.FileRequest;
import com.litesuits.http.response.Response;
import com.calberel.smy_basemodule.R;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.model.dto.VersionInfoDTO;
import com.calberel.smy_basemodule.utils.AppUtil;
import com.calberel.smy_basemodule.utils.LiteHttpUtils;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_basemodule.viewmodel.BasicViewModel;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.uiframework.widget.dialog.UpdateTipsDialog;

import java.io.File;

public class VersionManager {
    public static NotificationCompat.Builder mBuilder;
    public static LocalBroadcastManager mLocalBroadcastManager;
    public static NotificationManagerCompat mNotificationManager;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder ntfBuilder;
    public BaseActivityEx activity;

    /**
     * viewModel must be assigned before initListener, which reads viewModel.checkUpdate.
     */
    public VersionManager(BaseActivityEx activity, BasicViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
        initListener();
    }

    public BasicViewModel viewModel;


    private void initListener() {
        // Bound to the activity's lifecycle. Exceptions from dealResponse are only printed, so the
        // listener is still called.
        viewModel.checkUpdate.observe(activity, resource -> {
            try {
                dealResponse(resource);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listener != null) {
                listener.onResult(resource);
            }
        });
    }


    private void dealResponse(Resource<VersionInfoDTO> resource) {
        if (resource.code == Resource.CODE_OK) {
            test(resource);
            if (resource.data.getHas_new_version() == 1) {
                // Without a positive size, a downloaded file could not be checked for
                // completeness, so the URL is handed to another app instead.
                if (resource.data.getApp_info().getSize() <= 0) {
                    String url = resource.data.getApp_info().getDownload_url();
                    if (url != null && !url.equals("")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    }
                    return;
                }

                showUpdateDialog(activity, resource.data.getApp_info().getDesc(), resource.data.getApp_info().getDownload_url()
                        , resource.data.getApp_info().getIs_force_upgrade() == 1 ? true : false, resource.data.getApp_info().getSize());
            } else if (!isfirst) {
                ToastUtil.showLongToast(StringUtils.getString(activity, R.string.toast_newest_version));
            }
        } else {
            try {
                ToastUtil.showLongToast(resource.message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts true; checkUpdate passes it to the view model, and setIsfirst changes it.
     */
    boolean isfirst = true;

    public void showUpdateDialog(final Context context, String content, final String updateUrl, Boolean isForce, long size) {
        // The substring keeps the leading slash, so a URL ending in /dl/app.apk gives /app.apk,
        // ready to append to a directory path.
        String apkFileName = updateUrl.substring(updateUrl.lastIndexOf("/"));

        // Stored in the static apkPath, which the click handler below reads.
        apkPath = context.getExternalFilesDir("app").getAbsolutePath() + apkFileName;

        final UpdateTipsDialog updateDialog = new UpdateTipsDialog(activity);

        // A forced upgrade dialog cannot be dismissed with back or an outside tap.
        if (isForce) {
            updateDialog.setCancelable(false);
        }
        updateDialog.show();
        updateDialog.setContent(content);
        updateDialog.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();

                // Reuse a fully downloaded apk, otherwise discard the partial file
                File apkFile = new File(apkPath);
                if (apkFile.exists()) {
                    // With size 5000000, a 5000000-byte file installs at once; a 3000000-byte
                    // leftover is deleted and downloaded again.
                    if (size == apkFile.length()) {
                        AppUtil.installApp(context, new File(apkPath));
                        return;
                    } else {
                        apkFile.delete();
                    }
                }


                ToastUtil.showLongToast(StringUtils.getString(context, R.string.txt_downloading_apk));
                notificationHelper = new NotificationHelper(context);
                notificationHelper.showNotification(StringUtils.getString(R.string.txt_downloading_apk));
                // The request writes the download to apkPath and runs asynchronously, so the
                // callbacks below arrive later.
                LiteHttpUtils.getInstance().executeAsync(new FileRequest(updateUrl, apkPath).setHttpListener(new HttpListener<File>(true, true, false) {
                    @Override
                    public void onLoading(AbstractRequest<File> request, long total, long len) {


                        super.onLoading(request, total, len);
                        // The first callback only sets the timestamp, so the first progress update
                        // comes after 500 ms.
                        if (mLastTime == 0) {
                            mLastTime = System.currentTimeMillis();
                        }

                        long now = System.currentTimeMillis();
                        // total > 0 avoids division by zero. 100 * len is computed as a long
                        // before dividing: len 500 of total 2000 gives 25.
                        if (total > 0 && now - mLastTime > 500) {
                            notificationHelper.updateProgress((int) (100 * len / total));
                            mLastTime = now;
                        }
                    }


                    @Override
                    public void onSuccess(File apk, Response<File> response) {
                        super.onSuccess(apk, response);
                        // Forces 100, since throttling may have skipped the final progress step.
                        notificationHelper.updateProgress(100);
                        AppUtil.installApp(context, apk);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<File> response) {
                        super.onFailure(e, response);
                        // Removes the progress notification so it does not stay stuck after a
                        // failed download.
                        notificationHelper.cancel();
                        ToastUtil.showLongToast(StringUtils.getString(context, R.string.download_error));
                    }
                }));
            }
        });
    }

    public void checkUpdate() {
        viewModel.checkUpdate(activity, isfirst);
    }

    public static String apkPath;


    private void test(Resource<VersionInfoDTO> resource) {
    }

    /**
     * Time in ms of the last progress update; 0 means none yet. Being static, it is not reset
     * between downloads.
     */
    public static long mLastTime = 0;
    public NotificationHelper notificationHelper;

    public Listener getListener() {
        return listener;
    }

    /**
     * Optional; when null, results are handled without a callback.
     */
    public Listener listener;


    public boolean isIsfirst() {
        return isfirst;
    }

    public void setIsfirst(boolean isfirst) {
        this.isfirst = isfirst;
    }

    /**
     * Posts notification id 1 only when both static fields are non-null.
     */
    public static void updateNotification() {
        if (mNotificationManager != null && mBuilder != null) {
            mNotificationManager.notify(1, mBuilder.build());
        }
    }

    /**
     * Receives every check result after dealResponse has handled it, including failures.
     */
    public interface Listener {
        void onResult(Resource<VersionInfoDTO> resource);
    }


}

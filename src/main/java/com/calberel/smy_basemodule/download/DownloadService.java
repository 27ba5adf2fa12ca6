/*
 * Runs as a started service that turns intents into calls on a SmdownloadService created in
 * onCreate, and watches connectivity changes to stop the running fm download. onStartCommand picks
 * one of three routes by extras. A DOWNLOADFILEBEAN record of type fm goes to setDownloadTask with
 * the int extra "action". A DOWNLOAD_AR_INFO record uses the intent's action string as a code, and
 * anything else is a scenic request read from EXTRA_APP_INFO, INTENT_SCENICID and
 * INTENT_SCENICIDS. Both string routes treat 2 as download, 3 as pause, 9 as resume all and 10 as
 * cancel all, and the scenic route also uses 4 to cancel listed ids. The static helpers build
 * these intents, and downloadScenicZip first stores or updates the record in ScenicZipDao.
 */
package com.calberel.smy_basemodule.download;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;

import com.google.gson.Gson;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.download.bean.ScenicZip;
import com.calberel.smy_basemodule.download.bean.ScenicZipInfo;
import com.calberel.smy_basemodule.download.dao.ScenicZipDao;
import com.calberel.smy_basemodule.utils.FileUtil;
import com.calberel.smy_basemodule.utils.NetUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 下载服务
 */

public class DownloadService extends Service {
    private static final String TAG = DownloadService.class.getSimpleName();

    public static final String INTENT_SCENICID = "INTENT_SCENICID";
    public static final String INTENT_SCENICIDS = "INTENT_SCENICIDS";

    /**
     * Key for the scenic record in scenic intents, while DOWNLOADFILEBEAN carries fm records and
     * DOWNLOAD_AR_INFO carries AR records.
     */
    public static final String EXTRA_APP_INFO = "extra_app_info";
    public static final String EXTRA_TAG = "extra_tag";
    public static final String DOWNLOADFILEBEAN="downloadfilebean";
    public static final String DOWNLOAD_AR_INFO="download_ar";
    public static final String FILETYPE="filetype";
    public static final String FILETYPE_FM_MP3="filetype_fm_mp3";

    private MyReceiver receiver;
    private SmdownloadService smdownloadService;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new MyReceiver();
        smdownloadService=new SmdownloadService();
        // The receiver is registered here and unregistered in onDestroy, so it lives exactly as
        // long as the service.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        String desp="Gwogkakakd==333=="+Process.myTid();
        // The system hands a null intent to a service restarted under START_STICKY, the default
        // return of Service.onStartCommand, and that intent is ignored here.
        if(intent==null){
            return super.onStartCommand(intent, flags, startId);
        }
        ScenicZipInfo scenicZipInfo = (ScenicZipInfo) intent.getSerializableExtra(DOWNLOADFILEBEAN);//fm数据下载
        // The fm route depends only on the extras, not on the intent action, and a missing
        // "action" extra reaches setDownloadTask as -1.
        if(scenicZipInfo != null && scenicZipInfo.getFileType().equals("fm")){//fm数据下载
            int action=intent.getIntExtra("action",-1);
            String description="gasaagw333=="+action;
            smdownloadService.setDownloadTask(action,scenicZipInfo);
            return super.onStartCommand(intent, flags, startId);
        }
        ScenicZipInfo info = (ScenicZipInfo) intent
                .getSerializableExtra(DOWNLOAD_AR_INFO);//获取scenicZipinfo

        //针对AR的
        if (info != null) {
            String action = intent.getAction();
            String json=new Gson().toJson(info);
            int fileId = 0;
            if (info != null) {
                fileId = info.getFileId();
            }
            // The action must be a numeric string such as "2", because Integer.parseInt throws
            // NumberFormatException on null or other text.
            switch (Integer.parseInt(action)) {
                //继续下载、重新下载
                case 2:
                    smdownloadService.downloadARFile(info);
                    break;
                case 3:
                    String dess="edppippua=111="+fileId;
                    //暂停
                    smdownloadService.pauseAR(fileId);
                    break;
                case 9:
                    smdownloadService.resumeAll();
                    break;
                case 10:
                    cancelAll();
                    break;
                default:
                    break;
            }
        }else{
            String action = intent.getAction();
            ScenicZipInfo appInfo = (ScenicZipInfo) intent
                    .getSerializableExtra(EXTRA_APP_INFO);
            String desp2="coainfo==222=="+new Gson().toJson(appInfo);
            // The id comes from INTENT_SCENICID (0 if absent) unless appInfo is present, in which
            // case appInfo's id wins; pause uses this id.
            int scenicId = intent.getIntExtra(INTENT_SCENICID,0);
            ArrayList<Integer> scenicIds = intent
                    .getIntegerArrayListExtra(INTENT_SCENICIDS);
            if(appInfo!=null){
                scenicId=appInfo.getScenicId();
            }
            switch (Integer.parseInt(action)) {
                case 2:
                    //下載景区
                    smdownloadService.downloadScenicZip(appInfo);
                    break;

                case 4:
                    //取消
                    smdownloadService.cancel(scenicIds);
                    break;

                case 3:
                    //暂停
                    smdownloadService.pause(scenicId);
                    break;
                case 9:
                    //恢复所有被暂停的下载任务
                    smdownloadService.resumeAll();
                    break;
                case 10:
                    cancelAll();
                    break;
                default:
                    break;
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public IBinder onBind(Intent intent) {
        // A plain Binder offers no calls, so clients drive the service only through startService
        // intents.
        return new Binder();
    }




    /**
     * <p>功能描述：删除已下载的文件</p>
     */
    private void deleteAllLoadedFiles() {
        // Deletion runs on its own thread to keep file I/O off the main thread that runs service
        // callbacks.
        new Thread() {
            @Override
            public void run() {
                FileUtil.delete(getExternalFilesDir("scenics"));
            }
        }.start();
    }
    /**
     * The map is static, so the selection outlives any single service instance, and LinkedHashMap
     * keeps entries in insertion order.
     */
    public static Map<Integer, ScenicZip> selected_scenic = new LinkedHashMap();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 2.取消注册
        unregisterReceiver(receiver);
    }

    public static void deleteScenic(Activity activity, ArrayList<Integer> scenicIds) {
        String desp="coanogll==111=="+new Gson().toJson(scenicIds);
        Intent intent = new Intent(activity, DownloadService.class);
        intent.setAction("4");
        intent.putIntegerArrayListExtra(INTENT_SCENICIDS, scenicIds);
        activity.startService(intent);
    }
    public static void downloadScenicZip(String action,ScenicZip scenicZip) {
        final ScenicZipInfo scenicZipInfo = new ScenicZipInfo();
        scenicZipInfo.setScenicId(scenicZip.getScenicId());
        scenicZipInfo.setFileType("scenic");
        scenicZipInfo.setCityId(scenicZip.getCityId());
        scenicZipInfo.setScenicName(scenicZip.getScenicName());
        scenicZipInfo.setVersionId(scenicZip.getVersionId());
        // The download url is the zip host joined directly to the data path, with no separator
        // added.
        scenicZipInfo.setUrl(scenicZip.getZpiHttpsHost()+scenicZip.getDataUrl());
        scenicZipInfo.setOriginalFileLength(scenicZip.getZipSize());
        scenicZipInfo.setFolder(BaseApplication.app.getExternalFilesDir("scenics").getAbsolutePath());
        if(scenicZip.getDataUrl()!=null){
            // The file name is the text after the last '/'. For example "/zip/12/city.zip" gives
            // "city.zip", and a path with no '/' gives lastIndexOf −1 + 1 = 0, which is the whole
            // string.
            scenicZipInfo.setFileName(scenicZip.getDataUrl().substring(scenicZip.getDataUrl().lastIndexOf('/')+1));
        }
        scenicZipInfo.setCountryId(scenicZip.getCountryId());
        ScenicZipDao.getInstance().queryByFileId("scenic", scenicZip.getScenicId(), new ScenicZipDao.IGetScenicZipInfo() {
            @Override
            public void onSuccess(ScenicZipInfo info) {
                // New records are added and downloaded with code 2. For an existing record,
                // "toggle" on status 2 becomes 3 so the service pauses it, and every other action
                // or status writes 2 and downloads.
                int downloadStatus= 2;
                if(info==null){//没有下载记录
                    ScenicZipDao.getInstance().add(scenicZipInfo);
                }else {
                    if(action.equals("toggle") && info.getDownloadStatus() == 2 ){//如果是暂停操作
                        downloadStatus=3;
                    }
                    ScenicZipDao.getInstance().updateStatus("scenic", scenicZip.getScenicId(), downloadStatus,null);
                }
                Intent intent = new Intent(BaseApplication.app,DownloadService.class);
                // The status becomes the intent action, which onStartCommand parses into case 2 or
                // case 3 of the scenic route.
                intent.setAction(downloadStatus+"");
                intent.putExtra(EXTRA_APP_INFO, scenicZipInfo);
                BaseApplication.app.startService(intent);
            }
        });
    }
    //下载数据
    private static void startService(Activity activity,ScenicZipInfo scenicZipInfo,final IDownalodChange iDownalodChange){
        Intent intent=new Intent(activity,DownloadService.class);
        intent.putExtra("action",scenicZipInfo.getDownloadStatus());
        intent.putExtra(DownloadService.DOWNLOADFILEBEAN,scenicZipInfo);
        activity.startService(intent);
        if(iDownalodChange!=null){
            iDownalodChange.onSuccess();
        }
    }
    public interface IDownalodChange{
        void onSuccess();
    }

    private IDownalodChange iDownalodChange;
    private void resumeAutoPausedTasks() {
    }

    private void cancelAll(){
    }
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // When the network is lost during an fm download, status 3 (the value used for
                // pause) is written with file id 0 and the task is paused. Cancelling the task
                // skips its completion and failure handling.
                if(!NetUtils.isConnected() && SmdownloadService.downloadFileTask!=null){//当网络不可用的时候
                    ScenicZipDao.getInstance().updateStatus("fm",0, 3,null);
                    if(SmdownloadService.downloadFileTask!=null){
                        SmdownloadService.downloadFileTask.pause();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A separate try lets the Wi-Fi check run even if the first block throws.
            try {
                if(NetUtils.isConnected()){
                    // On a connection other than Wi-Fi, the fm task is stopped and the slot
                    // emptied before onDownloadWifiFalse is called. That call happens only when
                    // such a task existed.
                    if(!NetUtils.isWifi() && SmdownloadService.downloadFileTask!=null){
                        if(SmdownloadService.downloadFileTask!=null){
                            SmdownloadService.downloadFileTask.pause();
                            SmdownloadService.downloadFileTask.delete();
                            SmdownloadService.downloadFileTask=null;
                        }
                        smdownloadService.onDownloadWifiFalse();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


}

/*
 * Manages offline scenic packages: a list with a browse mode ("all"), a "completed" filter, and
 * selection modes for batch download or delete. toggle records currentAction and asks
 * SmdownloadManager for a list. The IGetZips callback drops stale replies, fills each row's status
 * and progress from ScenicZipDao, and posts a message to handler2, which builds the
 * DownloadAdapter. The selection lives in the static DownloadService.selected_scenic and is read
 * by check-all, refreshButton, download and delete. EventBus events update row progress, reload
 * the list after a delete, or open the delete confirmation for a given zip. initView must run
 * before initData's first toggle.
 */
package com.calberel.smy_user.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.base.BaseViewModel;
import com.calberel.smy_basemodule.download.DownloadService;
import com.calberel.smy_basemodule.download.SmdownloadManager;
import com.calberel.smy_basemodule.download.bean.DownloadListBean;
import com.calberel.smy_basemodule.download.bean.ScenicZip;
import com.calberel.smy_basemodule.download.bean.ScenicZipInfo;
import com.calberel.smy_basemodule.download.dao.ScenicZipDao;
import com.calberel.smy_basemodule.model.MyDataResponse;
import com.calberel.smy_basemodule.model.SimpleScenicOrderBean;
import com.calberel.smy_basemodule.model.download.DeleteFileEvent;
import com.calberel.smy_basemodule.model.download.DownloadEvent;
import com.calberel.smy_basemodule.presenter.MyDataManager;
import com.calberel.smy_basemodule.utils.NetUtils;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_user.R;
import com.calberel.smy_user.databinding.UserActivityDownloadBinding;
import com.calberel.smy_user.ui.adapter.DownloadAdapter;
import com.calberel.smy_user.ui.item.MyDownloadItem;
import com.calberel.uiframework.widget.dialog.BaseAlertDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 离线包
 */
@Route(path = "/user/DownLoadActivity")
public class DownLoadActivity extends BaseActivityEx<UserActivityDownloadBinding, BaseViewModel>
        implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {

    /**
     * Set by every reply that matches currentAction, whether empty or not. Select-all and the
     * check-all state read its rows; it is null until the first such reply.
     */
    private DownloadListBean downloadListBean;
    private DownloadAdapter downloadAdapter;
    private Activity activity;
    private SmdownloadManager smdownloadManager;
    /**
     * Counts rows with status 5. It is recounted on each adapter rebuild and raised by one for
     * each status-5 DownloadEvent.
     */
    private int downloadedNum = 0;
    private MyDataManager myDataManager;

    private AlertDialog mDialog;

    /**
     * Both action buttons are clickable and coloured only while the shared selection has at least
     * one entry; with none they are gray and not clickable.
     */
    private void refreshButton() {
        if (DownloadService.selected_scenic.size() == 0) {
            binding.tvDelete.setClickable(false);
            binding.tvDelete.setBackgroundResource(R.mipmap.confirm_gray);
            binding.tvDownload.setClickable(false);
            binding.tvDownload.setBackgroundResource(R.mipmap.confirm_gray);
        } else {
            binding.tvDelete.setClickable(true);
            binding.tvDelete.setBackgroundResource(R.mipmap.confirm_red);
            binding.tvDownload.setClickable(true);
            binding.tvDownload.setBackgroundResource(R.mipmap.confirm_green);
        }
    }

    /**
     * Must run before the first toggle, because toggle calls smdownloadManager, which is created
     * here together with the callbacks that consume its replies.
     */
    private void initListener() {
        this.activity = this;
        this.smdownloadManager = new SmdownloadManager(this.activity);
        this.smdownloadManager.setiGetZips(new SmdownloadManager.IGetZips() {
            @Override
            public void onSuccess(final String action, final DownloadListBean listBean) {
                String logText = "gasodgkaksksk==" + currentAction + "#" + action + listBean.getResult().size();
                // A reply for an action other than currentAction is stale, because toggle may have
                // moved on, so it is ignored and the shown list stays.
                if (!action.equals(currentAction)) { //如果是当前的action就执行，不是就不执行
                    return;
                }
                if (listBean.getResult().size() == 0) {
                    // The empty list is kept, so select-all picks nothing. The first empty reply
                    // shows the empty layout; later ones send message 77 to swap in a fresh adapter.
                    downloadListBean = listBean;
                    if (isFirstLoad) {
                        // Views are changed only through runOnUiThread here and through handler2
                        // below, so all view work stays on the main thread whichever thread
                        // delivers the reply.
                        DownLoadActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isFirstLoad = false;
                                binding.layoutEmpty.setVisibility(View.VISIBLE);
                                if (DownLoadActivity.this.downloadAdapter != null) {
                                    DownLoadActivity.this.downloadAdapter.setListBean(listBean);
                                    DownLoadActivity.this.downloadAdapter.notifyDataSetChanged();
                                }
                                // Keeps the only-downloaded switch visible when the empty list
                                // came from its own filter, so the user can switch it back.
                                if (!currentAction.equals("completed")) {
                                    binding.layoutDownloaded.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else if (downloadAdapter != null && downloadAdapter.getListBean() != null) {
                        Message message = Message.obtain();
                        message.what = 77;
                        handler2.sendMessageDelayed(message, 0);
                    }
                    return;
                }
                downloadListBean = listBean;
                // 查询是否下载
                for (int i = 0; i < downloadListBean.getResult().size(); i++) {
                    int scenic_id = downloadListBean.getResult().get(i).getScenicId();
                    ScenicZipInfo scenicZipInfo = ScenicZipDao.getInstance()
                            .queryByFileIdPrivate("scenic", scenic_id);
                    // A row with no stored zip gets status 4 and progress -1. Otherwise it takes
                    // the stored status and the percentage of bytes loaded, e.g. 2500 of 10000
                    // gives 2500*100/10000 = 25.
                    if (scenicZipInfo == null) {
                        downloadListBean.getResult().get(i).setStatus(4);
                        downloadListBean.getResult().get(i).setProgress(-1);
                    } else {
                        downloadListBean.getResult().get(i).setStatus(scenicZipInfo.getDownloadStatus());
                        // The 100L makes the multiplication long. A zero original length yields 0
                        // instead of dividing by zero.
                        int progress = (int) (scenicZipInfo.getOriginalFileLength() == 0 ? 0 :
                                (scenicZipInfo.getLoadedFileLength() * 100L / scenicZipInfo.getOriginalFileLength()));
                        downloadListBean.getResult().get(i).setProgress(progress);
                    }
                }
                // The adapter is built in handler2 under message 66, not in this callback.
                Message message = Message.obtain();
                message.what = 66;
                handler2.sendMessageDelayed(message, 0);
            }
        });
        this.myDataManager = new MyDataManager(this.activity);
        this.myDataManager.setIMydata(new MyDataManager.IMyData() {
            @Override
            public void onSuccess(MyDataResponse myDataResponse) {
                // Order scenic ids are strings, so each row's int scenic id is turned into a
                // string before comparing.
                List<SimpleScenicOrderBean> scenic_orders = myDataResponse.getResult().getScenic_order().getResult().getItems(); //下单的景区
                // Works on the last accepted list. When that list has no rows, nothing is rebound.
                if (downloadListBean.getResult().size() > 0) {
                    for (int i = 0; i < downloadListBean.getResult().size(); i++) { //循环已下载获取到的每一个景区id
                        String ars_id = downloadListBean.getResult().get(i).getScenicId() + ""; //当先下载的景区
                        for (int j = 0; j < scenic_orders.size(); j++) {
                            if (ars_id.equals(scenic_orders.get(j).getScenic_id())) {
                                String item = j + "";
                                break;
                            } else {
                                String i_j = i + "+" + j;
                                if (j == scenic_orders.size()) {
                                    downloadListBean.getResult().remove(i);
                                }
                            }
                        }
                    }
                    downloadAdapter.setListBean(downloadListBean);
                    binding.lvDownloadList.setAdapter(downloadAdapter);
                }
            }
        });
    }

    /**
     * Holds the last action passed to toggle. onSuccess drops replies for any other action, and
     * the adapter shows checkboxes only when this is "download" or "delete"; it is empty until
     * initData.
     */
    private String currentAction = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call at the end of initView.
        EventBus.getDefault().unregister(this);
        // Drops pending 66 and 77 messages, so handler2 does not rebuild the adapter on a
        // destroyed screen.
        handler2.removeCallbacksAndMessages(null);
    }

    /**
     * Handles only "scenic" events. Status 5 raises downloadedNum. Status 11 shows the
     * delete-success toast and reloads the list for currentAction. Every other event, status 5
     * included, then updates the matching row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventMainThread(DownloadEvent downloadEvent) {
        String eventText = "grraskosl==111==" + new Gson().toJson(downloadEvent);
        if ("scenic".equals(downloadEvent.getFileType())) {
            if (downloadEvent.getStatus() == 5) {
                this.downloadedNum++;
            }
            if (downloadEvent.getStatus() == 11) {
                ToastUtil.showLongToast(StringUtils.getString(mContext,R.string.delete_success));
                this.toggle(this.currentAction);
                return;
            }
            MyDownloadItem myDownloadItem;
            // Without a list, or for a row not bound yet, there is no position and no row to update.
            Integer position = this.downloadAdapter == null ? null : this.downloadAdapter.getPositionMap().get(downloadEvent.getId());
            if (position == null) {
                return;
            }
            String positionText = "grraskosl==222==" + position;
            // Row views are looked up by a view id equal to the position stored in the adapter's
            // position map.
            myDownloadItem = this.binding.lvDownloadList.findViewById(position);
            // the row may not be on screen
            if (myDownloadItem != null) {
                myDownloadItem.setProcess(downloadEvent);
            }
        }
    }

    /**
     * Sticky, so an event posted before this screen registered is delivered when it registers. The
     * event's zip is added to the selection unless its scenic id is already there, and then the
     * delete confirmation opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(DeleteFileEvent deleteFileEvent) {
        // Any exception, such as a null pointer from an event without a zip, is printed and the
        // event is otherwise ignored.
        try {
            ScenicZip scenicZip = deleteFileEvent.getScenicZip();
            ;
            if (!DownloadService.selected_scenic.containsKey(scenicZip.getScenicId())) {
                DownloadService.selected_scenic.put(scenicZip.getScenicId(), scenicZip);
            }
            this.deleteOfflineData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_count_loaded) {  //显示已缓存的条目数
            this.binding.lvDownloadList.setSelection(this.binding.lvDownloadList.getBottom());
        } else if (id == R.id.ll_check_all_wrapper) {  //全选
            // Check-all flips its checkbox and adds or removes every row of downloadListBean from
            // the selection. It then re-requests the list for currentAction, so the rows are
            // rebuilt with the new selection, and finally updates the buttons.
            if (this.binding.cbCheckAll.isChecked()) {
                this.binding.cbCheckAll.setChecked(false);
                for (ScenicZip scenicZip : this.downloadListBean.getResult()) {
                    MyDownloadItem.setSelectScenic("remove", scenicZip);
                }
            } else {
                this.binding.cbCheckAll.setChecked(true);
                // If adding throws, the exception is printed and the remaining rows are skipped.
                try {
                    for (ScenicZip scenicZip : this.downloadListBean.getResult()) {
                        MyDownloadItem.setSelectScenic("add", scenicZip);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.smdownloadManager.getScenicDownloadList(this.currentAction);
            refreshButton();
        } else if (id == R.id.tv_patch_download) {
            toggle("download");
        } else if (id == R.id.tv_patch_delete) {
            toggle("delete");
        } else if (id == R.id.tv_delete) {  //删除
            deleteOfflineData();
        } else if (id == R.id.tv_download) {  //下载
            // Starts every selected zip, then returns to browse mode, which requests the full list
            // again.
            downloadSelected();
            toggle("all");
        } else if (id == R.id.layoutDownloaded) {
            // The checkbox switches the list between the full list ("all") and the "completed"
            // filter.
            if (binding.cbOnlyDownloaded.isChecked()){
                binding.cbOnlyDownloaded.setChecked(false);
                toggle("all");
            }else {
                binding.cbOnlyDownloaded.setChecked(true);
                toggle("completed");
            }
        }
    }

    public void deleteOfflineData() {
        // With nothing selected, only a toast is shown; otherwise the user is asked to confirm
        // first.
        if (DownloadService.selected_scenic.size() < 1) {
            ToastUtil.showLongToast(StringUtils.getString(mContext, R.string.select_first));
        } else {
            BaseAlertDialog dialog = new BaseAlertDialog(this);
            dialog.setDialogInterface(new BaseAlertDialog.DialogInterface() {
                @Override
                public void confirm() {
                    // Collects the selected scenic ids in selection order, since this class always
                    // sets the selection to a LinkedHashMap, and hands them to
                    // DownloadService.deleteScenic.
                    ArrayList<Integer> arrayList = new ArrayList<>();
                    for (ScenicZip scenicZip : DownloadService.selected_scenic.values()) {
                        arrayList.add(scenicZip.getScenicId());
                    }
                    DownloadService.deleteScenic(DownLoadActivity.this.activity, arrayList);
                }

                @Override
                public void cancel() {

                }
            });
            dialog.show();
            dialog.setContent(StringUtils.getString(mContext, R.string.sure_delete_offline_data));
            dialog.setCancelText(StringUtils.getString(mContext, R.string.btn_cancel));
            dialog.setConfirmText(StringUtils.getString(mContext, R.string.btn_delete));
        }
    }

    /**
     * Hands each selected zip to DownloadService.downloadScenicZip with the "download" tag. With
     * nothing selected, a toast is shown and nothing starts.
     */
    public void downloadSelected() {
        if (DownloadService.selected_scenic.size() < 1) {
            ToastUtil.showLongToast("请先选择");
            return;
        }
        for (ScenicZip scenicZip : DownloadService.selected_scenic.values()) {
            DownloadService.downloadScenicZip("download", scenicZip);
        }
    }

    public void toggle(String action) {
        // Set before any branch, so replies are matched against the newest call even when the
        // download branch stops for lack of network.
        this.currentAction = action;
        if (action.equals("download")) {
            if (!NetUtils.isConnected()) {
                ToastUtil.showLongToast(StringUtils.getString(mContext, R.string.network_unusable));
                return;
            }
            // Each selection mode starts with an empty selection. Its action button stays gray
            // until an item is checked and refreshButton runs.
            DownloadService.selected_scenic = new LinkedHashMap<>();
            this.binding.tvPatchDownload.setVisibility(View.GONE);
            this.binding.tvPatchDelete.setVisibility(View.GONE);
            this.binding.llCheckAllWrapper.setVisibility(View.VISIBLE);
            this.binding.tvCountLoaded.setVisibility(View.GONE);
            this.binding.llDelete.setVisibility(View.GONE);
            this.binding.llDownload.setVisibility(View.VISIBLE);
            this.smdownloadManager.getScenicDownloadList("download");
            this.binding.tvDownload.setClickable(false);
            this.binding.tvDownload.setBackgroundResource(R.mipmap.confirm_gray);
        } else if (action.equals("delete")) {
            DownloadService.selected_scenic = new LinkedHashMap<>();
            this.binding.tvPatchDownload.setVisibility(View.GONE);
            this.binding.tvPatchDelete.setVisibility(View.GONE);
            this.binding.llCheckAllWrapper.setVisibility(View.VISIBLE);
            this.binding.tvCountLoaded.setVisibility(View.GONE);
            this.binding.llDelete.setVisibility(View.VISIBLE);
            this.binding.llDownload.setVisibility(View.GONE);
            this.smdownloadManager.getScenicDownloadList("delete");
            this.binding.tvDelete.setClickable(false);
            this.binding.tvDelete.setBackgroundResource(R.mipmap.confirm_gray);
        } else if (action.equals("completed")) {
            // "completed" only requests the filtered list and leaves the current layout unchanged.
            this.smdownloadManager.getScenicDownloadList("completed");
        } else if (action.equals("all")) {
            // "all" is browse mode: the batch buttons and the loaded count return, the selection
            // controls hide and check-all is cleared. Any other action string changes only
            // currentAction.
            this.binding.tvPatchDownload.setVisibility(View.VISIBLE);
            this.binding.tvPatchDelete.setVisibility(View.VISIBLE);
            this.binding.llCheckAllWrapper.setVisibility(View.GONE);
            this.binding.tvCountLoaded.setVisibility(View.VISIBLE);
            this.binding.llDelete.setVisibility(View.GONE);
            this.binding.llDownload.setVisibility(View.GONE);
            this.binding.cbCheckAll.setChecked(false);
            this.smdownloadManager.getScenicDownloadList("all");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false for every action, so touches are never consumed and the view still handles
        // them.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        openImmersionBarTitleBar(binding.toolbar,true);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These clicks are routed to onClick, which dispatches on the view id.
        this.binding.tvPatchDownload.setOnClickListener(this);
        this.binding.tvPatchDelete.setOnClickListener(this);
        this.binding.llCheckAllWrapper.setOnClickListener(this);
        this.binding.tvDownload.setOnClickListener(this);
        this.binding.tvDelete.setOnClickListener(this);
        this.binding.layoutDownloaded.setOnClickListener(this);
        // The selection is static on DownloadService, so entries may outlive an earlier screen. It
        // is reset here, before the listeners and the EventBus registration.
        DownloadService.selected_scenic = new LinkedHashMap<>();
        initListener();
        // Registered last, so a pending sticky delete finds the selection reset and the listeners set.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Opens in browse mode and requests the full list; the reply arrives through the IGetZips
        // callback set in initListener.
        this.toggle("all");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.user_activity_download;
    }


    @Override
    protected int initVariableId() {
        return 0;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    ArrayList<String> scids = new ArrayList<>();
    boolean isFirstLoad = true;

    /**
     * Created on the activity's thread, so list replies posted as messages reach the views there.
     * Message 66 builds a new adapter for the filled list; message 77 installs an empty adapter
     * and shows the empty layout.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler2 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 66) {
                // An empty reply may have replaced downloadListBean between posting and handling;
                // in that case nothing is built.
                if (downloadListBean.getResult().size() == 0) {
                    return;
                }
                downloadAdapter = new DownloadAdapter(activity);
                // Checkboxes appear only in the download and delete modes.
                downloadAdapter.setCheck("download".equals(currentAction) || "delete".equals(currentAction));
                downloadAdapter.setiItemCheck(new MyDownloadItem.IItemCheck() {
                    @Override
                    public void onChange() {
                        refreshButton();
                        // Check-all follows the selection: with 3 rows, it is checked only when
                        // all 3 are selected.
                        if (DownloadService.selected_scenic.size() == downloadListBean.getResult().size()) {
                            binding.cbCheckAll.setChecked(true);
                        } else {
                            binding.cbCheckAll.setChecked(false);
                        }
                    }
                });
                // Recounted from the fresh rows, e.g. statuses 5, 4, 5 give 2.
                downloadedNum = 0;
                for (int k = 0; k < downloadListBean.getResult().size(); k++) {
                    if (downloadListBean.getResult().get(k).getStatus() == 5) {
                        downloadedNum++;
                    }
                }
                downloadAdapter.setListBean(downloadListBean);
                binding.lvDownloadList.setAdapter(downloadAdapter);
                binding.layoutEmpty.setVisibility(View.GONE);
            } else if (msg.what == 77) {
                // A fresh adapter with no list replaces the old one, so the previous rows are no
                // longer shown.
                downloadAdapter = new DownloadAdapter(activity);
                binding.lvDownloadList.setAdapter(downloadAdapter);
                binding.layoutEmpty.setVisibility(View.VISIBLE);
            }
        }
    };
}

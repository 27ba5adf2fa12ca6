/*
 * A list row for one downloadable scenic package, with a name, progress bar, status text and a
 * start, pause or delete control. initData fills in the name and size, then asks ScenicZipDao for
 * the stored download record. The callback writes status and progress into the ScenicZip and posts
 * to handler2, which copies them into downloadStatus and downloadProcess and redraws through
 * setDownloadBtn. Later DownloadEvents come in through setProcess. In check mode a click toggles
 * the id in the shared DownloadService.selected_scenic map and notifies IItemCheck. Otherwise it
 * opens the map guide or toggles the download. Call setPosition and setSize before initData,
 * because they decide the bottom divider.
 */
package com.calberel.smy_user.ui.item;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calberel.smy_basemodule.download.DownloadService;
import com.calberel.smy_basemodule.download.bean.ScenicZip;
import com.calberel.smy_basemodule.download.bean.ScenicZipInfo;
import com.calberel.smy_basemodule.download.dao.ScenicZipDao;
import com.calberel.smy_basemodule.model.download.DeleteFileEvent;
import com.calberel.smy_basemodule.model.download.DownloadEvent;
import com.calberel.smy_basemodule.utils.FileUtil;
import com.calberel.smy_basemodule.utils.SizeUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_user.R;

import org.greenrobot.eventbus.EventBus;

public class MyDownloadItem extends LinearLayout implements View.OnClickListener {
    private TextView tv_scenicname, tv_download_status, tipText;
    private CheckBox cb_select;
    private ProgressBar progressBar;
    private ScenicZip scenicZip;
    private ImageView ivDownloadBtn;
    /**
     * Percent shown on the bar; any completed status forces it to 100.
     */
    private float downloadProcess;
    private LinearLayout ll_wrap;
    /**
     * Uses the status codes listed above setDownloadBtn.
     */
    private int downloadStatus;
    /**
     * True puts the row in selection mode instead of download mode.
     */
    private boolean check;
    private Activity activity;
    /**
     * Total row count; together with position it hides the divider on the last row.
     */
    private int size;

    private int position;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }


    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * onClick calls this without checking it in selection mode, so set it before rows in that mode
     * can be clicked.
     */
    private IItemCheck iItemCheck;

    public interface IItemCheck {
        void onChange();
    }

    public void setiItemCheck(IItemCheck iItemCheck) {
        this.iItemCheck = iItemCheck;
    }

    public void initData(ScenicZip scenicZip) {
        this.scenicZip = scenicZip;
        this.v_bottom_line.setVisibility(View.VISIBLE);
        // Example: position 4 with size 5 gives 4 + 1 == 5, so the last row has no divider.
        if (position + 1 == size) {
            this.v_bottom_line.setVisibility(View.GONE);
        }
        // Hidden by default and shown only in check mode, so a reused row does not keep an earlier
        // state.
        cb_select.setVisibility(View.GONE);
        tv_scenicname.setText(this.scenicZip.getScenicName() + " (" + SizeUtil.BtoM(this.scenicZip.getZipSize()) + "M)");

        if (check) {
            cb_select.setVisibility(View.VISIBLE);
            // Cleared first, then ticked only when this scenic id is in the shared selection map.
            cb_select.setChecked(false);
            if (DownloadService.selected_scenic.containsKey(scenicZip.getScenicId())) {
                cb_select.setChecked(true);
            }
        }
        // Looks up the stored record of type "scenic" by scenic id. The views are updated through
        // handler2, not directly in the callback.
        ScenicZipDao.getInstance().queryByFileId("scenic", scenicZip.getScenicId(), new ScenicZipDao.IGetScenicZipInfo() {
            @Override
            public void onSuccess(ScenicZipInfo scenicZipInfo) {
                if (scenicZipInfo == null) {
                    // not downloaded yet
                    MyDownloadItem.this.scenicZip.setStatus(4);
                    // A package with no record gets status 4 (not downloaded) and progress -1.
                    MyDownloadItem.this.scenicZip.setProgress(-1);
                } else {
                    MyDownloadItem.this.scenicZip.setStatus(scenicZipInfo.getDownloadStatus());
                    MyDownloadItem.this.scenicZip.setProgress(scenicZipInfo.getProgress());
                    // A completed record always shows a full bar, whatever progress was stored.
                    if (MyDownloadItem.this.scenicZip.getStatus() == 5) {
                        MyDownloadItem.this.scenicZip.setProgress(100);
                    }
                }
                Message msg = Message.obtain();
                msg.what = 66;
                handler2.sendMessageDelayed(msg, 0);
            }
        });
    }

    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Copies the values written by the DAO callback into the fields that setDownloadBtn
            // reads.
            downloadStatus = scenicZip.getStatus();
            downloadProcess = scenicZip.getProgress();
            if (downloadStatus == 5) {
                downloadProcess = 100;
            }
            progressBar.setProgress((int) downloadProcess);
            setDownloadBtn();
        }

    };

    // status codes: 2 downloading, 3 paused, 4 not downloaded, 5 completed
    private void setDownloadBtn() {

        String logs = "gwoaogwoga==" + downloadStatus + "###" + downloadProcess;
        // Completion is shown when either the status is 5 or the progress is 100. The delete text
        // posts a DeleteFileEvent carrying this package for subscribers to handle.
        if (downloadStatus == 5 || downloadProcess == 100) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(StringUtils.getString(activity, R.string.txt_download_completed));
            ivDownloadBtn.setVisibility(View.GONE);
            tv_download_status.setVisibility(View.VISIBLE);
            tv_download_status.setText(StringUtils.getString(activity, R.string.delete_download));
            tv_download_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteFileEvent event = new DeleteFileEvent();
                    event.setScenicZip(scenicZip);
                    EventBus.getDefault().post(event);
                    //移除下载任务
                }
            });
        } else if (downloadStatus == 4) {
            tipText.setVisibility(View.GONE);
            ivDownloadBtn.setVisibility(View.VISIBLE);
            tv_download_status.setVisibility(View.GONE);
            ivDownloadBtn.setImageResource(R.mipmap.btn_start_download);
        } else if (downloadStatus == 2) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(downloadProcess + "% " + StringUtils.getString(activity, R.string.txt_downloading));
            ivDownloadBtn.setImageResource(R.mipmap.btn_pause_download);
            ivDownloadBtn.setVisibility(View.VISIBLE);
            tv_download_status.setVisibility(View.GONE);
            // At 0% while downloading, the percentage is replaced by waiting text, as after a
            // click moves a row from status 4 to 2.
            if (downloadProcess == 0) {
                tipText.setText(StringUtils.getString(activity, R.string.txt_wait_for_download));
            }
        } else if (downloadStatus == 3) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(downloadProcess + "% " + StringUtils.getString(activity, R.string.txt_pausing));
            ivDownloadBtn.setImageResource(R.mipmap.btn_start_download);
            ivDownloadBtn.setVisibility(View.VISIBLE);
            tv_download_status.setVisibility(View.GONE);
        }

    }

    /**
     * Applies an event only when its status matches the row's current status or is 5. For example,
     * a paused row (3) ignores a status 2 event. downloadStatus itself is never changed here; a
     * status 5 event sets progress to 100, and setDownloadBtn treats that as completed.
     */
    public void setProcess(DownloadEvent event) {

        String logs = "gwttyHkll==" + event.getId() + "###" + this.downloadStatus + "###" + event.getStatus() + "###" + event.getProgress();
        if (downloadStatus == event.getStatus() || event.getStatus() == 5) {
            downloadProcess = event.getProgress();
            if (event.getStatus() == 5) {
                downloadProcess = 100;
            }
            progressBar.setProgress((int) downloadProcess);
            setDownloadBtn();
        }
    }

    /**
     * is_check chooses selection mode.
     */
    public MyDownloadItem(Activity activity, boolean is_check) {
        super(activity);
        this.check = is_check;
        this.activity = activity;
        initView();

    }

    private void initView() {

        // Inflates into this layout, so the findViewById lookups below search the row's own
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.activity_my_download_item, this, true);

        ll_wrap = findViewById(R.id.ll_wrap);
        v_bottom_line = findViewById(R.id.v_bottom_line);
        ll_wrap.setOnClickListener(this);
        tv_scenicname = findViewById(R.id.tv_scenic_name);
        tv_download_status = findViewById(R.id.tv_download_status);
        tipText = findViewById(R.id.tv_tips);
        progressBar = findViewById(R.id.pb_donwload);
        cb_select = findViewById(R.id.cb_select);
        ivDownloadBtn = findViewById(R.id.ivDownloadBtn);

    }

    private View v_bottom_line;

    /**
     * type is "add" or "remove"; any other string does nothing. Entries are keyed by scenic id, so
     * adding a duplicate or removing an absent id has no effect. type must not be null.
     */
    public static void setSelectScenic(String type, ScenicZip scenicZip) {
        if (type.equals("add")) {

            if (!DownloadService.selected_scenic.containsKey(scenicZip.getScenicId())) {
                DownloadService.selected_scenic.put(scenicZip.getScenicId(), scenicZip);
            }
        } else if (type.equals("remove")) {
            if (DownloadService.selected_scenic.containsKey(scenicZip.getScenicId())) {
                DownloadService.selected_scenic.remove(scenicZip.getScenicId());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Selection mode flips the checkbox and the shared map together, then notifies the
        // listener.
        if (check) {

            if (cb_select.isChecked()) {
                cb_select.setChecked(false);
                setSelectScenic("remove", scenicZip);
            } else {
                setSelectScenic("add", scenicZip);
                cb_select.setChecked(true);

            }
            iItemCheck.onChange();
            return;
        }
        // If a file for this scenic id is already found, the row opens the map guide instead of
        // controlling the download.
        if (FileUtil.checkFile(scenicZip.getScenicId())) {
            AppRouter.getInstance().build("/home/MapGuideActivity").withString("id", scenicZip.getScenicId() + "").navigation(activity);
            return;
        }
        // Local status changes before the service is asked: 4 becomes 2 with progress 0 (shown as
        // waiting), 2 becomes 3, and any other status becomes 2. The row is redrawn at once, then
        // DownloadService is asked to toggle this package.
        if (downloadStatus == 4) {
            downloadStatus = 2;
            downloadProcess = 0;
        } else if (downloadStatus == 2) {
            downloadStatus = 3;
        } else {
            downloadStatus = 2;
        }
        setDownloadBtn();
        DownloadService.downloadScenicZip("toggle", scenicZip);
    }
}

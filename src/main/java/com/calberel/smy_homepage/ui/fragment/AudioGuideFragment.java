/*
 * Shows a scenic spot's audio-guide panel: placeholders until cached scenic data exists, then the
 * story count, duration, offline package size, knowledge link, list and map guide entries and a
 * download button. The scenic id comes from the arguments built by newInstance and keys both the
 * MMKV cache read in initData and the stored download record. A sticky MessageEvent can re-run
 * initData once data arrives. Download state moves through DownloadEvents: initDownloadView
 * reposts the stored record, dealDownloadEvent updates progress and labels, and onDownBuyClick
 * sends a toggle request to DownloadService while flipping the downloading flag.
 */
package com.calberel.smy_homepage.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.calberel.smy_basemodule.base.BaseFragmentEx;
import com.calberel.smy_basemodule.download.DownloadService;
import com.calberel.smy_basemodule.download.SmdownloadManager;
import com.calberel.smy_basemodule.download.bean.AreaZip;
import com.calberel.smy_basemodule.download.bean.ScenicZip;
import com.calberel.smy_basemodule.download.bean.ScenicZipInfo;
import com.calberel.smy_basemodule.download.dao.ScenicZipDao;
import com.calberel.smy_basemodule.eventbus.EventIds;
import com.calberel.smy_basemodule.mmkv.ScenicMMKV;
import com.calberel.smy_basemodule.model.Knowledge;
import com.calberel.smy_basemodule.model.download.DownloadEvent;
import com.calberel.smy_basemodule.utils.FileUtil;
import com.calberel.smy_basemodule.utils.NetUtils;
import com.calberel.smy_basemodule.utils.SizeUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.databinding.HomeAudioGuideBinding;
import com.calberel.smy_homepage.dto.ScenicDetailAllDataDTO;
import com.calberel.smy_homepage.helper.PlaceholderHelper;
import com.calberel.smy_homepage.viewmodel.ScenicIntroFactory;
import com.calberel.smy_homepage.viewmodel.ScenicIntroVIewModel;
import com.calberel.uiframework.broccoli.Broccoli;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioGuideFragment extends BaseFragmentEx<HomeAudioGuideBinding, ScenicIntroVIewModel> {

    //管理类
    SmdownloadManager smdownloadManager;
    /**
     * Scenic id read from the "id" argument in initView, as set by newInstance.
     */
    private int mId;
    /**
     * Flipped by download taps that reach the service request, and set to true by any
     * DownloadEvent for mId; it picks the pause or downloading label.
     */
    boolean downloading=false;
    /**
     * Size of the first zip of the first area, passed to SizeUtil.BtoM for display; 0 means no
     * offline package, and a download tap then only shows a toast.
     */
    long sizi=0;//大小
    private ArrayList<Knowledge> knowledge;
    private ScenicDetailAllDataDTO mScenicDetailAllDataDTO;
    /**
     * Last whole-number percent seen in a DownloadEvent for mId, reused for the progress bar and
     * label when the button is tapped.
     */
    private int downloadProcess;


    @Override
    public int initContentView() {
        return R.layout.home_audio_guide;
    }

    @Override
    protected void initView() {

        // Placeholders are registered and shown while the real sections are hidden; initData
        // clears them only once cached data is found.
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholders(
                PlaceholderHelper.getParameter(binding.tvXzjy),
                PlaceholderHelper.getParameter(binding.tvZsdlj),
                PlaceholderHelper.getParameter(binding.tvZbt),
                PlaceholderHelper.getParameter(binding.viewLbdl),
                PlaceholderHelper.getParameter(binding.viewDtdl));

        binding.layoutDownload.setVisibility(View.GONE);
        binding.lltCUltura.setVisibility(View.GONE);
        binding.cltListGuide.setVisibility(View.GONE);
        binding.cltMapGuide.setVisibility(View.GONE);


        binding.viewLbdl.setVisibility(View.VISIBLE);
        binding.viewDtdl.setVisibility(View.VISIBLE);

        mBroccoli.show();


        binding.tvXzjy.setText(StringUtils.getString(mContext, R.string.home_download_remind));
        binding.tvZsdlj.setText(StringUtils.getString(mContext, R.string.home_Need_know));
        binding.tvZbt.setText(StringUtils.getString(mContext, R.string.home_ready_to_listen));
        binding.tvLbdl.setText(StringUtils.getString(mContext, R.string.home_listplace_sm));
        binding.tvDtdl.setText(StringUtils.getString(mContext, R.string.home_in_the_attaction_area_now_try_gps_autoplay));
        binding.tvlbdlBt.setText(StringUtils.getString(mContext, R.string.home_listplace));
        binding.tvDtdlBt.setText(StringUtils.getString(mContext, R.string.home_autoplay));

        binding.ivDownload.setImageResource(R.mipmap.cache);
        binding.tvDownloadStatus.setText(StringUtils.getString(mContext, R.string.home_download));

        // Must be read before initData and initDownloadView, which both key their lookups by mId;
        // getArguments returns null if the fragment was not built with arguments.
        mId = getArguments().getInt("id");

        smdownloadManager = new SmdownloadManager(getActivity());

        // The knowledge list comes from initData; until it is set, a toast says there is none.
        binding.lltCUltura.setOnClickListener(v -> {
            if(knowledge!=null){
                AppRouter.getInstance().build("/home/CulturalDictionaryActivity")
                        .withParcelableArrayList("knowledge",knowledge)
                        .navigation(mContext);
            }else {
                ToastUtil.showLongToast(getString(R.string.home_nozsd));
            }
        });

        binding.cltListGuide.setOnClickListener(v -> {
            if(mScenicDetailAllDataDTO!=null){
                AppRouter.getInstance().build("/home/ListGuideActivity")
                        .withString("id",""+mScenicDetailAllDataDTO.getScenic_detail().getId())
                        .navigation(mContext);
            }
        });

        binding.cltMapGuide.setOnClickListener((v -> {
            if(mScenicDetailAllDataDTO!=null) {
                AppRouter.getInstance().build("/home/MapGuideActivity")
                        .withString("id", "" + mScenicDetailAllDataDTO.getScenic_detail().getId())
                        .navigation(mContext);
            }
        }));

        binding.layoutDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDownBuyClick();
            }
        });
        // initData sets the file-based icon and label first, so a download event replayed by
        // initDownloadView can then overwrite them with progress.
        initData();

        initDownloadView();

    }

    private void initDownloadView() {

        try{
            // Reads the stored download record for this scenic id synchronously; any exception is
            // printed and ignored, leaving the button as initData set it.
            ScenicZipInfo scenicZipInfo = ScenicZipDao.getInstance().queryByFileIdPrivate("scenic", mId);

            if(scenicZipInfo!=null){

                DownloadEvent downloadEvent = new  DownloadEvent();

                downloadEvent.setStatus(scenicZipInfo.getDownloadStatus());
                downloadEvent.setId(mId);
                downloadEvent.setProgress(scenicZipInfo.getProgress());

                // Posting the stored status and progress sends the saved state through the same
                // DownloadEvent handling as live updates.
                EventBus.getDefault().post(downloadEvent);

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    protected void initData() {

        // The cached object is keyed by the id as a string, e.g. id 12 uses key "12".
        mScenicDetailAllDataDTO = (ScenicDetailAllDataDTO) ScenicMMKV.get().getObject("" + mId);

        // Without cached data the placeholders and hidden sections stay until a matching
        // MessageEvent re-runs this method.
        if (mScenicDetailAllDataDTO == null) return;

        binding.layoutDownload.setVisibility(View.VISIBLE);
        binding.lltCUltura.setVisibility(View.VISIBLE);

        //隐藏占位视图
        binding.viewLbdl.setVisibility(View.GONE);
        binding.viewDtdl.setVisibility(View.GONE);
        binding.cltListGuide.setVisibility(View.VISIBLE);
        binding.cltMapGuide.setVisibility(View.VISIBLE);
        mBroccoli.clearAllPlaceholders();

        //显示多少个故事
        binding.tvBpotsVnt.setText(mScenicDetailAllDataDTO.getScenic_detail().getBpots_cnt()+" stories");

        //赋值语音讲解时长
        binding.tvSc.setText(mScenicDetailAllDataDTO.getScenic_detail().getAudio_total_time());

        if (mScenicDetailAllDataDTO.getScenic_detail() != null
                && mScenicDetailAllDataDTO.getScenic_detail().getZip_info() != null) {
            // Only the first zip of the first area zip is measured, and it is the same zip
            // onDownBuyClick asks the service to download.
            sizi=mScenicDetailAllDataDTO.getScenic_detail().getZip_info().getArea_zips().get(0).getZips().get(0).getZipSize();
        }

        //有大小才显示
        if(sizi!=0){
            //需先换成M
            binding.tvSizi.setText("("+SizeUtil.BtoM(sizi)+"M)");
        }


        if(mScenicDetailAllDataDTO.getScenic_detail().getKnowledge()!=null) {
            binding.tvKnowledge.setText(StringUtils.getString(mContext, R.string.home_check_dictionary) + " (" + mScenicDetailAllDataDTO.getScenic_detail().getKnowledge().size() + ")");
        }
        // Assigned even when null, so a tap on the knowledge row then shows the no-knowledge
        // toast.
        knowledge = mScenicDetailAllDataDTO.getScenic_detail().getKnowledge();

        //刷新下载状态
        refreshBuyUI();

    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        int eventId = event.getEventId();
        // Sticky delivery means an event posted before this fragment registered still triggers
        // initData.
        if (eventId == EventIds.Main.AudioGuideFragment) {
            initData();
        }
    }

    @Override
    protected boolean isEventBusOn() {
        return true;
    }

    @Override
    protected ScenicIntroVIewModel getViewModel() {
        return ViewModelProviders.of(this, ScenicIntroFactory.get(mContext)).get(ScenicIntroVIewModel.class);
    }


    public static AudioGuideFragment newInstance(String id) {
        AudioGuideFragment fragment = new AudioGuideFragment();
        Bundle bundle = new Bundle();
        // parseInt throws NumberFormatException for a non-numeric id; "12" is stored as 12.
        bundle.putInt("id", Integer.parseInt(id));
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Each tap checks, in order, for no package, no cached data, an already downloaded file and no
     * network, and any of these ends the tap; otherwise it flips the downloading flag and sends a
     * toggle request for the first zip.
     */
    public void onDownBuyClick() {

        //没有离线包
        if(sizi==0){
            ToastUtil.showLongToast(getString(R.string.home_nolxb));
            return;
        }

        if (mScenicDetailAllDataDTO == null) return;

        if (FileUtil.checkFile(mId)) {
            //已经下载过
            ToastUtil.showLongToast(StringUtils.getString(mContext, R.string.downloaded));

        }else{

            if(!NetUtils.isConnected()){
                ToastUtil.showLongToast(StringUtils.getString(mContext, R.string.network_unusable));
                return;
            }

            //显示百分比的View
            binding.ivDownload.setVisibility(View.GONE);

            // The bar is refreshed from the last known percent before the label flips.
            binding.progressButton.setProgress(downloadProcess);

            // The label follows the flag's new value: with downloadProcess 40 and downloading
            // true, the tap sets it to false and shows "40% " plus the pause text.
            if (downloading) {
                downloading = false;
                binding.tvDownloadStatus.setText(downloadProcess+"% "+StringUtils.getString(mContext, R.string.btn_pause));
            } else {
                downloading = true;
                binding.tvDownloadStatus.setText(downloadProcess+"% "+StringUtils.getString(mContext, R.string.btn_downloading));
            }

            // The same "toggle" action is sent to start and to pause; the label above reflects
            // only the local flag until a DownloadEvent arrives.
            DownloadService.downloadScenicZip("toggle", mScenicDetailAllDataDTO.getScenic_detail().getZip_info().getArea_zips().get(0).getZips().get(0));


        }

    }


    private void checkDownloadInfo() {

        ScenicZipDao.getInstance().queryByFileId("scenic", mId, new ScenicZipDao.IGetScenicZipInfo() {
            @Override
            public void onSuccess(ScenicZipInfo scenicZipInfo) {
                if(scenicZipInfo!=null){
                    downloading = true;
                }
            }
        });

    }


    /**
     * Applies a DownloadEvent to the button: status 7 shows a failure toast for any scenic id,
     * while other events count only when they are for mId and carry progress above 0.
     */
    private void dealDownloadEvent(DownloadEvent downloadEvent) {

        int status=downloadEvent.getStatus();  //下载状态
        int id = downloadEvent.getId();      //景点id
        float progress = downloadEvent.getProgress();   //进度

        String desc = "gaosldkdkd==111==" + new Gson().toJson(downloadEvent);
        if (downloadEvent.getStatus() == 7) {
            //下载失败
            ToastUtil.showLongToast(downloadEvent.getScenicName() + "-" +
                    StringUtils.getString(mContext, R.string.download_error) + "-" + downloadEvent.getErrorCode());
            return;
        }

        if (id == mId) {

            downloading = true;

            // An event with progress 0 changes only the flag, even when its status is 5.
            if (progress > 0) {

                // Truncates toward zero, e.g. 42.7 becomes 42.
                int percent = (int) progress;

                downloadProcess = percent;
                binding.progressButton.setProgress(percent);

                // Status 2 shows the downloading label, 3 the pause label and 5 the completed icon
                // with a full bar; other statuses only move the bar.
                if (status == 2) {

                    binding.ivDownload.setVisibility(View.GONE);

                    binding.tvDownloadStatus.setText(downloadProcess+"% "+StringUtils.getString(mContext, R.string.btn_downloading));

                }

                if (status == 3) {

                    binding.ivDownload.setVisibility(View.GONE);

                    binding.tvDownloadStatus.setText(downloadProcess+"% "+StringUtils.getString(mContext, R.string.btn_pause));

                }

                if (status == 5) {

                    binding.ivDownload.setVisibility(View.VISIBLE);

                    binding.ivDownload.setImageResource(R.mipmap.icon_cached);
                    binding.progressButton.setProgress(100);

                    binding.tvDownloadStatus.setText(StringUtils.getString(mContext, R.string.btn_completed));

                }

            }

        }
    }

    /**
     * Non-sticky, so only events posted while this fragment is registered reach dealDownloadEvent;
     * initDownloadView covers earlier state by reposting it.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadEvent downloadEvent) {
        dealDownloadEvent(downloadEvent);
    }


    /**
     * Chooses the icon and label only from whether FileUtil.checkFile finds the downloaded package
     * for mId.
     */
    private void refreshBuyUI() {

        if (FileUtil.checkFile(mId)) {

            binding.ivDownload.setImageResource(R.mipmap.icon_cached);
            binding.tvDownloadStatus.setText(StringUtils.getString(mContext, R.string.btn_completed));

        }else{

            binding.ivDownload.setImageResource(R.mipmap.cache);
            binding.tvDownloadStatus.setText(StringUtils.getString(mContext, R.string.home_download));

        }
    }


    private Broccoli mBroccoli;


    @Override
    public int initVariableId() {
        return 0;
    }
}

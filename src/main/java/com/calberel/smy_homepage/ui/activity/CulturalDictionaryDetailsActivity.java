/*
 * Shows one cultural-dictionary knowledge entry (name, audio duration, HTML description and
 * picture) with a play button and a seek bar tied to the shared audio player. The entry comes from
 * the intent's "item" extra if present. Otherwise it comes from the MMKV cache under "knowledge"
 * plus id, then from the scenic area's offline files, and last from the view model's network
 * request, whose success result replaces item and calls refreshUI. refreshUI expects item to be
 * set and fills the views from it. Audio progress arrives as EventBus AudioEvents between
 * registration in onCreate and unregistration in onDestroy, while seek-bar drags move
 * AudioService's player directly.
 */
package com.calberel.smy_homepage.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioEvent;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioPlayManager;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioService;
import com.calberel.smy_basemodule.audioPlayer.audio.ExoAudioPlayer;
import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.imageload.GlideWrapper;
import com.calberel.smy_basemodule.mmkv.ScenicMMKV;
import com.calberel.smy_basemodule.model.Knowledge;
import com.calberel.smy_basemodule.utils.DateUtil;
import com.calberel.smy_basemodule.utils.DisplayUtil;
import com.calberel.smy_basemodule.utils.FileUtil;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_basemodule.view.LoadingDialog;
import com.calberel.smy_comlibrary.utils.SizeUtils;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.databinding.HomeCulturalDictionaryDetailsBinding;
import com.calberel.smy_homepage.dto.KnowledgeDetailDTO;
import com.calberel.smy_homepage.helper.ScenicDetailManager;
import com.calberel.smy_homepage.viewmodel.ScenicIntroFactory;
import com.calberel.smy_homepage.viewmodel.ScenicIntroVIewModel;
import com.calberel.uiframework.utils.WindowStatusUtils;

import java.net.URLDecoder;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类的作用:文化词典
 */
@Route(path = "/home/CulturalDictionaryDetailsActivity")
public class CulturalDictionaryDetailsActivity extends BaseActivityEx<HomeCulturalDictionaryDetailsBinding, ScenicIntroVIewModel> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Used as the suffix of the MMKV cache key and as the network request argument, and parsed as
     * an int for the offline lookup.
     */
    @Autowired(name = "id")
    String id;
    /**
     * Scenic area id for the offline lookup; 0, the value when the extra is absent, skips that
     * lookup entirely.
     */
    @Autowired(name = "scenic_id")
    int scenic_id;
    /**
     * The entry being shown; rendering and audio handling read it, and it stays null until the
     * intent, cache, offline files or network result supply it.
     */
    @Autowired(name = "item")
    Knowledge item;

    public CulturalDictionaryDetailsActivity() {
    }

    @Override
    protected int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so AudioEvents reach onEventMainThread
        // only while the activity exists.
        EventBus.getDefault().register(this);
        WindowStatusUtils.setFullScreen(getWindow());

    }

    private void dealKnowledge() {
        try {
            // Builds a ScenicDetailManager with the item's own scenic id passed for both ids and
            // hands it the item; any exception, including one from a null item, is swallowed so
            // refreshUI still renders.
            int scjeni_id = item.getScenic_id();
            ScenicDetailManager scenicDetailManager = new ScenicDetailManager(this, scjeni_id, scjeni_id);
            scenicDetailManager.cutNetDataToLocalData(item);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Read straight from the intent, so item is set here whether or not injection already ran;
        // id and scenic_id come only from injection.
        item = getIntent().getParcelableExtra("item");
        binding.audioPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the saved audio state for this item, or a fresh one from its start; before
                // the item has loaded there is nothing to play and the tap does nothing.
                ExplainAudioBean mPlayHistory = item == null ? null : AudioPlayManager.getPreKnowledgeAudio(item);
                if (mPlayHistory == null) {
                    return;
                }
                binding.audioPlayButton.update(AudioEvent.PLAY_LOADING, "", 0, 0);
                AudioPlayManager.playAudio(CulturalDictionaryDetailsActivity.this, mPlayHistory, "toggle");
            }
        });
        binding.imggb.setOnClickListener(view -> onBackPressed());
        // Network results land here; only SUCCESS replaces item and renders, while ERROR shows the
        // message and leaves the screen as it was.
        mViewModel.mKnowledgeDetailDTO.observe(this, (resource) -> {
            switch (Objects.requireNonNull(resource).status) {
                case LOADING:
                    // 显示loading
                    LoadingDialog.DShow(this);
                    break;
                case SUCCESS:
                    // 隐藏loading
                    LoadingDialog.DDismiss();
                    item = (resource.data.getKnowledge_detail());
                    refreshUI();
                    break;
                case ERROR:
                    // 隐藏loading
                    LoadingDialog.DDismiss();
                    ToastUtil.showLongToast(resource.getMessage());
                    break;
                default:
                    break;
            }

        });
        // Fallback when no item came with the intent: cache, then offline files, then network. For
        // example, id "42" with scenic_id 0 and no cache entry goes straight to
        // getKnowledgeDetail("42").
        if (item == null) {
            if (ScenicMMKV.get().getObject("knowledge" + id) != null) {
                KnowledgeDetailDTO knowledgeDetailDTO = (KnowledgeDetailDTO) ScenicMMKV.get().getObject("knowledge" + id);
                item = knowledgeDetailDTO.getKnowledge_detail();

            } else {
                if (scenic_id != 0 && FileUtil.checkFile(scenic_id)) {
                    try {
                        ScenicDetailManager scenicDetailManager = new ScenicDetailManager(this, scenic_id, scenic_id);
                        // A non-numeric id throws here and is caught, leaving item null, so the
                        // network request below runs instead.
                        item = scenicDetailManager.loadOfflineKnowledge(scenic_id, Integer.parseInt(id));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An offline miss also falls back to the network; returning skips refreshUI
                    // until the observer's SUCCESS branch calls it.
                    if (item == null) {
                        mViewModel.getKnowledgeDetail(id);
                        return;
                    }
                } else {
                    mViewModel.getKnowledgeDetail(id);
                    return;
                }
            }
        }

        // Reached only when item was found locally, from the intent, the cache or the offline
        // files.
        refreshUI();

    }

    private void refreshUI() {

        // Runs before the views are filled; its failures never stop the rest of this method.
        dealKnowledge();

        binding.tvName.setText(item.getName());
        try {
            // Missing audio info throws here and is caught, leaving the duration text as it was.
            binding.tvDuration.setText(item.getAudio_info().getTime_str());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String htl = item.getDesc();

            // The description is stored URL-encoded; a plain "+" in it decodes to a space. A null
            // or malformed one is caught, and the page shows the rest without it.
            String s = URLDecoder.decode(htl, "UTF-8");
            binding.wbdesc.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            binding.wbdesc.loadDataWithBaseURL(null, s, "text/html;charset=utf-8", "utf-8", null);
            binding.wbdesc.reload();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The picture's height is the screen width less 20 dp on each side; on a 1080 px wide
        // screen where 20 dp is 60 px, that gives 960 px.
        int width = DisplayUtil.getScreenMetrics(this).widthPixels;
        int marginScreen = DisplayUtil.dip2px(this, 20);
        int weidth = width - marginScreen * 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, weidth);
        binding.imgbg.setLayoutParams(params);
        GlideWrapper.loadRounddedCornersImage(item.getPic(), binding.imgbg, SizeUtils.dp2px(8));
        try {
            // The audio row shows only when the item has a non-empty audio URL; missing audio info
            // hides it through the catch.
            if (item.getAudio_info().getUrl() == null || item.getAudio_info().getUrl().equals("")) {
                binding.layoutAudio.setVisibility(View.GONE);
            } else {
                binding.layoutAudio.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.layoutAudio.setVisibility(View.GONE);

        }
        // Puts the button in the paused state, using any saved position for this item.
        initPlayTool(AudioEvent.PLAY_PAUSE);
        // Set again on every refresh; each call replaces the previous listener.
        binding.sbSeekbar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.home_cultural_dictionary_details;
    }

    @Override
    protected ScenicIntroVIewModel getViewModel() {
        return ViewModelProviders.of(this, ScenicIntroFactory.get(mContext)).get(ScenicIntroVIewModel.class);
    }

    /**
     * Prefers the saved knowledge audio for item, else builds a fresh bean from the item's name,
     * picture, audio URL and id (passed twice), with position 0 and knowledge type. Any failure,
     * such as missing audio info, is swallowed and leaves the button unchanged.
     */
    public void initPlayTool(int playEvent) {
        try {
            ExplainAudioBean tempAudioBean = AudioPlayManager.getPreKnowledgeAudio(item);
            if (tempAudioBean == null) {
                tempAudioBean = new ExplainAudioBean(item.getName(), "", item.getPic(),
                        item.getAudio_info().getUrl(), item.getId(), item.getId(), 0, ExplainAudioBean.KNOWLEDGE_TYPE);
            }
            binding.audioPlayButton.initPlaying(AudioPlayButton.TYPE_DETAIL_BTN, tempAudioBean.getIconUrl());
            binding.audioPlayButton.update(playEvent, tempAudioBean.getIconUrl(), tempAudioBean.getPosition(), tempAudioBean.getDuration());
            String name = tempAudioBean.getName();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //    更新进度
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventMainThread(AudioEvent audioEvent) {
        // Events arrive for every playing audio; only those whose parent id matches this item and
        // are of knowledge type update the UI. None match while the item is still loading.
        if (audioEvent == null || audioEvent.getExplainAudioBean() == null) {
            return;
        }
        // Without a player there is no position or duration to show, so the event is dropped.
        if (AudioService.mMediaPlayer == null) {
            return;
        }
        int parentId = audioEvent.getExplainAudioBean().getParentId();

        // Position, duration and buffer come from the one shared player, so they describe whatever
        // it is playing right now.
        int position = AudioService.mMediaPlayer.getCurrentPosition();
        int duration = AudioService.mMediaPlayer.getDuration();
        int bufferPercent = AudioService.mMediaPlayer.getBufferedPercentage();
        if (item != null && parentId == item.getId() && audioEvent.getExplainAudioBean().getType() == ExplainAudioBean.KNOWLEDGE_TYPE) {
            if (audioEvent.getCode() == AudioEvent.PLAY_END) {
                // At the end the bar and the time text go back to the start.
                position = 0;
            }
            String s = "goalipssg==" + parentId + audioEvent.getExplainAudioBean().getName();

            updatePlayTool(audioEvent.getCode(),audioEvent.getExplainAudioBean());
            binding.sbSeekbar.setSecondaryProgress(bufferPercent);
            // Percent played; for example, 45000 ms of 180000 ms gives 25.
            binding.sbSeekbar.setProgress(position * 100 / duration);
            String tprogress = DateUtil.getHHMMSS(position);
            String tduration = DateUtil.getHHMMSS(duration);
            // The time texts change only when the formatted position is under six characters long,
            // and the duration text is not updated when the player reports a duration of 1.
            if (tprogress.length() < 6) {
                binding.tvProgress.setText(tprogress);
                if (duration != 1) {
                    binding.tvDuration.setText(tduration);
                }
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        String s = "goaoaoaoakss==" + progress;
        // Only progress within 0..100 leads to a seek.
        if (progress > 100 || progress < 0) {
            return;
        }
        ExoAudioPlayer mediaPlayer = AudioService.mMediaPlayer;
        if (mediaPlayer == null) {
            // Without a player there is nothing to seek, so the bar snaps back to 0.
            seekBar.setProgress(0);

            return;
        }
        int duration = mediaPlayer.getDuration();
        // Converts percent back to milliseconds; for example, 25 of 180000 ms seeks to 45000 ms.
        int position = duration * progress/100;
        mediaPlayer.seekTo(position);
    }

    /**
     * Passes an event code and the event bean's position and duration to the play button, skipping
     * the call when the binding has no such view.
     */
    public void updatePlayTool(int code, ExplainAudioBean bean) {
        if (binding.audioPlayButton != null) {
            binding.audioPlayButton.update(code, bean.getIconUrl(), bean.getPosition(), bean.getDuration());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the finished activity gets no further
        // AudioEvents.
        EventBus.getDefault().unregister(this);


    }


    /**
     * Adds space above the first row and below the row at list's last index; with a null list no
     * offsets are set.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;
        List list;

        public SpaceItemDecoration(int space, List list) {
            this.space = space;
            this.list = list;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (list != null) {
                if (parent.getChildPosition(view) == (list.size() - 1)) {
                    outRect.bottom = space;
                }
                if (parent.getChildPosition(view) == 0) {
                    outRect.top = space;
                }
            }
        }

    }
}

/*
 * Audio-guide player screen for one scenic area, with a picture pager, a seek bar and play, skip
 * and previous/next controls. A sticky SpotPlayEvent delivers the area's detail. dealData then
 * builds the playlist broadCastPointBeans and picks the current point, and fillUI shows that
 * point's name, pictures and intro. Button clicks, and commands relayed from SpotPlayActivity2, go
 * to AudioPlayManager. The resulting AudioEvent broadcasts update playStatus, the seek bar and the
 * current point. Several fields are shared across these paths: mPosition is the index of
 * cur_broadcast in the playlist, and pics is the list the pager reads.
 */
package com.calberel.smy_homepage.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.Gson;
import com.calberel.smy_basemodule.R;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioEvent;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioPlayManager;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioService;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioUtil;
import com.calberel.smy_basemodule.audioPlayer.audio.ExoAudioPlayer;
import com.calberel.smy_basemodule.base.BaseFragmentEx;
import com.calberel.smy_basemodule.eventbus.EventIds;
import com.calberel.smy_basemodule.imageload.GlideWrapper;
import com.calberel.smy_basemodule.model.AudioBean;
import com.calberel.smy_basemodule.model.AudioUpdateBean;
import com.calberel.smy_basemodule.model.BroadCastPointBean;
import com.calberel.smy_basemodule.model.PicBean;
import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_basemodule.utils.DateUtil;
import com.calberel.smy_basemodule.utils.DisplayUtil;
import com.calberel.smy_basemodule.utils.ScreenUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_homepage.databinding.FragmentSpotPlay1Binding;
import com.calberel.smy_homepage.helper.ScenicDetailManager;
import com.calberel.smy_homepage.ui.activity.PhotoDetailActivity;
import com.calberel.smy_homepage.ui.activity.SpotPlayActivity2;
import com.calberel.smy_homepage.viewmodel.ScenicIntroFactory;
import com.calberel.smy_homepage.viewmodel.ScenicIntroVIewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the seek bar listener so that releasing the thumb seeks the shared player in
 * AudioService.
 */
public class SpotPlayFragment1 extends BaseFragmentEx<FragmentSpotPlay1Binding, ScenicIntroVIewModel> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Filled from the "id" argument by the generated ARouter injector.
     */
    @Autowired(name = "id")
    String id;

    /**
     * Backing list for SpotPageAdapter. It is only refilled with clear and addAll, never
     * reassigned, so the adapter and PhotoDetailActivity always get the same ArrayList.
     */
    private List<PicBean> pics = new ArrayList<>();

    private SpotPageAdapter spotPageadapter;

    /**
     * Ordered playlist that prev/next walk through. Entry 0 is the intro entry built from the
     * top-level area, followed by every spot's broadcast points that have at least one picture.
     */
    private List<BroadCastPointBean> broadCastPointBeans = new ArrayList<>();

    /**
     * Both ids are set to the same area id by SpotPlayEvent. onEventMainThread compares them with
     * the ids carried by each audio event to ignore audio for other screens.
     */
    private int parentId;//父级id，最顶级的id
    private int buildingId;//子级id，主要是当前的展点 id
    /**
     * Audio returned by getPreAudio during dealData; its icon URL is sent to the top bar when a
     * knowledge-type audio event arrives.
     */
    private ExplainAudioBean explainAudioBean;

    private ScenicDetailBean scenicDetailBean = null;//当前景点的资料,本景区的或其他景区的
    private ScenicDetailBean parentScenicDetailBean = null;//顶级景区的信息,有地图

    /**
     * Holds one of the AudioEvent play codes; updatePlayUI picks the thumb and play icon from it.
     */
    int playStatus;

    private int mPosition = 0;

    /**
     * Point whose name, intro and pictures are on screen; fillUI dereferences it, so dealData must
     * have set it first.
     */
    BroadCastPointBean cur_broadcast;

    ScenicDetailManager scenicDetailManager;

    @Override
    protected void initView() {

        // The picture area gets whatever height is left after 220 dp above and 100 dp below. For
        // example, if dip2px gives 660 px and 300 px on a 1920 px screen, the pager is 960 px
        // tall.
        int screenHeight = ScreenUtil.getDisplayMetrics(getActivity()).heightPixels;

        int titleBarHeight = DisplayUtil.dip2px(getActivity(), 220);

        int controlPanelHeight = DisplayUtil.dip2px(getActivity(), 100);
        int height = screenHeight - titleBarHeight - controlPanelHeight;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height);
        binding.layoutPic.setLayoutParams(params);

        binding.gifLoading.setMovieResource(R.mipmap.loading);

        // initBanner creates spotPageadapter, which fillUI and onEventMainThread later notify, so
        // it must exist before data arrives.
        initBanner();

        initListener();
    }

    /**
     * Looks up the audio for the current parent and building ids and shows a toast if there is
     * none. It sets the UI optimistically before sending "toggle": if the player is playing, it
     * shows paused at the current position; otherwise it shows the loading thumb at zero.
     */
    private void onBtnPlayClick() {
        //播放当前的 传当前的景点信息
        ExplainAudioBean explainAudioBean;

        explainAudioBean = AudioPlayManager.getPreAudio(getActivity(), parentId,
                buildingId, parentScenicDetailBean, scenicDetailBean);

        if (explainAudioBean == null) {
            ToastUtil.showLongToast(StringUtils.getString(mContext, com.calberel.smy_homepage.R.string.no_audio));
            return;
        }

        // Tagging the audio with this screen's ids lets the AudioEvent it triggers pass the id
        // filter in onEventMainThread.
        explainAudioBean.setParentId(parentId);
        explainAudioBean.setBuildingId(buildingId);
        explainAudioBean.setScenicDetailBean(scenicDetailBean);

        if (playStatus == AudioEvent.PLAY_PLAYING) {
            playStatus = AudioEvent.PLAY_PAUSE;
            updatePlayUI(AudioService.mMediaPlayer.getCurrentPosition(), AudioService.mMediaPlayer.getDuration());
        } else {
            playStatus = AudioEvent.PLAY_LOADING;
            updatePlayUI(0, 0);
        }

        AudioPlayManager.playAudio(getActivity(), explainAudioBean, "toggle");
    }

    private void initListener() {

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnPlayClick();
            }
        });

        binding.sbSeekbar.setOnSeekBarChangeListener(this);

        binding.ivPre15s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnPre15sClick();
            }
        });

        binding.ivNext15s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnNext15sClick();
            }
        });

        // Next and previous only compute mPosition plus or minus one; the range check happens in
        // onBtnPreOrNextAudioClick.
        binding.ivNextAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = mPosition + 1;
                onBtnPreOrNextAudioClick(index);
            }
        });

        binding.ivPreAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = mPosition - 1;
                onBtnPreOrNextAudioClick(index);
            }
        });
    }

    /**
     * Skips are sent as named actions to AudioPlayManager; the same two methods also serve the
     * commands relayed by SpotPlayActivity2.
     */
    private void onBtnPre15sClick() {
        AudioPlayManager.playAction(getActivity(), "pre15s");
    }

    private void onBtnNext15sClick() {
        AudioPlayManager.playAction(getActivity(), "next15s");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initBanner() {
        spotPageadapter = new SpotPageAdapter();
        binding.vpGallery.setAdapter(spotPageadapter);

        // The page listener reacts to nothing; paging only changes which picture is visible.
        binding.vpGallery.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public int initContentView() {
        return com.calberel.smy_homepage.R.layout.fragment_spot_play1;
    }

    @Override
    protected ScenicIntroVIewModel getViewModel() {
        return ViewModelProviders.of(this, ScenicIntroFactory.get(mContext)).get(ScenicIntroVIewModel.class);
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected boolean isEventBusOn() {
        return true;
    }

    /**
     * Sticky, so a SpotPlayEvent posted before this fragment subscribed is still delivered. The
     * event's bean serves as both the current and the top-level detail, so parentId equals
     * buildingId. SpotPlayAudioPlayEvent carries a command string; null or unrecognised strings
     * are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        int eventId = event.getEventId();
        switch (eventId) {
            case EventIds.Main.SpotPlayEvent:
                scenicDetailBean = (ScenicDetailBean) event.getEventObj();
                parentScenicDetailBean = scenicDetailBean;

                parentId = parentScenicDetailBean.getId();
                buildingId = parentId;
                dataLoaded();
                break;

            case EventIds.Main.SpotPlayAudioPlayEvent:
                String tips = event.getStr();
                if (tips != null) {

                    if (tips.equals(SpotPlayActivity2.PRE_15)) {
                        onBtnPre15sClick();

                    } else if (tips.equals(SpotPlayActivity2.NEXT_15)) {
                        onBtnNext15sClick();

                    } else if (tips.equals(SpotPlayActivity2.playClick)) {
                        onBtnPlayClick();

                    }
                }
                break;
        }
    }

    /**
     * dealData runs before fillUI because it is what sets cur_broadcast.
     */
    private void dataLoaded() {
        if(scenicDetailBean==null){
            return;
        }
        dealData();
        fillUI();
    }

    /**
     * If the point has no intro, no intro event is posted. If it has no pictures, the previous
     * pictures stay in the pager.
     */
    private void fillUI() {
        binding.tvSpotName.setText(cur_broadcast.getName());
        if (cur_broadcast.getIntro() != null && !cur_broadcast.getIntro().equals("")) {
            EventBus.getDefault().postSticky(new MessageEvent(EventIds.Main.refreshIntroEvent, cur_broadcast.getIntro()));
        }
        if (cur_broadcast.getPics() != null) {
            pics.clear();
            pics.addAll(cur_broadcast.getPics());
        }
        spotPageadapter.notifyDataSetChanged();
    }


    /**
     * Shows any previously played audio for these ids as paused at its saved position. It then
     * appends the intro entry (the default current point) and each spot's pictured points,
     * renaming each point's first picture to its spot name. For each point, a broadcast-id match
     * with the live player is checked first and skips the saved-audio check. Every match
     * overwrites the selection, so the last matching point in list order becomes current.
     */
    private void dealData() {

        BroadCastPointBean lishiBroadCastPointBean = new BroadCastPointBean();//主界面的讲解信息，使用顶级的数据


        explainAudioBean = AudioPlayManager.getPreAudio(getActivity(), parentId, buildingId, parentScenicDetailBean, scenicDetailBean);
        if (explainAudioBean != null) {
            playStatus = AudioEvent.PLAY_PAUSE;
            updatePlayUI(explainAudioBean.getPosition(), explainAudioBean.getDuration());
        }

        if (broadCastPointBeans == null) {
            broadCastPointBeans = new ArrayList<BroadCastPointBean>();
        }

        if (parentScenicDetailBean != null) {
            lishiBroadCastPointBean.setPics(parentScenicDetailBean.getPics());
            lishiBroadCastPointBean.setPic_url(parentScenicDetailBean.getIntro_pic_id());
            lishiBroadCastPointBean.setIcon_url(parentScenicDetailBean.getIntro_pic_id());
            lishiBroadCastPointBean.setAudios(parentScenicDetailBean.getAudios());
            lishiBroadCastPointBean.setIntro(parentScenicDetailBean.getIntro());
            lishiBroadCastPointBean.setIsLock(false);
            String intro = StringUtils.getString(mContext, com.calberel.smy_homepage.R.string.txt_intro);
            lishiBroadCastPointBean.setName(intro);
            lishiBroadCastPointBean.setId(parentScenicDetailBean.getId());
            lishiBroadCastPointBean.setScenic_spot_id(parentScenicDetailBean.getId());
            lishiBroadCastPointBean.setScenic_id(parentScenicDetailBean.getId());

            broadCastPointBeans.add(lishiBroadCastPointBean);

            cur_broadcast = lishiBroadCastPointBean;
        }


        // Requires parentScenicDetailBean and its markers to be present; the spot list drives the
        // rest of the playlist.
        List<ScenicSpotsBean> scenicSpotsBeans = parentScenicDetailBean.getMarkers().getSpots();
        for (ScenicSpotsBean scenicSpotsBean : scenicSpotsBeans) {
            String spots_name = scenicSpotsBean.getName();

            List<BroadCastPointBean> broadcast_points = scenicSpotsBean.getBroadcast_points();
            for (BroadCastPointBean bean : broadcast_points) {

                // Points without pictures never enter the playlist, so they cannot be reached with
                // prev/next.
                if (bean.getPics() == null || bean.getPics().size() < 1) {
                    continue;
                }
                bean.getPics().get(0).setName(spots_name);
                broadCastPointBeans.add(bean);

                if (AudioService.mMediaPlayer != null && bean.getId() == AudioService.mMediaPlayer.getBroadcastId()) {

                    mPosition = broadCastPointBeans.indexOf(bean);
                    cur_broadcast = bean;
                    continue;
                }

                if (explainAudioBean != null && bean.getId() == explainAudioBean.getBroadcastId()) {

                    mPosition = broadCastPointBeans.indexOf(bean);
                    cur_broadcast = bean;
                }

            }
        }

    }


    /**
     * Reads duration, position and buffer level from the shared player first, then handles the
     * event in one of two ways. Knowledge-type audio resets the controls to paused at zero. Any
     * other audio is handled only after data has loaded and only when its parent and building ids
     * match this screen's.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioEvent event) {
        //接收消息
        int duration = AudioService.mMediaPlayer.getDuration(); // 获取总时长
        int currentPosition = AudioService.mMediaPlayer.getCurrentPosition(); // 获取当前进度
        int bufferedPercentage = AudioService.mMediaPlayer.getBufferedPercentage();//获取缓存进度

        // These locals shadow the fields; the comparison below uses this. to reach the fields.
        int parentId = event.getExplainAudioBean().getParentId();
        int buildingId = event.getExplainAudioBean().getBuildingId();

        AudioUpdateBean audioUpdateBean = new AudioUpdateBean();

        if (event.getExplainAudioBean().getType() == ExplainAudioBean.KNOWLEDGE_TYPE) {
            playStatus = AudioEvent.PLAY_PAUSE;
            binding.tvProgress.setText("00:00");
            audioUpdateBean.setPlayStatus(playStatus);
            audioUpdateBean.setImageUrl(explainAudioBean != null ? explainAudioBean.getIconUrl() : "");
            audioUpdateBean.setProgress(0);
            audioUpdateBean.setDuration(1);
            EventBus.getDefault().postSticky(new MessageEvent(EventIds.Main.SpotPlayTopAudioUpdateEvent, audioUpdateBean));

            // A duration of 1 marks knowledge audio: it gives progress 0 and makes updateProcessUI
            // leave the duration label unchanged.
            duration = 1;
            updatePlayUI(0, duration);
            updateProcessUI(0, duration, 0);
            return;

        } else {
            if (scenicDetailBean == null) {
                return;
            }

            if (parentId == this.parentId
                    && buildingId == this.buildingId) {

                String audioUrl = event.getExplainAudioBean().getAudioUrl();
                // Audio with an empty URL or the manager's empty marker updates neither the play
                // state nor the progress, but can still move the current point below.
                if (audioUrl != null && !audioUrl.equals("") && !audioUrl.equals(AudioPlayManager.AUDIO_URL_EMPTY)) {
                    playStatus = event.getCode();

                    updatePlayUI(currentPosition, duration);
                    updateProcessUI(currentPosition, duration, bufferedPercentage);

                    audioUpdateBean.setPlayStatus(playStatus);
                    audioUpdateBean.setImageUrl(event.getExplainAudioBean().getIconUrl());
                    audioUpdateBean.setProgress(currentPosition);
                    audioUpdateBean.setDuration(duration);
                    EventBus.getDefault().postSticky(new MessageEvent(EventIds.Main.SpotPlayTopAudioUpdateEvent, audioUpdateBean));
                }

                // Finds the playing point by broadcast id. If it is already at mPosition, the
                // method returns without redrawing. Otherwise the name comes from the audio bean,
                // and the intro and pictures come from the point.
                for (BroadCastPointBean broadcastPointBean : broadCastPointBeans) {
                    if (broadcastPointBean.getId() == (event.getExplainAudioBean().getBroadcastId())) {
                        int index = broadCastPointBeans.indexOf(broadcastPointBean);

                        if (mPosition == index) {
                            return;
                        }

                        mPosition = index;
                        cur_broadcast = broadcastPointBean;
                        String name = event.getExplainAudioBean().getName();
                        binding.tvSpotName.setText(name);

                        if (cur_broadcast.getIntro() != null && !cur_broadcast.getIntro().equals("")) {
                            EventBus.getDefault().postSticky(new MessageEvent(EventIds.Main.refreshIntroEvent, cur_broadcast.getIntro()));
                        }
                        if (broadcastPointBean.getPics() != null) {
                            pics.clear();
                            pics.addAll(broadcastPointBean.getPics());
                        }
                        spotPageadapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only playStatus decides what is shown. PLAY_LOADING changes the thumb but keeps the previous
     * play icon, and any other code changes nothing.
     */
    private void updatePlayUI(int currentPosition, int duration) {

        if (playStatus == AudioEvent.PLAY_PAUSE) {
            binding.sbSeekbar.setThumb(getResources().getDrawable(com.calberel.smy_homepage.R.drawable.thumb_seekbar));
            binding.ivPlay.setImageResource(com.calberel.smy_homepage.R.mipmap.icon_play_blue);

        } else if (playStatus == AudioEvent.PLAY_PLAYING) {
            binding.sbSeekbar.setThumb(getResources().getDrawable(com.calberel.smy_homepage.R.drawable.thumb_seekbar));
            binding.ivPlay.setImageResource(com.calberel.smy_homepage.R.mipmap.icon_pause_blue);

        } else if (playStatus == AudioEvent.PLAY_LOADING) {
            binding.sbSeekbar.setThumb(getResources().getDrawable(com.calberel.smy_homepage.R.drawable.thumb_loading));

        } else if (playStatus == AudioEvent.PLAY_END) {
            binding.sbSeekbar.setThumb(getResources().getDrawable(com.calberel.smy_homepage.R.drawable.thumb_seekbar));
            binding.ivPlay.setImageResource(com.calberel.smy_homepage.R.mipmap.icon_play_blue);

        }
    }

    /**
     * The seek bar runs from 0 to 100. Progress is 100 * position / duration in integer
     * arithmetic, so 30000 of 120000 ms gives 25; a duration of 0 shows 0. At PLAY_END the
     * position is shown as 0.
     */
    private void updateProcessUI(int currentPosition, int duration, int bufferedPercentage) {
        if (playStatus == AudioEvent.PLAY_END) {
            currentPosition = 0;
        }

        String bufferedPercentageString = bufferedPercentage + "";
        // The buffered percentage is used directly, since it already fits the bar's 0 to 100
        // range.
        binding.sbSeekbar.setSecondaryProgress(bufferedPercentage);
        binding.sbSeekbar.setProgress(duration > 0 ? 100 * currentPosition / duration : 0);

        String progressText = DateUtil.getHHMMSS(currentPosition);
        String durationText = DateUtil.getHHMMSS(duration);
        // Both labels update only when the formatted position is shorter than six characters;
        // duration 1 (knowledge audio) leaves the duration label as it was.
        if (progressText.length() < 6) {
            binding.tvProgress.setText(progressText);
            if (duration != 1) {
                binding.tvDuration.setText(durationText);
            }
        }
    }

    /**
     * Makes one center-cropped ImageView per entry in pics; tapping a picture opens
     * PhotoDetailActivity with the whole list and the tapped index.
     */
    private class SpotPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(getResources().getColor(com.calberel.smy_homepage.R.color.divider_color));

            String json = new Gson().toJson(pics);


            GlideWrapper.loadImage(pics.get(position).getPic_url(), imageView);

            container.addView(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), PhotoDetailActivity.class);
                    // pics is always the ArrayList created at the field, so the Serializable cast
                    // holds.
                    intent.putExtra("photos", (Serializable) pics);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });

            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged,
            // so refilled pics show up right away.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeks only when the thumb is released, mapping 0 to 100 onto the player's duration; for
     * example, 25 of 120000 ms seeks to 30000. If no player exists, the bar goes back to 0.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        int progress = seekBar.getProgress();
        String progressLog = "goaoaoaoakss==" + progress;

        if (progress > 100 || progress < 0) {
            return;
        }
        ExoAudioPlayer mediaPlayer = AudioService.mMediaPlayer;
        if (mediaPlayer == null) {
            seekBar.setProgress(0);
            return;
        }

        int length = mediaPlayer.getDuration();
        int position = progress * length / 100;
        mediaPlayer.seekTo(position);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Out-of-range indexes only show a toast. For example, with four entries and mPosition 3, next
     * gives 4 and the "last audio" toast. A valid index moves mPosition and cur_broadcast first.
     * The point is then played with this screen's parent and building ids, so the resulting
     * AudioEvent passes the id filter, and fillUI redraws.
     */
    private void onBtnPreOrNextAudioClick(int preIndex) {

        if (preIndex >= broadCastPointBeans.size()) {

            ToastUtil.showLongToast(StringUtils.getString(mContext, com.calberel.smy_homepage.R.string.already_last_audio));
            return;
        }

        if (preIndex < 0) {
            ToastUtil.showLongToast(StringUtils.getString(mContext, com.calberel.smy_homepage.R.string.already_first_audio));

            return;
        }

        ArrayList<PicBean> pics = (ArrayList<PicBean>) broadCastPointBeans.get(preIndex).getPics();
        BroadCastPointBean broadCastPointBean = broadCastPointBeans.get(preIndex);

        mPosition = preIndex;
        cur_broadcast = broadCastPointBean;
        int scenic_id = broadCastPointBean.getScenic_id();
        // The title passed to the player is the area's name, not the point's.
        String name = scenicDetailBean.getName();


        AudioBean audioBean = AudioUtil.getAudioBean(broadCastPointBean.getAudios(), scenic_id);

        String url = audioBean == null ? "" : audioBean.getAudio_url();

        if (TextUtils.isEmpty(url)) {

        }


        AudioPlayManager.play(getActivity(), "toggle", 0, parentId, buildingId, name, broadCastPointBean);

        fillUI();
    }


}

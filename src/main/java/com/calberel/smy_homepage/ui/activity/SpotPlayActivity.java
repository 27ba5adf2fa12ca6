/*
 * Shows one scenic area's broadcast points as an image pager, an HTML intro in a WebView and an
 * audio bar, and drives the shared audio player from this screen. initData resolves the routed id
 * into scenicDetailBean from a local file, the MMKV cache or the view model's request. dataLoaded
 * then builds broadCastPointBeans with dealData and renders the current point with fillUI. Button
 * handlers send toggle, skip and seek commands through AudioPlayManager. onEventMainThread takes
 * player events to update playStatus, the progress bar and, when the playing broadcast changes,
 * mPosition, the pictures and the intro. The fields pics, mPosition and cur_broadcast are shared
 * by all these paths.
 */
package com.calberel.smy_homepage.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioEvent;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioPlayManager;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioService;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioUtil;
import com.calberel.smy_basemodule.audioPlayer.audio.ExoAudioPlayer;
import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.imageload.GlideWrapper;
import com.calberel.smy_basemodule.mmkv.ScenicMMKV;
import com.calberel.smy_basemodule.model.AudioBean;
import com.calberel.smy_basemodule.model.BroadCastPointBean;
import com.calberel.smy_basemodule.model.PicBean;
import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_basemodule.utils.DateUtil;
import com.calberel.smy_basemodule.utils.DisplayUtil;
import com.calberel.smy_basemodule.utils.FileUtil;
import com.calberel.smy_basemodule.utils.ScreenUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_basemodule.view.LoadingDialog;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.databinding.HomeActivitySpotPlayBinding;
import com.calberel.smy_homepage.dto.ScenicDetailAllDataDTO;
import com.calberel.smy_homepage.helper.ScenicDetailManager;
import com.calberel.smy_homepage.viewmodel.ScenicIntroFactory;
import com.calberel.smy_homepage.viewmodel.ScenicIntroVIewModel;
import com.calberel.uiframework.widget.DragScrollDetailsLayout;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 景点播放详情页面 景点播放声音，浏览图片
 */
@Route(path = "/home/SpotPlayActivity")
public class SpotPlayActivity extends BaseActivityEx<HomeActivitySpotPlayBinding, ScenicIntroVIewModel>
        implements SeekBar.OnSeekBarChangeListener
{
    /**
     * Filled from the "id" intent extra by the generated ARouter injector. initData parses it with
     * Integer.parseInt, so it must hold a decimal integer by then; null or other text throws
     * NumberFormatException.
     */
    @Autowired(name = "id")
    String id;

    /**
     * 图片
     */
    private List<PicBean> pics = new ArrayList<>();
    /**
     * Pager adapter over the shared pics list, created in initBanner during initView; fillUI and
     * onEventMainThread call notifyDataSetChanged on it after refilling pics.
     */
    private SpotPageAdapter spotPageadapter;

    /**
     * Ordered playlist built by dealData. The intro point made from parentScenicDetailBean comes
     * first, then every spot's broadcast points that have at least one picture; mPosition indexes
     * into it and the previous and next buttons step through it.
     */
    private List<BroadCastPointBean> broadCastPointBeans = new ArrayList<>();

    /**
     * 当前景区的详情
     */
    private ScenicDetailBean scenicDetailBean = null;

    /**
     * 上级景区详情
     */
    private ScenicDetailBean parentScenicDetailBean = null;

    /**
     * Index of cur_broadcast in broadCastPointBeans; 0 is the intro entry whenever dealData added
     * one.
     */
    private int mPosition = 0;
    /**
     * 上次播放的音频信息
     */
    private ExplainAudioBean explainAudioBean;

    /**
     * Created by initScenicManager, and only on the local-file path of initData.
     */
    ScenicDetailManager scenicDetailManager;
    /**
     * The broadcast point whose name, pictures and intro are on screen; fillUI reads it without a
     * null check, so dealData must have set it first.
     */
    BroadCastPointBean cur_broadcast;
    /**
     * 景区ID
     */
    private int parentId;
    /**
     * 建筑ID
     */
    private int buildingId;
    /**
     * 播放状态
     */
    int playStatus;
    /**
     * Last audio of this area and building reported by onEventMainThread; onBtnPlayClick replays
     * it after a knowledge-type interruption.
     */
    ExplainAudioBean cur_audio;
    /**
     * Set when a knowledge-type audio event arrives; the next play click clears it and resumes
     * cur_audio instead of asking AudioPlayManager.getPreAudio.
     */
    boolean isInterruptByKnowledge = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.home_activity_spot_play;
    }

    @Override
    protected void initView() {
        super.initView();
        DisplayMetrics displayMetrics = ScreenUtil.getDisplayMetrics(SpotPlayActivity.this);
        int ximgTopBarHeight = DisplayUtil.dip2px(SpotPlayActivity.this, 220);
        // The picture area gets the screen height minus 220dp for the top bar and 100dp more. For
        // example, if 220dp is 660px and 100dp is 300px, a 2000px-high screen leaves 1040px.
        int displayHeight = displayMetrics.heightPixels-ximgTopBarHeight-DisplayUtil.dip2px(SpotPlayActivity.this,100);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,displayHeight);
        binding.layoutPic.setLayoutParams(layoutParams);
        binding.gifLoading.setMovieResource(com.calberel.smy_basemodule.R.mipmap.loading);
        binding.audioPlayButton.initPlaying(AudioPlayButton.TYPE_DETAIL_BTN, "");
        binding.tvMap.setText(StringUtils.getString(SpotPlayActivity.this,R.string.txt_directions));
        binding.tvArticle.setText(StringUtils.getString(SpotPlayActivity.this,R.string.txt_articles));
        // initBanner creates the spotPageadapter that fillUI uses, and initListener registers the
        // observer that receives the detail request's results.
        initBanner();
        initListener();
        initWebview();
    }

    private void initWebview() {
        binding.webview .getSettings().setDefaultTextEncodingName("UTF-8");
        binding.webview .setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri=Uri.parse(url);
                jumpSmy(uri);
                return true;
            }
        });
    }

    private void jumpSmy(Uri uri) {
        // Requires a host of "knowledge", an id query parameter and a first path segment of
        // "detail"; any other link (a mail link, one without host or path) is ignored.
        if (uri != null && uri.isHierarchical() && uri.getQueryParameter("id") != null && "knowledge".equals(uri.getHost())) {
            List<String> pathSegments = uri.getPathSegments();
            String firstSegment = pathSegments.isEmpty() ? "" : pathSegments.get(0);
            if (firstSegment.equals("detail")) {
                String str_id = uri.getQueryParameter("id");
                // Opens the dictionary detail with the link's id and the current area's id.
                // scenicDetailBean is non-null here, because intro HTML is only loaded from fillUI
                // or onEventMainThread, and each runs only after it is set.
                AppRouter.getInstance().build("/home/CulturalDictionaryDetailsActivity").
                        withString("id",str_id).
                        withInt("scenic_id",scenicDetailBean.getId()).
                        navigation(mContext);

            }
        }

    }

    private void refreshIntroData(String info) {
        try {
            // The intro arrives URL-encoded and is decoded as UTF-8. Any decoding or loading
            // failure is only printed, and the previous page stays in place.
            String str = URLDecoder.decode(info, "UTF-8");
            // Cache, form data and history are cleared before each load, so nothing from the
            // previous broadcast point's page is kept.
            binding.webview .clearCache(true);
            binding.webview .clearFormData();
            binding.webview .clearHistory();
            // A null base URL loads the HTML as inline data; links clicked in it still pass
            // through shouldOverrideUrlLoading.
            binding.webview .loadDataWithBaseURL(null, str, "text/html;charset=utf-8", "utf-8", null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        binding.drawLayout.setOnSlideDetailsListener(new DragScrollDetailsLayout.OnSlideFinishListener() {
            @Override
            public void onStatueChanged(DragScrollDetailsLayout.CurrentTargetIndex index) {
                // UPSTAIRS is the picture and player half. Settling there hides the header bar and
                // unselects the article tab, while settling on the article half shows and selects
                // them.
                if (index == DragScrollDetailsLayout.CurrentTargetIndex.UPSTAIRS) {
                    setTopBarGone();
                    setArticleViewUnSelected();
                } else {
                    setTopBarVisible();
                    setArticleViewSelected();
                }
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // ivPlay and audioPlayButton both route to onBtnPlayClick, so the two controls stay in
        // step.
        binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnPlayClick();
            }
        });
        binding.sbSeekbar.setOnSeekBarChangeListener(this);

        binding.tvArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int top = binding.webview .getTop();

                // Acts as a toggle between halves: from the top half it scrolls down to the
                // article, and otherwise it goes back to the top.
                if (binding.drawLayout.mCurrentViewIndex == DragScrollDetailsLayout.CurrentTargetIndex.UPSTAIRS) {
                    binding.drawLayout.scrollToDown();
                    setTopBarVisible();
                    setArticleViewSelected();
                } else {
                    backToTOP();
                }
            }
        });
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
        binding.ivNextAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next and previous only compute the neighbour index from mPosition;
                // onBtnPreOrNextAudioClick checks it against the list bounds.
                int position = mPosition + 1;
                onBtnPreOrNextAudioClick(position);
            }
        });
        binding.ivPreAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mPosition - 1;
                onBtnPreOrNextAudioClick(position);
            }
        });
        binding.tvBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToTOP();
            }
        });

        // The top-bar skip buttons send the same pre15s and next15s actions as the lower ones.
        binding.ivPre15sTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnPre15sClick();
            }
        });
        binding.ivNext15sTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnNext15sClick();
            }
        });

        binding.audioPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnPlayClick();
            }
        });

        binding.tvMap.setOnClickListener(view -> {
                // Opens the map guide for the area id and then closes this screen.
                AppRouter.getInstance().build("/home/MapGuideActivity") .
                        withString("id",""+ parentId).
                        navigation(mContext);

                finish();
        });


        // 接口返回景区详情后刷新界面
        mViewModel.mScenicDetailAllDataDTO.observe(this,scenicDetailAllDataDTOResource -> {
            // requireNonNull throws if a null resource is posted. On success the loaded area
            // becomes both the current and the parent detail, just as in initData.
            switch ( Objects.requireNonNull( scenicDetailAllDataDTOResource ).status ) {
                case SUCCESS:
                    LoadingDialog.DDismiss();
                    ScenicDetailAllDataDTO scenicDetailAllDataDTO = scenicDetailAllDataDTOResource.data;
                    scenicDetailBean = scenicDetailAllDataDTO.getScenic_detail();
                    parentScenicDetailBean = scenicDetailBean;
                    dataLoaded();
                    break;
                case LOADING:
                    LoadingDialog.DShow( this );
                    break;
                case ERROR:
                    LoadingDialog.DDismiss();
                    ToastUtil.showLongToast( scenicDetailAllDataDTOResource.getMessage() );
                    break;
                default:
                    break;
            }
        } );
    }

    private void backToTOP() {
        binding.drawLayout.scrollToTop();
        setArticleViewUnSelected();
        setTopBarGone();
    }

    private void setTopBarVisible() {
        binding.rlHeader.setVisibility(View.VISIBLE);
        openImmersionBarTitleBar(binding.toolbar, true);
    }

    private void setTopBarGone() {
        binding.rlHeader.setVisibility(View.GONE);
        openImmersionBarTitleBar(binding.toolbar, false);
    }

    /**
     * Chooses which audio to toggle: after a knowledge interruption it uses the saved cur_audio,
     * and otherwise whatever AudioPlayManager.getPreAudio returns for this area and building.
     */
    private void onBtnPlayClick() {
        // This local shadows the field of the same name; the field is read only when
        // isInterruptByKnowledge is set.
        ExplainAudioBean  cur_audio;
        if (isInterruptByKnowledge) {
            isInterruptByKnowledge = false;
            cur_audio = this.cur_audio;
        } else {
            cur_audio = AudioPlayManager.getPreAudio(this, parentId, buildingId, parentScenicDetailBean, scenicDetailBean);
        }
        if (cur_audio == null) {
            ToastUtil.showLongToast(StringUtils.getString(mContext,R.string.no_audio));
            return;
        }
        // The audio is tagged with this screen's area, building and detail, and onEventMainThread
        // matches incoming events against the same area and building ids.
        cur_audio.setParentId(parentId);
        cur_audio.setBuildingId(buildingId);
        cur_audio.setScenicDetailBean(scenicDetailBean);
        // The UI is updated before playAudio runs. A playing track shows as paused at the player's
        // current position, and any other state shows the loading thumb at 0; onEventMainThread
        // later replaces playStatus with the event's code.
        if (playStatus == AudioEvent.PLAY_PLAYING) {
            playStatus = AudioEvent.PLAY_PAUSE;
            updatePlayUI(AudioService.mMediaPlayer.getCurrentPosition(), AudioService.mMediaPlayer.getDuration());
            binding.audioPlayButton.update(playStatus,"",AudioService.mMediaPlayer.getCurrentPosition(), AudioService.mMediaPlayer.getDuration());
        } else {
            playStatus = AudioEvent.PLAY_LOADING;
            updatePlayUI(0, 0);
            binding.audioPlayButton.update(playStatus,"",0, 0);
        }
        AudioPlayManager.playAudio(this, cur_audio, "toggle");
    }

    /**
     * 点击往前15秒
     */
    private void onBtnPre15sClick() {
        AudioPlayManager.playAction(this, "pre15s");
    }

    /**
     * 点击往后15秒
     */
    private void onBtnNext15sClick() {
        AudioPlayManager.playAction(this, "next15s");
    }

    private void setArticleViewSelected() {

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_articles_selected);
        // Bounds set to the drawable's minimum size are needed because setCompoundDrawables,
        // unlike its WithIntrinsicBounds variant, draws nothing without bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvArticle.setCompoundDrawables(null, drawable, null, null);
        binding.tvArticle.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void setArticleViewUnSelected() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_articles);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvArticle.setCompoundDrawables(null, drawable, null, null);
        binding.tvArticle.setTextColor(getResources().getColor(R.color.color_999999));
    }


    /**
     * Each page is a new ImageView showing one entry of pics, and tapping it opens
     * PhotoDetailActivity on the whole list at that page's index.
     */
    private class SpotPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(SpotPlayActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(getResources().getColor(R.color.divider_color));

            String json = new Gson().toJson(pics);
            GlideWrapper.loadImageGIF(pics.get(position).getPic_url(), imageView);

            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SpotPlayActivity.this, PhotoDetailActivity.class);
                    // pics is declared as an ArrayList and never reassigned, so the Serializable
                    // cast holds.
                    intent.putExtra("photos", (Serializable) pics);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are the ImageViews returned by instantiateItem, so this cast holds.
            container.removeView((ImageView) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so a
            // refilled pics list replaces all the images even when the count is unchanged.
            return POSITION_NONE;
        }
    }

    private void initBanner() {
        // The adapter starts with an empty pics list and shows nothing until fillUI fills it.
        spotPageadapter = new SpotPageAdapter();
        binding.vpGallery.setAdapter(spotPageadapter);

        binding.vpGallery.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {
        // Area and building ids both start as the routed id, so audio events are matched against
        // this single id for both.
        parentId = buildingId = Integer.parseInt(id);

        // 有本地文件就读本地，否则读缓存，缓存也没有就调用接口
        if (FileUtil.checkFile(Integer.parseInt(id))) {
            // initScenicManager is guarded, so a repeated initData reuses the existing manager
            // with its first ids.
            initScenicManager(parentId, buildingId);
            this.scenicDetailBean = scenicDetailManager.loadScenicDetailData();
        } else {
            // The cache is keyed by the id string and must hold a ScenicDetailAllDataDTO,
            // otherwise the cast throws ClassCastException.
            Object cached = ScenicMMKV.get().getObject(id);
            if (cached == null) {
                // Returns before dataLoaded; the observer registered in initListener calls
                // dataLoaded when the request succeeds.
                mViewModel.getScenicDetail( id );
                return;
            }
            this.scenicDetailBean = ((ScenicDetailAllDataDTO) cached).getScenic_detail();
        }
        this.parentScenicDetailBean = this.scenicDetailBean;
        dataLoaded();
    }
    private  void initScenicManager(int parentID, int buildingID){
        if (scenicDetailManager == null) {
            scenicDetailManager = new ScenicDetailManager(this, parentID, buildingID);
        }
    }

    @Override
    protected int initVariableId() {
        return 0;
    }
    @Override
    protected ScenicIntroVIewModel getViewModel() {
        // ViewModelProviders keys the view model to this activity, so the same instance survives a
        // configuration change.
        return ViewModelProviders.of(this, ScenicIntroFactory.get(mContext)).get(ScenicIntroVIewModel.class);
    }
    @Override
    protected boolean isEventBusOn() {return true; }

    private void updatePlayUI(int position, int duration) {
        // Sets the play icon and seek thumb from playStatus. LOADING changes only the thumb, and
        // any other status leaves both as they were.
        if (playStatus == AudioEvent.PLAY_PAUSE) {
            binding.sbSeekbar.setThumb(getResources().getDrawable(R.drawable.thumb_seekbar));
            binding.ivPlay.setImageResource(R.mipmap.icon_play_blue);
        } else if (playStatus == AudioEvent.PLAY_PLAYING) {
            binding.sbSeekbar.setThumb(getResources().getDrawable(R.drawable.thumb_seekbar));
            binding.ivPlay.setImageResource(R.mipmap.icon_pause_blue);
        } else if (playStatus == AudioEvent.PLAY_LOADING) {
            binding.sbSeekbar.setThumb(getResources().getDrawable(R.drawable.thumb_loading));
        } else if (playStatus == AudioEvent.PLAY_END) {
            binding.sbSeekbar.setThumb(getResources().getDrawable(R.drawable.thumb_seekbar));
            binding.ivPlay.setImageResource(R.mipmap.icon_play_blue);
        }
    }

    private void updateProcessUI(int position, int duration, int buffer) {
        if (playStatus == AudioEvent.PLAY_END) {
            // At PLAY_END the bar and the position text are reset to 0 instead of showing the
            // final position.
            position = 0;
        }
        String temp = buffer + "";
        // buffer is the player's buffered percentage, on the same 0 to 100 scale as the progress.
        binding.sbSeekbar.setSecondaryProgress(buffer);
        // Progress is a percentage of duration, e.g. 30000 of 120000 ms gives 25; a duration of 0
        // (nothing loaded) shows 0.
        binding.sbSeekbar.setProgress(duration > 0 ? position*100/duration : 0);

        String strPos = DateUtil.getHHMMSS(position);
        String strAll = DateUtil.getHHMMSS(duration);
        // The texts are written only when the position string is shorter than six characters. The
        // duration label is also skipped for the duration of 1 that the knowledge branch passes.
        if(strPos.length() < 6){
            binding.tvProgress.setText(strPos);
            if(duration!=1){
                binding.tvDuration.setText(strAll);
            }
        }
    }

    /**
     * 处理数据
     */
    private void dealData() {
        //把景区简介组装成第一个广播点
        BroadCastPointBean intro = new BroadCastPointBean();

        // Looks up the last audio for this area and building; if one exists, the bar and the
        // button show it paused at its saved position.
        explainAudioBean = AudioPlayManager.getPreAudio(this,parentId,buildingId,parentScenicDetailBean, scenicDetailBean);

        if (explainAudioBean != null) {
            playStatus = AudioEvent.PLAY_PAUSE;
            updatePlayUI(explainAudioBean.getPosition(), explainAudioBean.getDuration());
            binding.audioPlayButton.update(playStatus,explainAudioBean.getIconUrl(),explainAudioBean.getPosition(), explainAudioBean.getDuration());
        }

        if (broadCastPointBeans == null) {
            broadCastPointBeans = new ArrayList<>();
        }
        // The intro entry uses the area's own pictures, audios and intro text, and the area id for
        // all three of its ids, so a broadcast id equal to the area id selects it.
        if (parentScenicDetailBean != null) {
            intro.setPics(parentScenicDetailBean.getPics());
            intro.setPic_url(parentScenicDetailBean.getIntro_pic_id());
            intro.setIcon_url(parentScenicDetailBean.getIntro_pic_id());
            intro.setAudios(parentScenicDetailBean.getAudios());
            intro.setIntro(parentScenicDetailBean.getIntro());
            intro.setIsLock(false);
            intro.setName(StringUtils.getString(mContext, R.string.txt_intro));
            intro.setId(parentScenicDetailBean.getId());
            intro.setScenic_spot_id(parentScenicDetailBean.getId());
            intro.setScenic_id(parentScenicDetailBean.getId());

            broadCastPointBeans.add(intro);
            cur_broadcast = intro;
        }

        //收集有图片的广播点，并定位到当前播放的广播点
        for (ScenicSpotsBean spot : parentScenicDetailBean.getMarkers().getSpots()) {
            String spotName = spot.getName();
            for (BroadCastPointBean broadcast : spot.getBroadcast_points()) {
                // Points without pictures are never added, so they can never become current, even
                // while their audio is playing.
                if (broadcast.getPics() != null && broadcast.getPics().size() >= 1) {
                    broadcast.getPics().get(0).setName(spotName);
                    broadCastPointBeans.add(broadcast);
                } else {
                    continue;
                }

                // A point becomes current if the player is on it, or else if the saved audio
                // belongs to it. Later points overwrite earlier ones, so the last match in the
                // loop wins.
                if (AudioService.mMediaPlayer != null && broadcast.getId() == AudioService.mMediaPlayer.getBroadcastId()) {
                    mPosition = broadCastPointBeans.indexOf(broadcast);
                    cur_broadcast = broadcast;
                } else if (explainAudioBean != null && broadcast.getId() == explainAudioBean.getBroadcastId()){
                    mPosition = broadCastPointBeans.indexOf(broadcast);
                    cur_broadcast = broadcast;
                }
            }
        }
    }

    private void fillUI() {
        // Pictures are replaced only when the point has a list; otherwise the previous pictures
        // stay.
        if (cur_broadcast.getPics() != null) {
            pics.clear();
            pics.addAll(cur_broadcast.getPics());
        }
        spotPageadapter.notifyDataSetChanged();

        try {
            // After the pages are rebuilt, the pager jumps to the first picture without animation.
            binding.vpGallery.setCurrentItem(0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing or empty intro leaves the previous page in the WebView.
        if (cur_broadcast.getIntro() != null && !cur_broadcast.getIntro().equals("")) {
            refreshIntroData(cur_broadcast.getIntro());
        }
        binding.tvSpotName.setText(cur_broadcast.getName());
    }

    private void dataLoaded() {
        // The local-file, cache and network paths all end here, and nothing is drawn until
        // scenicDetailBean is set.
        if (scenicDetailBean != null) {
            dealData();
            fillUI();
        }
    }

    /**
     * Sticky, so EventBus still delivers a MessageEvent posted before this activity registered.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        event.getEventId();
    }


    /**
     * 在主线程接收播放器事件，更新播放进度和当前广播点
     *
     * @param audioEvent
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioEvent audioEvent) {
        // Position, duration and buffer come from the shared player rather than the event, so
        // AudioService.mMediaPlayer must be non-null whenever an AudioEvent is posted.
        int position = AudioService.mMediaPlayer.getCurrentPosition();
        int duration = AudioService.mMediaPlayer.getDuration();
        int buffer = AudioService.mMediaPlayer.getBufferedPercentage();

        // These locals shadow the fields and hold the event audio's ids, which are compared with
        // the fields below.
        int parentId = audioEvent.getExplainAudioBean().getParentId();
        int buildingId = audioEvent.getExplainAudioBean().getBuildingId();

        // A knowledge-type audio resets this screen to paused at 00:00 with duration 1. The bar
        // then computes 0 * 100 / 1 = 0, and updateProcessUI leaves the duration label untouched.
        if (audioEvent.getExplainAudioBean().getType() == ExplainAudioBean.KNOWLEDGE_TYPE) {
            isInterruptByKnowledge = true;
            playStatus = AudioEvent.PLAY_PAUSE;
            binding.tvProgress.setText("00:00");
            binding.audioPlayButton.update(playStatus,explainAudioBean != null ? explainAudioBean.getIconUrl() : "", 0,1);
            updatePlayUI(0,1);
            updateProcessUI(0,1,0);
        } else {
            // Events for another area or building are ignored, so audio started from a different
            // screen does not move this bar.
            if (scenicDetailBean != null && parentId == this.parentId && buildingId == this.buildingId) {
                cur_audio = audioEvent.getExplainAudioBean();
                String url = audioEvent.getExplainAudioBean().getAudioUrl();
                // An event without a usable URL (null, empty or AUDIO_URL_EMPTY) still updates
                // cur_audio and the current point, but leaves playStatus and the player UI
                // unchanged.
                if (url != null && !url.equals("") && !url.equals(AudioPlayManager.AUDIO_URL_EMPTY)) {
                    playStatus = audioEvent.getCode();
                    updatePlayUI(position,duration);
                    updateProcessUI(position,duration,buffer);
                    binding.audioPlayButton.update(playStatus, audioEvent.getExplainAudioBean().getIconUrl(),position, duration);
                }

                // The first point whose id equals the event's broadcast id ends the search. If it
                // differs from the current one, it becomes current and its name, intro and
                // pictures are shown.
                for (BroadCastPointBean broadCastPointBean : broadCastPointBeans) {
                    if (broadCastPointBean.getId() == audioEvent.getExplainAudioBean().getBroadcastId()) {
                        int mNewPosition = broadCastPointBeans.indexOf(broadCastPointBean);
                        if (mPosition != mNewPosition) {
                            mPosition = mNewPosition;
                            cur_broadcast = broadCastPointBean;
                            String placeName = audioEvent.getExplainAudioBean().getName();
                            // The title here comes from the audio's name, whereas fillUI uses the
                            // point's name.
                            binding.tvSpotName.setText(placeName);
                            if (cur_broadcast.getIntro() != null && !cur_broadcast.getIntro().equals("")) {
                                refreshIntroData(cur_broadcast.getIntro());
                            }
                            if (broadCastPointBean.getPics() != null) {
                                pics.clear();
                                pics.addAll(broadCastPointBean.getPics());
                            }
                            spotPageadapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is a percentage, and a seek is sent only when the finger lifts. For example, 40
        // on a 180000 ms track seeks to 40 * 180000 / 100 = 72000 ms.
        int progress = seekBar.getProgress();
        String str="goaoaoaoakss=="+progress;
        if (progress>100||progress<0){
            return;
        }
        ExoAudioPlayer mediaPlayer=AudioService.mMediaPlayer;
        if (mediaPlayer==null){
            // With no player, the bar snaps back to 0.
            seekBar.setProgress(0);
            return;
        }
        mediaPlayer.seekTo(progress*mediaPlayer.getDuration()/100);
    }

    private void onBtnPreOrNextAudioClick(int position) {
            // The index is checked against the playlist size. With 5 entries, index 5 shows the
            // last-audio toast and -1 the first-audio toast, and neither case changes mPosition.
            if (position >= broadCastPointBeans.size()) {
                ToastUtil.showLongToast(StringUtils.getString(mContext,R.string.already_last_audio));
                return;
            } else if (position < 0) {
                ToastUtil.showLongToast(StringUtils.getString(mContext,R.string.already_first_audio));
                return;
            } else {
                List<PicBean> picBeans = broadCastPointBeans.get(position).getPics();
                BroadCastPointBean broadCastPointBean = broadCastPointBeans.get(position);

                // The chosen point becomes current before playback starts, so fillUI shows its
                // pictures and intro at once.
                mPosition = position;
                cur_broadcast = broadCastPointBean;

                ArrayList<PicBean> data = (ArrayList<PicBean>) picBeans;
                //id
                int scenicId = broadCastPointBean.getScenic_id();
                String name = scenicDetailBean.getName();
                //audios
                AudioBean audioBean = AudioUtil.getAudioBean(broadCastPointBean.getAudios(), scenicId);


                if (audioBean != null) {
                    String url = audioBean.getAudio_url();
                    TextUtils.isEmpty(url);
                }
                // Starts the point's audio with "toggle" at position 0, passing this screen's area
                // and building ids and the area's name; progress then arrives through
                // onEventMainThread.
                AudioPlayManager.play(this,"toggle",0,parentId,buildingId,name,broadCastPointBean);
                fillUI();

            }
    }
}

/*
 * Shows a scenic spot screen as a two-page ViewPager of pre-built fragments, with an article
 * button, 15-second skip buttons handed to AudioPlayManager and a map link. initData loads the
 * spot detail from a local file through ScenicDetailManager, from a ScenicMMKV cached object, or
 * from the view model, whose observer finishes the load. Each path stores the same detail in
 * scenicDetailBean and parentScenicDetailBean and then dataLoaded posts it as a sticky
 * MessageEvent. dealData builds the broadcast playlist that mPosition, cur_broadcast and
 * onBtnPreOrNextAudioClick index into, and onEvent returns the pager to the top page.
 */
package com.calberel.smy_homepage.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.eventbus.EventIds;
import com.calberel.smy_basemodule.imageload.GlideWrapper;
import com.calberel.smy_basemodule.mmkv.ScenicMMKV;
import com.calberel.smy_basemodule.model.AudioBean;
import com.calberel.smy_basemodule.model.BroadCastPointBean;
import com.calberel.smy_basemodule.model.PicBean;
import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_basemodule.utils.FileUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_basemodule.view.LoadingDialog;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.databinding.HomeActivitySpotPlay2Binding;
import com.calberel.smy_homepage.dto.ScenicDetailAllDataDTO;
import com.calberel.smy_homepage.helper.ScenicDetailManager;
import com.calberel.smy_homepage.ui.fragment.SpotPlayFragment1;
import com.calberel.smy_homepage.ui.fragment.SpotPlayFragment2;
import com.calberel.smy_homepage.viewmodel.ScenicIntroFactory;
import com.calberel.smy_homepage.viewmodel.ScenicIntroVIewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 景点介绍页面
 */
@Route(path = "/home/SpotPlayActivity2")
public class SpotPlayActivity2 extends BaseActivityEx<HomeActivitySpotPlay2Binding, ScenicIntroVIewModel> implements SeekBar.OnSeekBarChangeListener {
    /**
     * Injected from the route's "id" extra; initData feeds it to Integer.parseInt, so a missing or
     * non-numeric value throws NumberFormatException.
     */
    @Autowired(name = "id")
    String id;
    // 景区点id
    private int parentId;
    // 景点id
    private int buildingId;
    /**
     * Audio state returned by AudioPlayManager.getPreAudio in dealData; it sets up the play button
     * and is the fallback when matching the current broadcast point.
     */
    private ExplainAudioBean explainAudioBean;
    /**
     * Backing list for SpotPageAdapter, one image page per entry; it is also passed whole to
     * PhotoDetailActivity, which works because it is an ArrayList and so Serializable.
     */
    private List<PicBean> pics = new ArrayList<>();
    private SpotPageAdapter spotPageadapter;
    /**
     * Playlist in order: a synthetic intro entry built from the parent detail, then every spot
     * broadcast point that has at least one picture.
     */
    private List<BroadCastPointBean> broadCastPointBeans = new ArrayList<>();
    private ScenicDetailBean scenicDetailBean = null;
    private ScenicDetailBean parentScenicDetailBean = null;
    /**
     * Index into broadCastPointBeans of the point being played, counting the intro entry as index
     * 0.
     */
    private int mPosition = 0;
    /**
     * Static and overwritten in every initView, so it refers to the pager of the most recently
     * created instance.
     */
    public static ViewPager viewPager;
    public static String playClick = "playClick";
    /**
     * Same strings that onBtnPre15sClick and onBtnNext15sClick pass to AudioPlayManager as
     * literals.
     */
    public static String PRE_15 = "pre15s";
    public static String NEXT_15 = "next15s";
    /**
     * Created lazily by initScenicManager, only on the path where a local file for the id exists.
     */
    ScenicDetailManager scenicDetailManager;
    /**
     * Offset from the previous onPageScrolled call, used to tell the swipe direction.
     */
    private float mLastPositionOffset = 0;
    BroadCastPointBean cur_broadcast;
    int playStatus;
    /**
     * Created once in initFragment and returned by MyPagerAdapter for page 0; page 1 uses
     * spotPlayFragment2.
     */
    SpotPlayFragment1 spotPlayFragment1;
    SpotPlayFragment2 spotPlayFragment2;

    /**
     * ViewPager的每个页面对应的title 的数组，对应strings.xml中的内容
     */
    public final int[] TITLES_RESOURCE = new int[]{
            R.string.spot_tab1,
            R.string.spot_tab2
    };

    @Override
    protected boolean isEventBusOn() {
        return true;
    }

    @Override
    protected int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.home_activity_spot_play2;
    }

    /**
     * initFragment must run before setAdapter, since getItem only returns these fields and would
     * otherwise hand the adapter null.
     */
    @Override
    protected void initView() {
        super.initView();
        initFragment();
        // With only two pages, a limit of 2 keeps both fragment views alive while swiping between
        // them.
        binding.viewPager.setOffscreenPageLimit(2);

        // 为 ViewPager 设置适配器
        MyPagerAdapter myPaperAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(myPaperAdapter);
        viewPager = binding.viewPager;

        initListener();
        initWebview();
    }

    private void initFragment() {
        spotPlayFragment1 = new SpotPlayFragment1();
        spotPlayFragment2 = new SpotPlayFragment2();
    }

    /**
     * FragmentPagerAdapter asks getItem only the first time each position is needed, so each page
     * keeps the same pre-built fragment instance.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // 添加 SpotPlayFragment1
                return spotPlayFragment1;
            } else if (position == 1) {
                // 添加 SpotPlayFragment2
                return spotPlayFragment2;
            }
            // Not reached while getCount returns 2, because only positions 0 and 1 are requested.
            return null;
        }

        @Override
        public int getCount() {
            // 不要忘记修改这里的大小，如果多了一页而这里忘记修改的话可能会发生错乱
            return TITLES_RESOURCE.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from TITLES_RESOURCE, so the page count and the titles stay in step.
            return getResources().getString(TITLES_RESOURCE[position]);
        }
    }

    private void jumpSmy(Uri uri) {
        if (uri != null && uri.isHierarchical() && uri.getQueryParameter("id") != null) {
            String host = uri.getHost();
            // Only knowledge links with a first path segment of "detail" open the dictionary; a
            // link without host or path is ignored.
            if ("knowledge".equals(host) && !uri.getPathSegments().isEmpty() && uri.getPathSegments().get(0).equals("detail")) {
                String id = uri.getQueryParameter("id");
                AppRouter.getInstance().build("/home/CulturalDictionaryDetailsActivity").withString("id", id).navigation(mContext);
            }
        }
    }

    private void initListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Snaps as soon as a drag moves: offsets rising from 0.05 to 0.12 pass 0.1 and
                // jump to position + 1, while offsets falling from 0.95 to 0.85 drop under 0.9 and
                // return to position.
                if (positionOffset < mLastPositionOffset && positionOffset < 0.9) {
                    binding.viewPager.setCurrentItem(position);
                } else if (positionOffset > mLastPositionOffset && positionOffset > 0.1) {
                    binding.viewPager.setCurrentItem(position + 1);
                }
                // Stored only after both comparisons, so the next callback compares against this
                // offset.
                mLastPositionOffset = positionOffset;
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the plain article tab, a non-immersive title bar and no white
                // gradient; page 1 shows the opposite.
                if (position == 0) {
                    setArticleViewUnSelected();
                    openImmersionBarTitleBar(binding.toolbar, false);
                    binding.gradientWhite.setVisibility(View.GONE);
                } else {
                    setArticleViewSelected();
                    openImmersionBarTitleBar(binding.toolbar, true);
                    binding.gradientWhite.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.tvArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the first page the button opens the article page; on the article page it
                // acts as back-to-top.
                if (binding.viewPager.getCurrentItem() == 0) {
                    binding.viewPager.setCurrentItem(1);
                    setArticleViewSelected();
                    openImmersionBarTitleBar(binding.toolbar, true);
                } else {
                    backToTOP();
                }
            }
        });

        binding.tvBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToTOP();}

        });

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
            public void onClick(View v) {
            }
        });
        // 跳转到地图导览页
        binding.tvMap.setOnClickListener(v -> {
            // The area's id is known from the start, so the map opens even while its detail loads.
            AppRouter.getInstance().build("/home/MapGuideActivity").withString("id", "" + parentId).navigation(mContext);
            finish();
        });

        // requireNonNull fails fast on a null resource; SUCCESS sets both detail fields to the
        // loaded detail and posts it, ERROR toasts the message and LOADING shows the dialog.
        mViewModel.mScenicDetailAllDataDTO.observe(this, resource -> {
            switch (Objects.requireNonNull(resource).status) {
                case SUCCESS:
                    LoadingDialog.DDismiss();
                    parentScenicDetailBean = scenicDetailBean = resource.data.getScenic_detail();
                    dataLoaded();
                    break;
                case ERROR:
                    LoadingDialog.DDismiss();
                    String message = resource.getMessage();
                    ToastUtil.showLongToast(message);
                    break;
                case LOADING:
                    LoadingDialog.DShow(this);
                    break;
            }
        });
    }

    private void backToTOP() {
        // Switches without animation; the explicit view updates still reset the article tab when
        // the pager is already on page 0 and onPageSelected does not fire.
        binding.viewPager.setCurrentItem(0, false);
        setArticleViewUnSelected();
        openImmersionBarTitleBar(binding.toolbar, false);

    }

    /**
     * Header visibility and the immersive title bar are changed together so they stay in step.
     */
    private void setTopBarVisible() {
        binding.rlHeader.setVisibility(View.VISIBLE);
        openImmersionBarTitleBar(binding.toolbar, true);

    }

    private void setTopBarGone() {
        binding.rlHeader.setVisibility(View.GONE);
        openImmersionBarTitleBar(binding.toolbar, false);
    }

    /**
     * The skip itself is handled by AudioPlayManager from the action string; this activity only
     * supplies the context.
     */
    private void onBtnPre15sClick() {
        AudioPlayManager.playAction(this, "pre15s");
    }

    private void onBtnNext15sClick() {
        AudioPlayManager.playAction(this, "next15s");
    }

    private void setArticleViewSelected() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_articles_selected);
        // setCompoundDrawables draws using the drawable's own bounds, so without this setBounds
        // call the icon would not appear.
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
     * Image pager over pics; each page is a fresh ImageView loaded through GlideWrapper, and
     * tapping it opens PhotoDetailActivity with the whole list and the tapped index.
     */
    private class SpotPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(SpotPlayActivity2.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(getResources().getColor(R.color.divider_color));
            Gson gson = new Gson();
            String json = gson.toJson(pics);
            GlideWrapper.loadImage(pics.get(position).getPic_url(), imageView);
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SpotPlayActivity2.this, PhotoDetailActivity.class);
                    intent.putExtra("photos", (Serializable) pics);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so changes
            // in pics are always shown.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast matches the ImageView that instantiateItem returned for this page.
            container.removeView((ImageView) object);
        }
    }

    /**
     * @description 初始化数据
     */
    @Override
    protected void initData() {
        // Both ids start as the same value, so the spot is treated as its own parent; for id "7"
        // the local file 7, then the cached object under "7", then the network are tried.
        parentId = buildingId = Integer.parseInt(id);
        if (FileUtil.checkFile(Integer.parseInt(id))) {
            initScenicManager(parentId, buildingId);
            scenicDetailBean = scenicDetailManager.loadScenicDetailData();
        } else {
            if (ScenicMMKV.get().getObject(id) == null) {
                mViewModel.getScenicDetail(id);
                // Returns early because the network result arrives later through the
                // mScenicDetailAllDataDTO observer, which sets the detail fields and calls
                // dataLoaded itself.
                return;
            } else {
                ScenicDetailAllDataDTO scenicDetailAllDataDTO = (ScenicDetailAllDataDTO) ScenicMMKV.get().getObject(id);
                scenicDetailBean = scenicDetailAllDataDTO.getScenic_detail();
            }
        }
        // The same detail object serves as both parent and spot detail.
        parentScenicDetailBean = scenicDetailBean;
        dataLoaded();
    }

    private void initScenicManager(int parentId, int buildingId) {
        // Only the first call creates the manager, so later calls with different ids keep the
        // first ids.
        if (scenicDetailManager == null) {
            scenicDetailManager = new ScenicDetailManager(this, parentId, buildingId);
        }
    }

    @Override
    protected ScenicIntroVIewModel getViewModel() {
        // Uses ScenicIntroFactory so the view model can be built with the context; the instance is
        // scoped to this activity.
        return ViewModelProviders.of(this, ScenicIntroFactory.get(mContext)).get(ScenicIntroVIewModel.class);
    }

    private void initWebview() {
    }

    /**
     * Example: an intro entry plus one spot with points P1 (pictures), P2 (none) and P3 (pictures)
     * gives [intro, P1, P3]; if the player's broadcast id is P3's, mPosition becomes 2.
     */
    private void dealData() {
        BroadCastPointBean broadCastPointBean = new BroadCastPointBean();
        explainAudioBean = AudioPlayManager.getPreAudio(this, parentId, buildingId, parentScenicDetailBean, scenicDetailBean);
        if (explainAudioBean != null) {
            // Restored audio is shown in the paused state with its saved position and duration.
            playStatus = AudioEvent.PLAY_PAUSE;
            binding.audioPlayButton.update(playStatus, explainAudioBean.getIconUrl(), explainAudioBean.getPosition(), explainAudioBean.getDuration());
        }
        if (broadCastPointBeans == null) {
            broadCastPointBeans = new ArrayList<>();
        }
        if (parentScenicDetailBean != null) {
            broadCastPointBean.setPics(parentScenicDetailBean.getPics());
            broadCastPointBean.setPic_url(parentScenicDetailBean.getIntro_pic_id());
            broadCastPointBean.setIcon_url(parentScenicDetailBean.getIntro_pic_id());
            broadCastPointBean.setAudios(parentScenicDetailBean.getAudios());
            broadCastPointBean.setIntro(parentScenicDetailBean.getIntro());
            broadCastPointBean.setIsLock(false);
            // The intro entry reuses the parent's id as its own id, spot id and scenic id, and its
            // name is the localized intro label.
            broadCastPointBean.setName(StringUtils.getString(mContext, R.string.txt_intro));
            broadCastPointBean.setId(parentScenicDetailBean.getId());
            broadCastPointBean.setScenic_spot_id(parentScenicDetailBean.getId());
            broadCastPointBean.setScenic_id(parentScenicDetailBean.getId());
            broadCastPointBeans.add(broadCastPointBean);
            cur_broadcast = broadCastPointBean;
        }
        List<ScenicSpotsBean> spotsList = parentScenicDetailBean.getMarkers().getSpots();
        for (ScenicSpotsBean spotsBean : spotsList) {
            String spotName = spotsBean.getName();
            List<BroadCastPointBean> boradList = spotsBean.getBroadcast_points();
            for (BroadCastPointBean broadcast : boradList) {
                List<PicBean> picBeans = broadcast.getPics();
                if (picBeans != null && picBeans.size() >= 1) {
                    // The first picture of each kept point takes the spot's name.
                    picBeans.get(0).setName(spotName);
                    broadCastPointBeans.add(broadcast);
                    // 找当前播放的是哪个位置
                    if (AudioService.mMediaPlayer != null && broadcast.getId() == AudioService.mMediaPlayer.getBroadcastId()) {
                        mPosition = broadCastPointBeans.indexOf(broadcast);
                        cur_broadcast = broadcast;
                    } else if (explainAudioBean != null && broadcast.getId() == explainAudioBean.getBroadcastId()) {
                        mPosition = broadCastPointBeans.indexOf(broadcast);
                        cur_broadcast = broadcast;
                    }
                }
            }
        }
    }

    /**
     * Sticky posting lets subscribers that register later, such as fragments created after the
     * load, still receive the detail.
     */
    private void dataLoaded() {
        if (scenicDetailBean != null) {
            EventBus.getDefault().postSticky(new MessageEvent(EventIds.Main.SpotPlayEvent, parentScenicDetailBean));
        }
    }

    /**
     * As a sticky subscriber it can also receive the last sticky MessageEvent, such as
     * SpotPlayEvent, when it registers; the switch ignores every id except back-to-top.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MessageEvent event) {
        switch (event.getEventId()) {
            case EventIds.Main.SpotPlayBackToTopEvent:
                backToTOP();
                break;
        }
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Treats progress as a percentage of the duration: for duration 200000 and progress 25, the
     * seek target is 25 * 200000 / 100 = 50000.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        String ss = "goaoaoaoak"+"ss"+"=="+progress;
        // Values outside 0 to 100 are ignored without seeking.
        if (progress > 100 || progress < 0) {

        } else {
            ExoAudioPlayer mediaPlayer = AudioService.mMediaPlayer;
            if (mediaPlayer == null) {
                // With no player the bar snaps back to 0, so it does not show a position that no
                // audio has.
                seekBar.setProgress(0);
                return;
            }
            int duration = mediaPlayer.getDuration();
            int position = progress * duration / 100;
            mediaPlayer.seekTo(position);
        }
    }

    /**
     * pos is the target index in broadCastPointBeans; pos == size shows the last-audio toast and a
     * negative pos the first-audio toast, and neither changes the state.
     */
    private void onBtnPreOrNextAudioClick(int pos) {
        int size = broadCastPointBeans.size();
        if (pos >= size) {
            ToastUtil.showLongToast(StringUtils.getString(mContext, R.string.already_last_audio));
            return;
        }
        if (pos < 0) {
            ToastUtil.showLongToast(StringUtils.getString(mContext, R.string.already_first_audio));
            return;
        }
        BroadCastPointBean bean = broadCastPointBeans.get(pos);
        ArrayList<PicBean> spotPics = (ArrayList<PicBean>) bean.getPics();
        // The position and the current point are updated before playback starts, so later
        // prev/next steps count from this point.
        mPosition = pos;
        cur_broadcast = bean;
        // 这里的 id 是 scenic_id ,用来获取音频
        int id = bean.getScenic_id();
        final String name = scenicDetailBean.getName();
        AudioBean audioBean = AudioUtil.getAudioBean(bean.getAudios(), id);
        String url = "";
        if (audioBean != null) {
            url = audioBean.getAudio_url();
            if (TextUtils.isEmpty(url)) {
            }
        }
        // Playback is started with the "toggle" action, starting position 0 and the chosen point,
        // under the loaded detail's name.
        AudioPlayManager.play(this, "toggle", 0, parentId, buildingId, name, bean);
    }

    private void fillUI() {

    }
}

/*
 * Shows a scenic area on an AMap map view, with a drawer of interest points, an audio guide bar
 * and automatic audio prompts as the user reaches spots. initData loads the scenic detail from an
 * offline file, an object cached under the id, or the view model's network request. Every path
 * ends in refreshUI, which sets the ids, fills the interest list and builds the map picture. A
 * bound LocationService reports fixes back through onLocationChange. EventBus events drive spot
 * prompts, play-button state, detail navigation and unzip progress. The map view must receive each
 * lifecycle call forwarded from the activity.
 */
package com.calberel.smy_homepage.ui.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.gyf.barlibrary.ImmersionBar;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioEvent;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioPlayManager;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioService;
import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.download.CustomAlertDialog;
import com.calberel.smy_basemodule.download.bean.UnzipBean;
import com.calberel.smy_basemodule.eventbus.EventIds;
import com.calberel.smy_basemodule.mmkv.ScenicMMKV;
import com.calberel.smy_basemodule.model.MarkersBean;
import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_basemodule.utils.FileUtil;
import com.calberel.smy_basemodule.utils.SoundUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_basemodule.view.LoadingDialog;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.adapter.InterestAdapter;
import com.calberel.smy_homepage.databinding.HomeMapGuideBinding;
import com.calberel.smy_homepage.dto.ScenicDetailAllDataDTO;
import com.calberel.smy_homepage.helper.ScenicDetailManager;
import com.calberel.smy_homepage.service.LocationService;
import com.calberel.smy_homepage.ui.view.MapNavigetePicture;
import com.calberel.smy_homepage.viewmodel.ScenicIntroFactory;
import com.calberel.smy_homepage.viewmodel.ScenicIntroVIewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地图导览
 */
@Route(path = "/home/MapGuideActivity")
public class MapGuideActivity extends BaseActivityEx<HomeMapGuideBinding, ScenicIntroVIewModel> implements LocationService.Callback {

    /**
     * Returns the layout the base class inflates into binding; the map, drawer and interest list
     * used below all come from it.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {

        return R.layout.home_map_guide;
    }

    /**
     * Filled by the router's injector from the "id" extra. initData parses it as an int, so it
     * must hold a decimal number or startup throws NumberFormatException.
     */
    @Autowired(name = "id")
    String id;

    /**
     * Building and parent ids both start as the parsed id and are reset to the loaded detail's id
     * in refreshUI. Audio events and the play button compare against them.
     */
    private int buildingId;

    private ScenicDetailBean scenicDetailBean;
    /**
     * Set from the first detail loaded and never replaced afterwards, so later refreshes keep the
     * original parent for audio lookup and spot events.
     */
    private ScenicDetailBean parentScenicDetailBean;
    AudioPlayButton audioPlayButton;
    TextView tvName, tvScenicName, tvDetail;
    LinearLayout layoutAudioInfo;
    private CustomAlertDialog audioDialog;
    private int parentId;
    protected int countryId;
    protected boolean clickLocation = false;


    private AMap aMap;

    /**
     * Order matters here: the dialog and preTipSpotId are set before any spot event can use them,
     * the map view gets onCreate before getMap, and the audio views are looked up before initPlay
     * attaches its listener.
     */
    @Override
    protected void initView() {
        super.initView();
        audioDialog = new CustomAlertDialog(this);
        audioDialog.setCanceledOnTouchOutside(false);
        if (AudioService.mMediaPlayer != null) {
            // Seeding with the spot the shared player already holds keeps the spot prompt from
            // firing for the audio that is already loaded.
            preTipSpotId = AudioService.mMediaPlayer.getSpot_id() + "";
        }
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        binding.map.onCreate(savedInstanceState);

        if (aMap == null) {
            // getMap is asked only once; the null check keeps a repeated initView from replacing
            // the AMap instance.
            aMap = binding.map.getMap();
            aMap.setMapLanguage("en");
        }
        audioPlayButton = findViewById(R.id.audioPlayButton);
        tvName = findViewById(R.id.tvName);
        tvScenicName = findViewById(R.id.tvScenicName);
        tvScenicName.setVisibility(View.GONE);
        tvDetail = this.findViewById(R.id.tvDetail);
        tvDetail.setText(StringUtils.getString(mContext, R.string.txt_detail));
        tvDetail.setOnClickListener(v -> {
            onAudioBarClick();
        });
        layoutAudioInfo = this.findViewById(R.id.layoutAudioInfo);

        layoutAudioInfo.setOnClickListener(v -> {
            onAudioBarClick();
        });

        // initPlay relies on audioPlayButton found above. binderService starts an asynchronous
        // bind, and its connection callback is what first starts location.
        initPlay();
        openGPG();
        initNavView();
        binderService();
        binding.lltDw.setOnClickListener(view -> {
            clickLocation = true;
            // clickLocation is set before the request so the next location callback knows the user
            // asked to move to their position; onLocationChange clears it after one use. Before the
            // service connects, its own start on connecting brings that fix.
            if (locationService != null) {
                locationService.startLocation(true);
            }
        });
        initListner();

    }

    /**
     * Posts the same message event that onEvent below handles, so a tap on the bar or the detail
     * text opens the spot play screen once a detail has loaded.
     */
    private void onAudioBarClick() {
        EventBus.getDefault().post(new MessageEvent(EventIds.Main.ScenicInfoWindowAdapter));

    }

    private void initListner() {
        // This observer serves network loads only; offline and cached loads call refreshUI
        // directly from initData. A null resource throws here. On success the new scenic detail
        // replaces the current one before the refresh.
        mViewModel.mScenicDetailAllDataDTO.observe(this, resource -> {
            switch (Objects.requireNonNull(resource).status) {
                case ERROR:
                    LoadingDialog.DDismiss();
                    ToastUtil.showLongToast(resource.getMessage());
                    break;
                case LOADING:
                    LoadingDialog.DShow(this);
                    break;
                case SUCCESS:
                    LoadingDialog.DDismiss();
                    scenicDetailBean = resource.data.getScenic_detail();
                    refreshUI();
                    break;
            }
        });

    }

    /**
     * Needs scenicDetailBean loaded. The audio the manager picks for the current parent and
     * building wins. Otherwise a fallback bean is built from the detail's first audio URL (empty
     * when there are none), with the detail id in both id slots and position 0.
     */
    public void initPlayTool(int playEvent) {
        ExplainAudioBean preAudio = AudioPlayManager.getPreAudio(this, parentId, buildingId, parentScenicDetailBean, scenicDetailBean);
        if (audioPlayButton != null) {
            if (preAudio == null) {
                String audioUrl = "";
                if (scenicDetailBean.getAudios() != null && scenicDetailBean.getAudios().size() > 0) {
                    audioUrl = scenicDetailBean.getAudios().get(0).getAudio_url();
                }
                preAudio = new ExplainAudioBean(scenicDetailBean.getName(), "", scenicDetailBean.getPic(), audioUrl, scenicDetailBean.getId(), scenicDetailBean.getId(), 0, ExplainAudioBean.KNOWLEDGE_TYPE);
            }

            audioPlayButton.initPlaying(AudioPlayButton.TYPE_DETAIL_BTN, preAudio.getIconUrl());
            audioPlayButton.update(playEvent, preAudio.getIconUrl(), preAudio.getPosition(), preAudio.getDuration());
            String name = preAudio.getName();
            // When the broadcast belongs to the scenic area itself, the label shows the intro
            // string instead of the audio's name, e.g. broadcast id 42 with parentId 42.
            if (preAudio.getBroadcastId() == parentId || preAudio.getBroadcastId() == buildingId) {
                name = StringUtils.getString(mContext, R.string.txt_intro);
            }
            tvName.setText(name);
        }
    }

    /**
     * 播放
     */
    private void initPlay() {
        audioPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audio is looked up again at click time, so the button plays whatever matches
                // the current ids rather than the audio seen at setup.
                ExplainAudioBean preAudio = AudioPlayManager.getPreAudio(MapGuideActivity.this, parentId, buildingId, parentScenicDetailBean, scenicDetailBean);
                // A click with nothing to play leaves the button as it was.
                if (preAudio == null) {
                    return;
                }
                // The button shows loading first; playback state then returns through AudioEvent
                // and updatePlayTool. The ids are stamped on the bean so that those events pass
                // the parent and building checks in onEventMainThread.
                audioPlayButton.update(AudioEvent.PLAY_LOADING, "", 0, 0);
                preAudio.setParentId(parentId);
                preAudio.setBuildingId(buildingId);
                AudioPlayManager.playAudio(BaseActivityEx.curActivity, preAudio, "toggle");
            }
        });
    }

    //景区结构
    ScenicDetailManager scenicDetailManager;

    /**
     * Built once; later calls with other ids keep the first manager and its ids.
     */
    private void initScenicManager(int parentId, int spotId) {
        if (scenicDetailManager == null) {
            scenicDetailManager = new ScenicDetailManager(this, parentId, spotId);
        }
    }

    /**
     * Events for another scenic area are ignored. The name label follows any audio of this area,
     * but the button state only follows audio whose building also matches.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioEvent event) {
        int parentId = event.getExplainAudioBean().getParentId();
        int buildingId = event.getExplainAudioBean().getBuildingId();
        int spot_id = event.getExplainAudioBean().getSpotId();
        if (scenicDetailBean == null || parentId != this.parentId) {
            return;
        }
        tvName.setText(event.getExplainAudioBean().getName());
        String info = "goalipssg==" + parentId + "###" + buildingId + "###" + this.parentId + "###" + this.buildingId + "###" + event.getExplainAudioBean().getName();

        if (scenicDetailBean == null || parentId != this.parentId || buildingId != this.buildingId) {
            return;
        }
        updatePlayTool(event.getCode(), event.getExplainAudioBean());

    }

    /**
     * Applies the same labelling rule as initPlayTool to an incoming playback state, with its
     * position and duration.
     */
    public void updatePlayTool(int code, ExplainAudioBean bean) {
        if (audioPlayButton != null) {
            audioPlayButton.update(code, bean.getIconUrl(), bean.getPosition(), bean.getDuration());
            String name = bean.getName();
            if (bean.getBroadcastId() == parentId || bean.getBroadcastId() == buildingId) {
                name = StringUtils.getString(mContext, R.string.txt_intro);
            }
            tvName.setText(name);
        }
    }

    private InterestAdapter mInterestAdapter;
    private List<MarkersBean.ScenicPoint> mScenicPoint;

    private void initNavView() {
        // A transparent scrim keeps the map visible behind the open drawer.
        binding.drawerLayout.setScrimColor(Color.TRANSPARENT);
        binding.imgopen.setOnClickListener(view -> {
            if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        binding.tvroadMap.setText(StringUtils.getString(mContext, R.string.home_road_network_map));
        binding.tvDtlx.setText(StringUtils.getString(mContext, R.string.home_map_type));
        binding.tvSM.setText(StringUtils.getString(mContext, R.string.home_satellite_map));
        binding.tvXqd.setText(StringUtils.getString(mContext, R.string.home_interest_point));
        binding.tvZddd.setText(StringUtils.getString(mContext, R.string.home_autoplay_mode_was_selected));
        binding.tvWbz.setText(StringUtils.getString(mContext, R.string.home_i_am_not_there));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvInterest.setLayoutManager(linearLayoutManager);
        mInterestAdapter = new InterestAdapter(mContext, new InterestAdapter.OnClickListener() {
            @Override
            public void OnClickListener(int itemPosition) {
                // One pass resets the selection. Clicking an unchecked row at position 2 clears
                // rows 0 and 1, checks row 2, redraws the map markers for that row's type and
                // refreshes the list; every later row is cleared.
                for (int i = 0; i < (mInterestAdapter.getData().size()); i++) {
                    if (itemPosition == i && !mInterestAdapter.getData().get(itemPosition).isCheck()) {
                        mInterestAdapter.getData().get(i).setCheck(true);
                        mapNavigetePicture.showMarkers(mInterestAdapter.getData().get(i).getType());
                        mInterestAdapter.notifyDataSetChanged();
                    } else {
                        mInterestAdapter.getData().get(i).setCheck(false);
                    }
                }
            }
        });
        binding.rvInterest.setAdapter(mInterestAdapter);
        binding.rvInterest.setNestedScrollingEnabled(true);
        binding.lltRoadMap.setOnClickListener(view -> {

        });
        binding.lltSM.setVisibility(View.GONE);
        binding.lltSM.setOnClickListener(view -> {
        });
        binding.lltListGuide.setOnClickListener(view -> {
            // Opens the list guide for the same scenic id and closes this screen.
            AppRouter.getInstance().build("/home/ListGuideActivity").withString("id", id).navigation(mContext);
            finish();
        });
    }

    /**
     * Rebuilds the interest list with two fixed rows, all (-2) and guide points only (-1), then
     * one row per POI whose type is 1, 2, 4, 5, 6, 7 or 9, each with its own icon. Other types are
     * skipped, and repeated types give repeated rows. For POI types 2, 3, 9 the list is -2, -1, 2,
     * 9.
     */
    private void addInterest(List<MarkersBean.ScenicPoint> data) {
        mScenicPoint = new ArrayList<>();
        mScenicPoint.add(new MarkersBean.ScenicPoint(-2, StringUtils.getString(mContext, R.string.home_all), R.mipmap.all));
        mScenicPoint.add(new MarkersBean.ScenicPoint(-1, StringUtils.getString(mContext, R.string.home_just_guide_point), R.mipmap.justguidepoint));
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == 1) {
                mScenicPoint.add(new MarkersBean.ScenicPoint(data.get(i).getType(), data.get(i).getName(), R.mipmap.ticketoffice));
            } else if (data.get(i).getType() == 7) {
                mScenicPoint.add(new MarkersBean.ScenicPoint(data.get(i).getType(), data.get(i).getName(), R.mipmap.medical));
            } else if (data.get(i).getType() == 2) {
                mScenicPoint.add(new MarkersBean.ScenicPoint(data.get(i).getType(), data.get(i).getName(), R.mipmap.toilet));
            } else if (data.get(i).getType() == 4) {
                mScenicPoint.add(new MarkersBean.ScenicPoint(data.get(i).getType(), data.get(i).getName(), R.mipmap.shopping));
            } else if (data.get(i).getType() == 5) {
                mScenicPoint.add(new MarkersBean.ScenicPoint(data.get(i).getType(), data.get(i).getName(), R.mipmap.restaurant));
            } else if (data.get(i).getType() == 6) {
                mScenicPoint.add(new MarkersBean.ScenicPoint(data.get(i).getType(), data.get(i).getName(), R.mipmap.parking));
            } else if (data.get(i).getType() == 9) {
                mScenicPoint.add(new MarkersBean.ScenicPoint(data.get(i).getType(), data.get(i).getName(), R.mipmap.entrance));
            }
        }
        // The all row starts selected; the two fixed rows guarantee that index 0 exists.
        mScenicPoint.get(0).setCheck(true);
        mInterestAdapter.setNewData(mScenicPoint);
    }


    private MapNavigetePicture mapNavigetePicture;//地图类
    protected boolean serviceLinked = false;
    protected LocationService locationService;

    /**
     * BIND_AUTO_CREATE creates the service if needed. The binder arrives later in connection, so
     * locationService stays null until then.
     */
    private void binderService() {
        Intent intent = new Intent(this, LocationService.class);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //服务已启动
            LocationService.LocationBinder binder = (LocationService.LocationBinder) service;
            locationService = binder.getLocationClient();
            locationService.addCallback(MapGuideActivity.this);
            locationService.setInMap(true);
            // Passes whatever detail has loaded at this moment, which is still null while a
            // network load is pending.
            locationService.setScenicDetailBean(scenicDetailBean);
            // Set before starting location, so spot events that follow a fix are no longer dropped
            // by the serviceLinked check.
            serviceLinked = true;
            locationService.startLocation();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceLinked = false;
            locationService.setInMap(false);
            locationService = null;
        }
    };
    //gps权限
    public static final int GPS_SETTING_REQUEST_CODE = 4112;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_SETTING_REQUEST_CODE && locationService != null) {
            // Location restarts whenever the user returns from system location settings, whether
            // or not GPS was turned on; a service not yet connected starts it on connecting.
            locationService.startLocation();
        }
    }

    private void refreshUI() {
        // The first detail loaded becomes the parent for good.
        if (parentScenicDetailBean == null) {
            parentScenicDetailBean = scenicDetailBean;
        }
        // Runs before parentId and buildingId are reset below, so it still uses the ids set in
        // initData from the parsed id.
        initPlayTool(AudioEvent.PLAY_PAUSE);
        binding.tvTitleLeft.setText(scenicDetailBean.getName());
        countryId = scenicDetailBean.getCountry().getId();
        addInterest(scenicDetailBean.getMarkers().getPois());
        parentId = scenicDetailBean.getId();
        buildingId = scenicDetailBean.getId();
        // A new map picture is built on every refresh, using the ids just set.
        mapNavigetePicture = new MapNavigetePicture(MapGuideActivity.this, parentId, buildingId, binding.map, scenicDetailBean);
        mapNavigetePicture.creatView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Parent and building start equal, meaning the whole scenic area.
        parentId = Integer.parseInt(id);

        buildingId = parentId;
        // Three sources are tried in turn: an offline file for this id, an object cached under the
        // id string, then a network request whose result comes back through the observer in
        // initListner.
        if (FileUtil.checkFile(Integer.parseInt(id))) {//离线 拿数据
            initScenicManager(parentId, buildingId);
            scenicDetailBean = scenicDetailManager.loadScenicDetailData();
            refreshUI();
        } else {//在线 拿数据
            Object mScenicDetailDto = ScenicMMKV.get().getObject(id);
            if (mScenicDetailDto == null) {//没有缓存数据  网络请求
                mViewModel.getScenicDetail(id);
            } else {//有缓存数据 直接展示
                scenicDetailBean = ((ScenicDetailAllDataDTO) mScenicDetailDto).getScenic_detail();
                refreshUI();
            }
        }
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getEventId() == EventIds.Main.ScenicInfoWindowAdapter && scenicDetailBean != null) {
            AppRouter.getInstance().build("/home/SpotPlayActivity").withString("id", scenicDetailBean.getId() + "").navigation(mContext);
        }
    }


    /**
     * Holds the last spot the prompt was shown for. autoGuidePlayedSpot records spots already
     * played, confirmed or declined, and later events for a recorded spot show no prompt.
     */
    private String preTipSpotId = "";
    private List<String> autoGuidePlayedSpot = new ArrayList<>();

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("MissingPermission")
    public void onEventMainThread(ScenicSpotsBean event) {
        // Spot events are handled only when the service is bound and a parent detail has loaded.
        if ((!serviceLinked) || parentScenicDetailBean == null) {
            return;
        }
        // While the prompt is open, every further spot event is dropped.
        if (audioDialog.isShowing()) {
            return;
        }
        String spotId = event.getId() + "";
        //声音正在播放，则询问是否播放
        if ((!autoGuidePlayedSpot.contains(spotId)) && AudioService.mMediaPlayer == null) {
            autoGuidePlayedSpot.add(spotId);
            AudioPlayManager.play(BaseActivityEx.curActivity, "play", scenicDetailBean.getCountry().getId(), parentId, buildingId, scenicDetailBean.getName(), event.getBroadcast_points().get(0));
        } else {
            // The listener is replaced on every event reaching this branch, so confirm plays the
            // spot of the latest event.
            audioDialog.setAlertDialogClickListener(new CustomAlertDialog.AlertDialogClickListener() {
                @Override
                public void clickConfirm() {
                    autoGuidePlayedSpot.add(spotId);
                    if (scenicDetailBean != null) {
                        AudioPlayManager.play(BaseActivityEx.curActivity, "play", scenicDetailBean.getCountry().getId(), parentId, buildingId, scenicDetailBean.getName(), event.getBroadcast_points().get(0));
                    }
                }

                @Override
                public void clickCancel() {
                    autoGuidePlayedSpot.add(spotId);
                }
            });
            // A prompt needs a spot different from the last one prompted and not yet recorded. For
            // example, with a player present and spot 15 arriving, the phone vibrates 600 ms, the
            // prompt and trigger sound follow, and preTipSpotId becomes "15". Confirm plays and
            // records the spot, cancel only records it, and a later event for 15 shows nothing.
            if (!preTipSpotId.equals(spotId)) {
                if (!autoGuidePlayedSpot.contains(spotId)) {
                    if (!audioDialog.isShowing()) {
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(600);
                    }
                    preTipSpotId = spotId;
                    audioDialog.show();
                    SoundUtil.playSoundByMedia(R.raw.trigger);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the status bar to dark icons over a transparent bar each time the screen returns.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).transparentStatusBar().fullScreen(false).init();
        binding.map.onResume();
    }

    @Override
    protected boolean isEventBusOn() {
        // Turns on EventBus handling in the base class; the @Subscribe methods here depend on it.
        return true;
    }

    @Override
    protected int initVariableId() {
        return 0;
    }

    @Override
    protected ScenicIntroVIewModel getViewModel() {
        // Scoped to this activity through the factory, so the instance and its LiveData survive
        // configuration changes.
        return ViewModelProviders.of(this, ScenicIntroFactory.get(mContext)).get(ScenicIntroVIewModel.class);
    }

    @Override
    protected void onDestroy() {
        // The callback is removed before unbinding so the service stops reporting to this
        // activity. The unbind is unconditional because initView always binds. The map picture is
        // destroyed before the map view.
        super.onDestroy();
        if (locationService != null) {
            locationService.removeCallback(this);
        }
        unbindService(connection);
        if (mapNavigetePicture != null) {
            mapNavigetePicture.destroy();
        }
        binding.map.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    //定位
    @Override
    public void onLocationChange(AMapLocation aMapLocation) {
        // Fixes that arrive before the first refreshUI are dropped, because the map picture does
        // not exist yet.
        if (mapNavigetePicture != null) {
            mapNavigetePicture.locationChange(aMapLocation, clickLocation);
        }
        if (clickLocation) {
            clickLocation = false;
        }
    }

    /**
     * 询问是否要开GPS
     */
    private void openGPG() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Asks only when the stored preference allows it and the GPS provider is off. Showing the
        // dialog turns that preference off through setUserGPSPreference(false).
        if (BaseApplication.userGPSPreference && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            final CustomAlertDialog dialog = new CustomAlertDialog(this);
            dialog.setAlertContentText(R.string.home_open_gps);
            dialog.setConfirmText(StringUtils.getString(mContext, R.string.confim));
            dialog.setCancelText(StringUtils.getString(mContext, R.string.cancel));
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    BaseApplication.setUserGPSPreference(false);

                }
            });
            dialog.setAlertDialogClickListener(new CustomAlertDialog.AlertDialogClickListener() {
                @Override
                public void clickConfirm() {
                    Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The result comes back in onActivityResult under GPS_SETTING_REQUEST_CODE.
                    startActivityForResult(gpsOptionsIntent, GPS_SETTING_REQUEST_CODE);
                }

                @Override
                public void clickCancel() {

                }
            });
            dialog.show();
        }
    }

    private boolean myclose = false;

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnzipBean event) {
        if (!myclose) {
            myclose = true;
        }
        // Only progress for this scenic area updates the loading text, e.g. "(3/10)". The dialog
        // stays while current is below total and closes at 10/10.
        if (event.getScenicId() == parentId) {
            LoadingDialog.setContentText(StringUtils.getString(mContext, R.string.dodata) + "(" + event.getCurrent() + "/" + event.getTotal() + ")...\n" + StringUtils.getString(mContext, R.string.please_dont_exit));
            if (event.getCurrent() < event.getTotal()) {
                LoadingDialog.DShow(this);
            }
            if (event.getCurrent() == event.getTotal()) {
                LoadingDialog.DDismiss();
            }
        }
    }
}

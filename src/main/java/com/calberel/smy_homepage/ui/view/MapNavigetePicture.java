/*
 * Drives a scenic-area guide map on an AMap MapView. The constructor sets up gestures, the
 * info-window adapter and the listeners, and starts the AMapManager arrow and auto-navigation.
 * creatView then centres the camera, adds spot and point-of-interest markers once the map has
 * loaded, and lays the scenic picture down as a ground overlay, downloading it first when no local
 * copy exists. When the scenic data has tiles, a tile overlay is added whose provider hides that
 * ground overlay inside the tile zoom range. locationChange moves a location marker, decides
 * whether the user is inside the scenic radius, and switches auto-guide and camera following.
 * Camera moves mark the view as manual, and handler2 restores following fifteen seconds after the
 * last move.
 */
package com.calberel.smy_homepage.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.UrlTileProvider;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioPlayManager;
import com.calberel.smy_basemodule.eventbus.EventIds;
import com.calberel.smy_basemodule.model.BroadCastPointBean;
import com.calberel.smy_basemodule.model.CenterPointBean;
import com.calberel.smy_basemodule.model.MarkersBean;
import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_basemodule.model.TileBean;
import com.calberel.smy_basemodule.utils.AMapUtil;
import com.calberel.smy_basemodule.utils.FileUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.adapter.ScenicInfoWindowAdapter;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 景区导览 地图
 */

public class MapNavigetePicture implements INavigatePicture, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener,
        AMap.OnCameraChangeListener {
    private Context context;
    private MapView mapView;
    private AMap aMap;
    private LayoutInflater inflater;
    private int parentId;
    private int buildingId;
    private AMapManager aMapManager;

    private Marker locationMarker;
    /**
     * Starts at 4, which is neither state, so handler2 will not recentre (it needs 1) until
     * locationChange has classified at least one fix.
     */
    private int inScenice = 4;//1在景区 2不在景区
    private boolean toastTag = true;//防止弹窗连续弹出
    /**
     * Set by every camera change and cleared by handler2 fifteen seconds after the latest one;
     * while it is true, locationChange stops following the user, except for the first-fix move.
     */
    private boolean isManual = false;
    private TileOverlay mtileOverlay;

    /**
     * Holds one manager per spot and per point-of-interest marker. The location marker is never
     * added, so showMarkers and destroy leave it alone.
     */
    private List<AMapMarkerManager> mMarkers = new ArrayList<AMapMarkerManager>();
    private static final int MARKER_Z_INDEX = 1;


    private ScenicDetailBean mScenicDetailBean;


    /**
     * The activity is stored in both context and mactivity before map_pic_dir is built, because
     * that path comes from the activity's external files directory.
     */
    public MapNavigetePicture(Activity context, int parentId, int buildingId, MapView mapView, ScenicDetailBean scenicDetailBean) {
        this.context = context;
        this.mactivity = context;
        this.mapView = mapView;
        this.parentId = parentId;
        this.buildingId = buildingId;
        this.mScenicDetailBean = scenicDetailBean;
        this.inflater = LayoutInflater.from(context);

        //获取地图控制器
        if (aMap == null) {
            aMap = this.mapView.getMap();
        }


        // Registered here so every later camera move, by gesture or by code, passes through
        // onCameraChange and its fifteen-second follow timer.
        aMap.setOnCameraChangeListener(this);

        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(false);//禁止旋转地图
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);//禁止倾斜地图

        setCustomInfoWindow();
        mScenicInfoWindowAdapter = new ScenicInfoWindowAdapter(context);
        // Kept in a field so the delayed runnable can hide the info window through the same
        // adapter.
        aMap.setInfoWindowAdapter(mScenicInfoWindowAdapter);
        aMap.setOnMarkerClickListener(this);
        // AMap keeps one info-window click listener, so this call replaces the one set in
        // setCustomInfoWindow and onInfoWindowClick is what runs.
        aMap.setOnInfoWindowClickListener(this);

        //进入景区导览，路径导航
        aMapManager = new AMapManager(context, aMap);
        //开启头像指针
        aMapManager.setShowArrow(true);
        //初始化头像指针
        aMapManager.initHeadImg();
        //开启自动路径导航
        aMapManager.startAutoNavigate();


        //初始图片
        map_pic_dir = mactivity.getExternalFilesDir("scenics") + "/scenic/" + "online_map_pic/" + mScenicDetailBean.getId() + "/";
        //语音播放
        scenicAudioList = AudioPlayManager.getScenicAudioList(mScenicDetailBean, parentId, buildingId);

    }


    @Override
    public void creatView() {
        // Uses the scenic zoom unless the tile data gives a positive minimum level, so tiles are
        // visible at once; for example, zoom 15 with min_level 17 opens at 17.
        int zoomLevel = mScenicDetailBean.getZoom();
        if (mScenicDetailBean.getTiles_level() != null && mScenicDetailBean.getTiles_level().getMin_level() > 0) {
            zoomLevel = mScenicDetailBean.getTiles_level().getMin_level();
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mScenicDetailBean.getLat(), mScenicDetailBean.getLng()
        ), zoomLevel);
        if (cameraUpdate != null) {
            aMap.animateCamera(cameraUpdate);
        }

        // Markers wait for the map-loaded callback, while the overlays below are added straight
        // away.
        aMap.setOnMapLoadedListener(() -> {
            addMarkers();
        });

        showTile();


    }

    /**
     * -2 shows every marker; -1 shows spots and hides points of interest; any other value shows
     * only points whose label matches and hides all spots. For example, lableId 3 keeps a point
     * labelled 3, hides one labelled 5 and hides every spot.
     */
    @Override
    public void showMarkers(int lableId) {
        for (AMapMarkerManager aMapMarkerManager : mMarkers) {
            if (lableId == -2) {
                aMapMarkerManager.getMarker().setVisible(true);
            } else if (lableId == -1) {
                Object object = aMapMarkerManager.getMarker().getObject();
                if (object instanceof MarkersBean.ScenicPointData) {
                    aMapMarkerManager.getMarker().setVisible(false);
                } else if (object instanceof ScenicSpotsBean) {
                    aMapMarkerManager.getMarker().setVisible(true);
                }
            } else {
                Object object = aMapMarkerManager.getMarker().getObject();
                if (object instanceof MarkersBean.ScenicPointData) {
                    if (((MarkersBean.ScenicPointData) object).getLable_id() == lableId) {
                        aMapMarkerManager.getMarker().setVisible(true);
                    } else {

                        aMapMarkerManager.getMarker().setVisible(false);
                    }
                } else if (object instanceof ScenicSpotsBean) {
                    aMapMarkerManager.getMarker().setVisible(false);
                }
            }

        }
    }

    private void showTile() {
        if (mScenicDetailBean.getTiles_level() != null) {
            String t2 = "getMin_level===" + mScenicDetailBean.getTiles_level().getMin_level();
            String t3 = "getMax_level===" + mScenicDetailBean.getTiles_level().getMax_level();
        }

        // A missing picture URL is swapped for a placeholder path so the index and substring calls
        // below do not fail.
        if (mScenicDetailBean.getMap_pic() == null) {
            mScenicDetailBean.setMap_pic("/nulll");
        }
        // The file name is the text after the last '/', cut at a later '?'. For example,
        // ".../pics/b.png?v=2" gives "b.png". With no '?', lastIndexOf returns -1, which is not
        // greater than imgid, so the whole tail is kept.
        int imgid = mScenicDetailBean.getMap_pic().lastIndexOf("/") + 1;
        int imgid2 = mScenicDetailBean.getMap_pic().lastIndexOf("?");
        map_pic_name = mScenicDetailBean.getMap_pic().substring(imgid);

        if (imgid2 > imgid) {
            map_pic_name = mScenicDetailBean.getMap_pic().substring(imgid, imgid2);
        }
        loadTile();


    }

    /**
     * Runs once from showTile and again from handler2 after a download finishes. Each run rebuilds
     * the tile overlay when tiles exist, then picks the picture source in order: the downloaded
     * file, then getMap_pic() read as a local package path, then a fresh download. It expects
     * getTiles() to be non-null.
     */
    protected boolean loadTile() {
        if (mScenicDetailBean.getTiles().size() > 0) {//有瓦片时展示地图典
            useOMCMap();
        }
        String pic_file = map_pic_dir + map_pic_name;
        String scenicDir = mactivity.getExternalFilesDir("scenics") + "/scenic/" + mScenicDetailBean.getId() + "/";
        String zip_map_pic_file = mScenicDetailBean.getMap_pic();//景区地图包

        File tileFile = new File(pic_file);
        File fileDir = new File(scenicDir);
        File fileZip = new File(zip_map_pic_file);
        // On the call after a download this branch is taken, because imageDownload only signals
        // once the file exists.
        if (tileFile.exists()) {//加载到已经下载好的地图
            addBigOverlay(pic_file);
        } else if (fileZip.exists()) {
            addBigOverlay(zip_map_pic_file);
        } else {
            imageDownload(mScenicDetailBean.getMap_pic());//下载景区地图
        }
        return true;
    }

    protected void addBigOverlay(String pic_file) {
        // LatLngBounds.Builder takes the extremes of every included point, so the result covers
        // both decoded corners whichever one is really north-east.
        LatLng northeast = new LatLng(AMapUtil.decodeCoordinate(mScenicDetailBean.getLeft_top_lat(), mScenicDetailBean.getCity_id(), mScenicDetailBean
                .getId()), AMapUtil.decodeCoordinate(mScenicDetailBean.getLeft_top_lng(), mScenicDetailBean.getCity_id(), mScenicDetailBean
                .getId()));
        LatLng southwest = new LatLng(AMapUtil.decodeCoordinate(mScenicDetailBean.getRight_bottom_lat(), mScenicDetailBean.getCity_id(),
                mScenicDetailBean.getId()), AMapUtil.decodeCoordinate(mScenicDetailBean.getRight_bottom_lng(), mScenicDetailBean.getCity_id(),
                mScenicDetailBean.getId()));
        LatLngBounds mLatLngBounds = new LatLngBounds.Builder().include(northeast).include(southwest).build();
        if (aMap==null){
            return;
        }

        // The picture sits at z-index 0 for scenic areas flagged "1" in China and at 1 otherwise,
        // always below the tile overlay at 2.
        int zIndex = 1;
        if (mScenicDetailBean.getIn_china().equals("1")) {
            zIndex = 0;
        }
        // With a centred anchor, positionFromBounds stretches the image to fill the decoded
        // rectangle.
        mGroundOverlayOptions = new GroundOverlayOptions()
                .anchor((float) 0.5, (float) 0.5)
                .transparency((float) 0.0) //透明度
                .zIndex(zIndex)
                .image(BitmapDescriptorFactory.fromPath(pic_file))
                .positionFromBounds(mLatLngBounds);


        // Kept so the tile provider can hide this picture inside the tile zoom range and show it
        // again outside it.
        redGroundOverlay = aMap.addGroundOverlay(mGroundOverlayOptions);
    }


    private void addMarkers() {
        // Old markers are removed from the map and their managers destroyed before the list is
        // cleared, so a second map-loaded callback does not leave duplicates behind.
        if (mMarkers != null) {
            for (AMapMarkerManager markerManager : mMarkers) {
                markerManager.getMarker().remove();
                markerManager.destroy();
            }
        }

        mMarkers.clear();
        spots = mScenicDetailBean.getMarkers().getSpots();

        for (int i = 0; i < spots.size(); i++) {
            ScenicSpotsBean spot = spots.get(i);
            View view = inflater.inflate(R.layout.layout_marker_room_map_nomore, null);

            TextView textView = view.findViewById(R.id.indexText);
            // Spots are numbered from 1 in list order, and the same number is written back to the
            // bean, so the badge and spot.getIndex() agree.
            textView.setText(String.valueOf(i + 1));
            spot.setIndex(i + 1);


            // The later icon(...) call replaces the default marker icon. The 0.5/1.0 anchor puts
            // the bottom centre of the numbered view on the spot's coordinate.
            MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210))
                    .anchor(0.5f, 1.0f)
                    .zIndex(MARKER_Z_INDEX)
                    .title(spot.getName())
                    .position(new LatLng(spot.getLat(), spot.getLng()))
                    .draggable(true)
                    .icon(BitmapDescriptorFactory.fromView(view));
            Marker mMarker = aMap.addMarker(markerOption);
            // The bean attached here is how showMarkers and onMarkerClick tell spots from points
            // of interest.
            mMarker.setObject(spot);

            mMarkers.add(new AMapMarkerManager(mactivity, parentId, buildingId, mMarker, aMap));
            mMarker.setAnimation(getAnimation());//添加动画
            mMarker.startAnimation();//开启动画
        }


        // Every point in every group is handed on, and displayMarkerLocal drops the types it has
        // no icon for.
        List<MarkersBean.ScenicPoint> pois = mScenicDetailBean.getMarkers().getPois();
        for (int i = 0; i < pois.size(); i++) {
            MarkersBean.ScenicPoint point = pois.get(i);
            for (int j = 0; j < point.getPois_data().size(); j++) {
                MarkersBean.ScenicPointData scenicPointData = point.getPois_data().get(j);
                displayMarkerLocal(scenicPointData);
            }

        }


    }

    /**
     * Releases the navigation manager and each marker manager; the list itself is kept.
     */
    public void destroy() {
        aMapManager.destroy();
        for (AMapMarkerManager markerManager : mMarkers) {
            markerManager.destroy();
        }
    }

    private Animation getAnimation() {
        // Scales from 0 to full size. For example, Math.random() returning 0.5 gives 300 + 250 =
        // 550 ms, and the range is 300 to just under 800 ms, so markers pop in at staggered times.
        ScaleAnimation mAnimation = new ScaleAnimation(0, 1, 0, 1);//初始化动画
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setDuration((long) (300 + Math.random() * 500));
        return mAnimation;
    }

    /**
     * 根据点类型获取对应的图标
     * 1售票窗口
     * 2厕所
     * 4购物
     * 5餐饮
     * 6停车场
     * 7医疗
     * 9出入口
     * 其他类型不显示
     * 显示兴趣点
     *
     * @param scenicPointData
     */
    private void displayMarkerLocal(MarkersBean.ScenicPointData scenicPointData) {
        // Types 3 and 8, and any type not listed, leave res at 0 and return before anything is
        // inflated, so those points get no marker.
        int poiType = scenicPointData.getType();
        int res = 0;
        switch (poiType) {
            case 1:
                res = R.mipmap.ticketoffice;
                break;
            case 2:
                res = R.mipmap.toilet;
                break;
            case 3:
                break;
            case 4:
                res = R.mipmap.shopping;
                break;
            case 5:
                res = R.mipmap.restaurant;
                break;
            case 6:
                res = R.mipmap.parking;
                break;
            case 7:
                res = R.mipmap.medical;
                break;
            case 9:
                res = R.mipmap.entrance;
                break;
        }

        if (res == 0) {
            return;
        }
        View view = inflater.inflate(R.layout.layout_marker_xqd, null);
        ImageView imageView = view.findViewById(R.id.markerImage);
        imageView.setImageResource(res);

        MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210))
                .anchor(0.5f, 1.0f)
                .zIndex(MARKER_Z_INDEX)
                .title("兴趣点")
                .position(new LatLng(scenicPointData.getLat(), scenicPointData.getLng()))
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromView(view));
        // Unlike spots, these markers carry the point data, which onMarkerClick uses to ignore
        // clicks on them.
        Marker mMarker = aMap.addMarker(markerOption);
        mMarker.setObject(scenicPointData);

        mMarkers.add(new AMapMarkerManager(mactivity, parentId, buildingId, mMarker, aMap));
        mMarker.setAnimation(getAnimation());//添加动画
        mMarker.startAnimation();//开启动画
    }


    private void setCustomInfoWindow() {
        /**
         * 设置点击infowindow的监听。
         * 回调参数：Marker	点击infowindow后该infowindow所属的Marker
         */
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick(Marker marker) {
                if (marker.getObject() instanceof ScenicSpotsBean) {
                }

            }
        });

    }


    /**
     * 最近一次定位结果
     */
    private AMapLocation bdLocation;


    /**
     * 1.  如果进入了景区范围， 开始自动导航   定位一直显示头像
     */
    @Override
    public void locationChange(AMapLocation bdLocation, boolean isMoveFirst) {
        // Kept so handler2 can recentre on the last fix; handler2 only reads it when inScenice is
        // 1, which this method sets only after storing a location.
        this.bdLocation = bdLocation;
        CenterPointBean center_point = mScenicDetailBean.getCenter_point();
        String sc = "sc====" + center_point.toString();


        double lat1 = center_point.getCenter_lat();
        double lon1 = center_point.getCenter_lng();
        // Straight-line distance in metres from the fix to the configured centre point, compared
        // below with the centre's location_radius.
        float distance = AMapUtils.calculateLineDistance(new LatLng(this.bdLocation.getLatitude(),
                this.bdLocation.getLongitude()), new LatLng(lat1, lon1));
        double location_radius = mScenicDetailBean.getCenter_point().getLocation_radius();

        // The first fix creates the marker. Later fixes move it only when getLocationType()
        // returns 1; other fixes leave it where it was.
        if (locationMarker == null) {
            addLocationMarker(this.bdLocation);
        } else {
            if (this.bdLocation.getLocationType() == 1) {
                locationMarker.setPosition(new LatLng(this.bdLocation.getLatitude(), this.bdLocation.getLongitude()));
            }
        }

        //开启头像指针
        if (aMapManager != null) {
            // Called after the marker is placed so the manager works from the current marker
            // position.
            aMapManager.onlocationChange(locationMarker);
        }

        // For example, with a radius of 800, a fix 650 m away counts as inside. At 1500 m it is
        // outside but below 800 + 1000 = 1800, so the "near" toast shows. At 2000 m the "not in
        // scenic" toast shows, and on a first fix the camera moves to the scenic centre. At
        // exactly 1800 m neither toast shows.
        boolean isInScenic = distance <= location_radius;

        if (isInScenic) {
            if (isMoveFirst) {
                //第一次定位到景区，移动到定位点
                LatLng latLng = new LatLng(this.bdLocation.getLatitude(), this.bdLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            }

            // toastTag is shared by both branches, so once any arrival or distance message has
            // shown, later fixes show no arrival toast.
            if (toastTag) {
                ToastUtil.showLongToast(StringUtils.getString(context, R.string.home_open_navigate));
                toastTag = false;
            }
            if (!isManual) {
                LatLng latLng = new LatLng(this.bdLocation.getLatitude(), this.bdLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            }

            // The flag is static on AMapManager, so the latest fix decides auto-guide for every
            // user of that class.
            AMapManager.isAutoGuide = true;
            inScenice = 1;//在景区
        } else {
            inScenice = 2;//不在景区
            AMapManager.isAutoGuide = false;
            // A first fix always reaches the distance toasts, even after toastTag has been
            // cleared.
            if (isMoveFirst || toastTag) {
                if (distance < (location_radius + 1000)) {//距离1公里内提示
                    ToastUtil.showLongToast(StringUtils.getString(context, R.string.home_near_in_scenic));
                }
                if (distance > (location_radius + 1000)) {//距离1公里外提示
                    ToastUtil.showLongToast(StringUtils.getString(context, R.string.home_ont_in_scenic));
                    if (isMoveFirst) {
                        //第一次定位，移动到景区中心点
                        LatLng latLng = new LatLng(mScenicDetailBean.getLat(), mScenicDetailBean.getLng());
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    }
                }
                toastTag = false;//关闭提示
            }
        }
    }

    /**
     * 添加定位标记
     */
    private void addLocationMarker(AMapLocation amapLocation) {
        if (locationMarker == null) {
            // The icon comes from AMapManager, and the centred anchor puts the middle of the
            // avatar on the fix.
            locationMarker = aMap.addMarker(
                    new MarkerOptions()
                            .zIndex(MARKER_Z_INDEX)
                            .position(new LatLng(amapLocation.getLatitude(), amapLocation
                                    .getLongitude())).icon(aMapManager.getmLocationBitmap())
                            .anchor(0.5f, 0.5f)//设置锚点
                            .period(2)
                            .title(""));
        }

    }


    ScenicInfoWindowAdapter mScenicInfoWindowAdapter;

    /**
     * 点击marker 判断是否景点，如果是游客服务点/兴趣点  不做处理
     * 信息窗 5s 后自动隐藏
     */
    Marker oldMarker;
    Handler handler = new Handler();

    /**
     * Returning true for every marker marks the click as handled, so AMap's default click
     * behaviour does not run. Point-of-interest clicks therefore do nothing at all.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() instanceof MarkersBean.ScenicPointData) {
            return true;
        } else if (marker.getObject() instanceof ScenicSpotsBean) {
            int nation_id = 0;
            if (mScenicDetailBean.getCountry() != null) {
                nation_id = mScenicDetailBean.getCountry().getId();
            }
            // Any pending hide is cancelled first, so the five seconds count from the latest spot
            // click rather than an earlier one.
            handler.removeCallbacks(runnable);
            oldMarker = null;
            oldMarker = marker;
            marker.showInfoWindow();
            handler.postDelayed(runnable, 5000);
            //讲解点、播放
            ScenicSpotsBean scenicSpotsBean = (ScenicSpotsBean) marker.getObject();
            // Only the first broadcast point of the spot is played; a spot without one plays nothing.
            if (scenicSpotsBean.getBroadcast_points() != null && scenicSpotsBean.getBroadcast_points().size() > 0) {
                BroadCastPointBean broadCastPointBean = scenicSpotsBean.getBroadcast_points().get(0);
                AudioPlayManager.play(mactivity, "play",nation_id, parentId, buildingId, mScenicDetailBean.getName(), broadCastPointBean);
            }
        }
        return true;
    }

    /**
     * Hides through the adapter and only while a clicked marker is still recorded; clearing
     * oldMarker makes a repeated run do nothing.
     */
    Runnable runnable = () -> {
        if (oldMarker != null) {
            mScenicInfoWindowAdapter.hiddenView();
            oldMarker = null;
        }
    };


    /**
     * 地图上的点击事件
     *
     * @param latLng
     */
    @Override
    public void onMapClick(LatLng latLng) {
    }

    private List<ScenicSpotsBean> spots;


    /**
     * Created at field initialisation, so it runs on the thread that builds this object. Message
     * 66 therefore brings the download result back to that thread before loadTile adds overlays.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the message carrying the current counter acts, so only the latest camera move
            // counts. For example, three quick moves post 2, 3 and 4; fifteen seconds later 2 and
            // 3 are ignored and 4 restores following.
            if (msg.what == 77 && msg.obj != null && intDragParam == Integer.parseInt(msg.obj.toString())) {
                //停止拖动地图15秒后，恢复跟随定位
                if (inScenice == 1) {
                    LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                }
                isManual = false;

            } else if (msg.what == 66) {//单个文件下载好，显示出来
                loadTile();
            }
        }
    };

    /**
     * onCameraChange resets it to 1 at 300 and then increments it, so posted values run from 2 to
     * 300 and wrap around.
     */
    private int intDragParam = 1;


    protected ArrayList<ExplainAudioBean> scenicAudioList = new ArrayList<>();//景点讲解音频


    //获取曾经下载过的图  景区地图文件夹
    protected String map_pic_dir = "";
    /**
     * Filled by showTile before loadTile or imageDownload read it.
     */
    protected String map_pic_name = "";

    //加载地图图片
    private void imageDownload(String mapPicUrl) {
        // The download runs off the calling thread, and a message is sent only when the target
        // file is present afterwards. An exception leaves the map without a picture until a later
        // loadTile finds the file.
        new Thread(() -> {
            try {
                FileUtil.download(mapPicUrl, map_pic_dir, map_pic_name);
                //测试是否存在
                File file = new File(map_pic_dir + map_pic_name);
                if (file.exists()) {
                    Message message = Message.obtain();
                    message.what = 66;
                    handler2.sendMessageDelayed(message, 0);
                }
            } catch (Exception e) {
                String t1 = "e=====" + e.getMessage();
            }

        }).start();
    }


    private Activity mactivity;
    TileOverlayOptions tileOverlayOptions;
    GroundOverlayOptions mGroundOverlayOptions;
    GroundOverlay redGroundOverlay;


    private void useOMCMap() {
        String zip_map_pic_dir = mactivity.getExternalFilesDir("scenics") + "/scenic/" + mScenicDetailBean.getId() + "/";

        // The previous tile overlay is removed so repeated loadTile calls do not stack layers.
        if (mtileOverlay != null) {
            mtileOverlay.remove();
        }

        //在地图上显示
        tileOverlayOptions = new TileOverlayOptions()
                .tileProvider(new UrlTileProvider(256, 256) {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public URL getTileUrl(int x, int y, int zoom) {
                        try {
                            // Inside the tile zoom range the picture is hidden and tiles are
                            // looked up; outside it the picture is shown and null is returned, so
                            // no tile is drawn there. For example, with levels 16 to 18, zoom 15
                            // shows only the picture.
                            if (zoom >= mScenicDetailBean.getTiles_level().getMin_level() && zoom <= mScenicDetailBean.getTiles_level().getMax_level()) {
                                //底图取消
                                redGroundOverlay.setVisible(false);

                                if (mScenicDetailBean.getTiles_level().getMeta() != null) {
                                    // Meta entries are keyed by the zoom as a string. x is checked
                                    // against the row range and y against the column range before
                                    // the tile list is searched.
                                    ScenicDetailBean.metaData metaEntity = mScenicDetailBean.getTiles_level().getMeta().get(zoom + "");
                                    //只加载矩阵范围内的瓦片
                                    if (metaEntity != null
                                            && x >= metaEntity.getMin_row() && x <= metaEntity.getMax_row()
                                            && y >= metaEntity.getMin_col() && y <= metaEntity.getMax_col()) {
                                        String url_http = mScenicDetailBean.getTiles_level().getHost();
                                        // A linear search in which the first tile with matching
                                        // row and column wins; zoom is not compared here. A local
                                        // copy under the scenic folder is preferred, and otherwise
                                        // the host URL is used.
                                        for (TileBean tileBean : mScenicDetailBean.getTiles()) {
                                            if (x == tileBean.getRow() && y == tileBean.getCol()) {
                                                File file = new File(zip_map_pic_dir + tileBean.getUrl());
                                                if (tileBean.getUrl() != null && file.exists()) {
                                                    return new URL("file://" + file.getPath());
                                                } else {
                                                    String element_url = url_http.replace("http:", "https:") + tileBean.getUrl();//将http替换成https
                                                    return new URL(element_url);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    //无矩阵信息时只使用本地瓦片
                                    for (TileBean tileBean : mScenicDetailBean.getTiles()) {
                                        if (x == tileBean.getRow() && y == tileBean.getCol()) {
                                            String filename = "/scenic/" + tileBean.getScenic_id() + "/map/" + zoom
                                                    + "/compose_gmap_m_zh-CN_cn_" + x + "_" + y + ".png";
                                            File file = new File(zip_map_pic_dir + filename);
                                            if (file.exists()) {
                                                String t1 = "2zip_map_pic_file===" + file.getPath();
                                                return new URL("file://" + file.getPath());
                                            }
                                        }
                                    }
                                }

                            } else {
                                redGroundOverlay.setVisible(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
        // Tiles go into a memory cache and a disk cache at a fixed path, and z-index 2 places them
        // above the ground picture at 0 or 1.
        tileOverlayOptions.diskCacheEnabled(true)//开启磁盘缓存
                .diskCacheDir("/storage/emulated/0/amap/OMCcache/chinago")//本地扩展卡设置缓存
                .diskCacheSize(100 * 1024)//本地缓存最大
                .memoryCacheEnabled(true)//开启内存缓存
                .memCacheSize(100 * 1024)
                .zIndex(2);//设置在地图上

        //在地图上添加TileOverlayOptions图层
        mtileOverlay = aMap.addTileOverlay(tileOverlayOptions);
    }


    /**
     * 信息窗点击后发送事件通知
     *
     * @param marker
     */

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The event carries only its id and no marker data, so subscribers cannot tell which spot
        // was clicked.
        EventBus.getDefault().post(new MessageEvent(EventIds.Main.ScenicInfoWindowAdapter));
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Each change marks the view as manual, advances the counter and schedules a check fifteen
        // seconds later. A long drag posts many messages, and only the last one takes effect.
        if (intDragParam >= 300) {
            intDragParam = 1;
        }
        isManual = true;
        intDragParam++;
        Message message = Message.obtain();
        message.what = 77;
        message.obj = intDragParam;
        handler2.sendMessageDelayed(message, 1000 * 15);


    }

    /**
     * Starts at -1, which no camera zoom equals, so the first finished move always records its
     * zoom.
     */
    private float currentZoom = -1;

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition != null && currentZoom != cameraPosition.zoom) {
            currentZoom = cameraPosition.zoom;
        }


    }


}

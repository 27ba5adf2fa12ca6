/*
 * A bound Android service that runs an AMap location client and fans each successful fix out to
 * registered callbacks. onCreate creates the callback list and configures the client. A client
 * binds, takes the service from LocationBinder, adds callbacks and calls startLocation. When a
 * scenic detail has been set, each fix is also checked against the scenic centre. Inside that
 * range, each spot that has broadcast points and lies within its trigger radius is posted to
 * EventBus. Outside the range, the client is stopped until startLocation is called again.
 */
package com.calberel.smy_homepage.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.calberel.smy_basemodule.model.CenterPointBean;
import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_basemodule.utils.AMapUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationService extends Service implements AMapLocationListener {
    // 声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    private LinkedList<LocationEntity> locationList = new LinkedList<>();
    private AMapLocationClient locationClient;
    private boolean inMap = false;
    /**
     * Created in onCreate, so addCallback and removeCallback must not run before the service is
     * created.
     */
    private List<Callback> list;
    /**
     * Set by setScenicDetailBean; while it is null, onLocationChanged only notifies callbacks.
     */
    private ScenicDetailBean scenicDetailBean;
    private List<ScenicSpotsBean> spots = new ArrayList<>();

    public void addCallback(Callback callback) {
        this.list.add(callback);
    }
    public void removeCallback(Callback callback){
        this.list.remove(callback);
    }


    public void setInMap(boolean inMap) {
        this.inMap = inMap;
    }

    public ScenicDetailBean getScenicDetailBean() {
        return scenicDetailBean;
    }

    /**
     * Replaces the spot cache as a whole: the old spots are cleared first, and passing null leaves
     * the cache empty.
     */
    public void setScenicDetailBean(ScenicDetailBean scenicDetailBean) {
        this.scenicDetailBean = scenicDetailBean;
        spots.clear();
        if (this.scenicDetailBean != null) {
            spots.addAll(this.scenicDetailBean.getMarkers().getSpots());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        list = new ArrayList<>();
        initLocationClient();
    }

    private void initLocationClient() {
        this.locationClient = new AMapLocationClient(this.getApplicationContext());
        this.mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        this.locationClient.setLocationListener(this);

        //设置为true，表示返回的定位信息包含地址信息；设置为false，表示定位结果不包含地址信息。默认为false
        mLocationOption.setNeedAddress(true);
        //设置定位模式为高精度
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否优先返回GPS定位结果
        mLocationOption.setGpsFirst(false);
        //定位间隔2秒
        mLocationOption.setInterval(2000);

        //设置是否开启缓存
        mLocationOption.setLocationCacheEnable(true);

        //逆地理信息使用中文
        mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);

        //设置定位参数
        this.locationClient.setLocationOption(mLocationOption);
    }

    /**
     * The isStarted guard makes repeated calls harmless while the client is already running.
     */
    public void startLocation() {
        if (!locationClient.isStarted()) {
            this.locationClient.startLocation();
        }
    }

    /**
     * Unlike the no-argument overload, this calls startLocation on the client without checking
     * isStarted.
     */
    public void startLocation(boolean fromMap) {
        this.locationClient.startLocation();
    }

    public void stopLocation() {
        if (locationClient.isStarted()) {
            this.locationClient.stopLocation();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder hands back this same service instance.
        return new LocationBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A non-zero error code marks a failed fix; failed fixes reach neither the callbacks nor
        // the spot matching.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).onLocationChange(aMapLocation);
            }
        }
        // Callbacks have already been notified by this point, so with no scenic detail set,
        // listeners still get every fix and only spot matching is skipped.
        if (scenicDetailBean == null){
            return;
        }
        //计算 与景区中心点的 距离
        CenterPointBean center_point = scenicDetailBean.getCenter_point();
        LatLng mlatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        LatLng llag = new LatLng(center_point.getCenter_lat(), center_point.getCenter_lng());
        float distance = AMapUtils.calculateLineDistance(mlatLng, llag);
        // The centre range is 3000 m plus the scenic location_radius. For example, a radius of 500
        // gives 3500 m, so a fix 3600 m away stops location.
        if (distance < 3000.0 + scenicDetailBean.getCenter_point().getLocation_radius()) {
            LatLng mlatLng2 = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            //循环匹配 断点是否在范围内
            for (ScenicSpotsBean bean : spots) {
                // Spots without broadcast points are never matched, because their trigger radius
                // is read from the first broadcast point.
                if (bean.getBroadcast_points() == null || bean.getBroadcast_points().size() < 1) {
                    continue;
                }
                LatLng llag2 = new LatLng(bean.getLat(), bean.getLng());
                // When map_type is not 1 and is_auto_nav is 1, the target becomes the first
                // broadcast point converted through AMapUtil.getDPoint instead of the spot's own
                // lat/lng.
                if (scenicDetailBean.getMap_type() != 1 && scenicDetailBean.getIs_auto_nav() == 1) {
                    DPoint dPoint = AMapUtil.getDPoint(bean.getBroadcast_points().get(0).getLat(), bean.getBroadcast_points().get(0).getLng());
                    llag2 = new LatLng(dPoint.getLatitude(), dPoint.getLongitude());
                }
                float juli = AMapUtils.calculateLineDistance(mlatLng2, llag2);
                float radius = bean.getBroadcast_points().get(0).getRadius();
                // Any radius that is not greater than 15 is raised to 15, including zero and
                // negative values. For example, a stored radius of 10 becomes 15, and the spot
                // matches at up to 16 m.
                if (!(radius > 15)) {
                    radius = 15f;
                }
                if (juli <= radius + 1) {
                    // Returning here ends the whole callback, so spots later in the list are not
                    // checked for this fix.
                    if (bean.isLocked()) {
                        return;
                    }
                    // A single fix can post several spots if more than one is within range.
                    EventBus.getDefault().post(bean);
                }
            }
        } else {
            // After this stop, no further fixes arrive until a caller starts location again.
            stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocation();
    }

    class LocationEntity {
        long time;
        AMapLocation location;
    }

    /**
     * Handed out by onBind so that bound clients can call this service's public methods directly.
     */
    public class LocationBinder extends Binder {
        //获取当前服务
        public LocationService getLocationClient() {
            return LocationService.this;
        }
    }

    public interface Callback {
        void onLocationChange(AMapLocation location);
    }
}

/*
 * Sets up the map's own-location marker and keeps a direction sensor bound to it. Construction
 * inflates the location head view and starts sensor listening, and destroy stops it. initHeadImg
 * captures either that head view or an arrow layout, chosen by showArrow, as the icon in the map's
 * MyLocationStyle. The first location marker passed to onlocationChange goes to the sensor helper,
 * and startAutoNavigate posts an AutoAudioEvent with openAuto set, by way of a Handler.
 */
package com.calberel.smy_homepage.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.calberel.smy_basemodule.model.AutoAudioEvent;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.helper.SensorEventHelper;

import org.greenrobot.eventbus.EventBus;

public class AMapManager {
    private Context context;
    private SensorEventHelper mSensorHelper;
    private Circle mCircle;// 圆
    private AMap aMap;
    private BitmapDescriptor mLocationBitmap;
    private View headView;
    private ImageView iv_arrow;
    private boolean mFirstFix = false;
    /**
     * Alpha 180 of 255 for the border but only 10 for the fill, so circles drawn by addCircle are
     * almost transparent inside.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * Static and public, so all instances share this one flag.
     */
    public static boolean isAutoGuide = false;//是否正在自导航状态
    boolean showArrow = false;
    final MyLocationStyle style = new MyLocationStyle();

    public BitmapDescriptor getmLocationBitmap() {
        return mLocationBitmap;
    }

    public AMapManager(Context context, AMap aMap) {
        this.context = context;
        this.aMap = aMap;
        // Inflated once with no parent; setShowArrow toggles iv_arrow inside this view.
        headView = LayoutInflater.from(context).inflate(R.layout.image_location, null);
        iv_arrow = headView.findViewById(R.id.iv_arrow);
        init();
    }

    private void init() {
        mSensorHelper = new SensorEventHelper(context);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
    }

    public void destroy() {
        // The listener registered in init stays active until this runs, so each constructed
        // manager needs a matching call.
        mSensorHelper.unRegisterSensorListener();
    }

    public void initHeadImg() {
        setLocationBitmap();
    }

    private void setLocationBitmap() {
        if (showArrow) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_marker_map_my, null);
            mLocationBitmap = BitmapDescriptorFactory.fromView(view);
        } else {
            // fromView renders the view into a bitmap at this moment, so a later setShowArrow
            // reaches the map only after initHeadImg runs again.
            mLocationBitmap = BitmapDescriptorFactory.fromView(headView);
        }
        style.myLocationIcon(mLocationBitmap);

        style.strokeColor(context.getResources().getColor(R.color.transparent_blue));// 设置圆形的边框颜色
        style.radiusFillColor(context.getResources().getColor(R.color.transparent_blue));// 设置圆形的填充颜色
        // Border and fill both use transparent_blue; style is a single field, so each call
        // overwrites and reapplies the same object.
        aMap.setMyLocationStyle(style);
    }

    public void startAutoNavigate() {
        Message msg = Message.obtain();
        msg.what = 66;
        // A delay of zero still defers the event to the handler's next looper pass rather than
        // posting it inside this call.
        handler2.sendMessageDelayed(msg, 000);

    }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that constructs this
     * manager.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 66) {
                AutoAudioEvent completeEvent = new AutoAudioEvent();
                completeEvent.setOpenAuto(true);
                // A plain post, not sticky: only subscribers already registered receive it.
                EventBus.getDefault().post(completeEvent);
                msg = Message.obtain();
                msg.what = 66;
            }
        }
    }
            ;

    public void onlocationChange(Marker locationMarker) {
        try {
            // 只在首次定位时绑定方向传感器的marker
            if (!mFirstFix) {
                // Set before the call, so a setCurrentMarker that throws is not retried on later
                // fixes.
                mFirstFix = true;
                mSensorHelper.setCurrentMarker(locationMarker);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加一个圆形
     */
    private void addCircle(LatLng latlng, double radius) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        // mCircle holds only the newest circle; the radius is in metres, as AMap's CircleOptions
        // expects.
        mCircle = aMap.addCircle(options);
    }


    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
        if (iv_arrow != null) {
            if (showArrow) {
                iv_arrow.setVisibility(View.VISIBLE);
            } else {
                iv_arrow.setVisibility(View.GONE);
            }
        }
    }
}

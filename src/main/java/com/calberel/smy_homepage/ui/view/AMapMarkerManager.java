/*
 * Animates one scenic-spot marker to follow the audio guide. Each instance wraps a Marker whose
 * object is a ScenicSpotsBean, takes that spot's first broadcast point as poi, and listens for
 * AudioEvent on the main thread. When audio for this building and spot starts, the marker gets a
 * raised playing icon and a pulsing circle marker is added beneath it. When playback moves to
 * another spot or nears its end, the idle icon returns and the circle is removed. isPlaying pairs
 * start with stop, so each instance has at most one pulse marker.
 */
package com.calberel.smy_homepage.ui.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioEvent;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioService;
import com.calberel.smy_basemodule.audioPlayer.audio.ExoAudioPlayer;
import com.calberel.smy_basemodule.model.BroadCastPointBean;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_basemodule.utils.MathUtil;
import com.calberel.smy_homepage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AMapMarkerManager {
    private LayoutInflater inflater;
    private Activity activity;
    private Marker marker;          // 景点的PointMark
    public BroadCastPointBean poi = null;  // 景点上包含的第一个poi
    private int parentId, buildingId;
    AMap aMap;

    /**
     * Message 3 is the delayed request from showMarkerInfoWindow; it hides the info window 4.5 s
     * after it opened, if it is still shown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                }
            }
        }
    };
    /**
     * True from startMarkerPlay until stopMarkerPlay; the event handler checks it so that each
     * play adds and removes exactly one pulse marker.
     */
    private boolean isPlaying = false;
    private Marker breatheMarker = null;

    public AMapMarkerManager(Activity context, int parentId, int buildingId, Marker marker, AMap aMap) {
        // If no inflater can be obtained it stays null, and startMarkerPlay and stopMarkerPlay
        // then return without changing the marker.
        try {
            inflater = LayoutInflater.from(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity = context;
        this.marker = marker;
        this.parentId = parentId;
        this.buildingId = buildingId;
        this.aMap = aMap;

        // Registers itself on construction; destroy unregisters it when its marker is discarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A marker holding any other object, or a spot with no broadcast points, leaves poi null,
        // and onEventMainThread then ignores every event.
        if (marker.getObject() instanceof ScenicSpotsBean) {
            List<BroadCastPointBean> points = ((ScenicSpotsBean) marker.getObject()).getBroadcast_points();
            if (points != null && points.size() > 0) {
                poi = points.get(0);
            }
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioEvent event) {
        if (null == poi) {
            return;
        }
        // Playback has left this spot: the previous audio was this building and spot, and the new
        // spot differs. For example, if the previous spot is 5, the new one 7, and poi's spot is
        // 5, the icon is reset before the new event is checked.
        if (isPlaying
                && event.getExplainAudioBean().getPreAudioBuildingId() == buildingId
                && event.getExplainAudioBean().getPreAudioSpotId() == poi.getScenic_spot_id()
                && event.getExplainAudioBean().getSpotId() != event.getExplainAudioBean().getPreAudioSpotId()) {
            stopMarkerPlay();
        }
        // 只处理属于当前景点的景点音频事件
        if (event.getExplainAudioBean().getBuildingId() == buildingId
                && event.getExplainAudioBean().getSpotId() == poi.getScenic_spot_id()) {
            // 如果当前该marker并不是正在播放，则开始播放
            if (!isPlaying) {
                startMarkerPlay();
            } else {
                // Already playing for this spot, so the event is read as a progress update.
                ExoAudioPlayer m = AudioService.mMediaPlayer;
                // Past 0.95 of the ratio from MathUtil.div of position over duration, the track
                // counts as finished and the marker goes back to idle.
                if (null != m && MathUtil.div(m.getCurrentPosition(), AudioService.mMediaPlayer.getDuration(), 2) > 0.95) {
                    stopMarkerPlay();
                }
            }
        }
    }

    private void showMarkerInfoWindow() {
        marker.showInfoWindow();
        Message msg = Message.obtain();
        msg.what = 3;
        // 4500 ms, matching the what-3 branch of the handler that hides the window.
        handler.sendMessageDelayed(msg, 4500);
    }

    private void startMarkerPlay() {
        if (inflater == null || activity == null) {
            return;
        }
        isPlaying = true;

        ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();

        View view = inflater.inflate(R.layout.layout_marker_room_map_bf, null);
        TextView tvIndex = view.findViewById(R.id.indexText);
        // The cast relies on the marker's object being a ScenicSpotsBean, which the constructor
        // guarantees whenever it set poi.
        tvIndex.setText(String.valueOf(((ScenicSpotsBean) marker.getObject()).getIndex()));
        ImageView ivImage = view.findViewById(R.id.markerImage);
        ivImage.setImageResource(R.mipmap.shuididian_bofangzhong);
        giflist.add(BitmapDescriptorFactory.fromView(view));
        // zIndex 3 puts the playing icon above its pulse marker at 2 and above idle markers at 1.
        marker.setZIndex(3);
        // A one-frame list, so the marker shows this single icon and stops any earlier icon set.
        marker.setIcons(giflist);

        startBreatheAnimation();
    }

    private void startBreatheAnimation() {
        ScenicSpotsBean bean = (ScenicSpotsBean) marker.getObject();
        LatLng center = new LatLng(bean.getLat(), bean.getLng());
        // The anchor puts the spot's position 70% down the image, so the circle is centred
        // slightly above the spot's coordinates.
        breatheMarker = aMap.addMarker(new MarkerOptions().position(center)
                .zIndex(2)
                .anchor(0.5f, 0.7f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_circle)));

        // Fades from opaque to clear while growing from 0.2 to 1.5 times its size, both over 800
        // ms with a linear curve and repeating forever, so the circle pulses outward until it is
        // removed.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0);
        alphaAnimation.setDuration(800);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.5f, 0.2f, 1.5f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new LinearInterpolator());
        breatheMarker.setAnimation(animationSet);
        breatheMarker.startAnimation();
    }

    private void stopMarkerPlay() {
        // 去掉BO音波标示，展示对应的下标值
        if (inflater == null || activity == null) {
            return;
        }
        isPlaying = false;
        View view = inflater.inflate(R.layout.layout_marker_room_map_nomore, null);
        TextView tvIndex = view.findViewById(R.id.indexText);
        tvIndex.setText(String.valueOf(((ScenicSpotsBean) marker.getObject()).getIndex()));
        ImageView ivImage = view.findViewById(R.id.markerImage);
        ivImage.setImageResource(R.mipmap.shuididian_bofangzhong);

        marker.setIcon(BitmapDescriptorFactory.fromView(view));
        // Back to zIndex 1, below any marker that is playing.
        marker.setZIndex(1);

        // Reached only while isPlaying is true, and startMarkerPlay sets that just before it adds
        // the pulse marker.
        breatheMarker.remove();
    }

    public void destroy() {
        // Call this when the marker is discarded; until then the bus holds this instance and it
        // keeps reacting to audio events.
        EventBus.getDefault().unregister(this);
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        // Only the marker changes; poi stays the point taken from the marker given to the
        // constructor.
        this.marker = marker;
    }

    public BroadCastPointBean getPoi() {
        return poi;
    }

    public void setPoi(BroadCastPointBean poi) {
        this.poi = poi;
    }

}

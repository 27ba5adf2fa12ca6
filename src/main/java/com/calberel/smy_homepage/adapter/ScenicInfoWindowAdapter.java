/*
 * Supplies AMap with a custom info window for a marker whose attached object is a scenic spot. The
 * window shows the spot's name, an optional rounded thumbnail and a close area. It grows from its
 * bottom centre when shown and shrinks when closed. getInfoWindow stores the marker and the
 * inflated view in fields that hiddenView uses, so hiddenView works only after getInfoWindow has
 * run.
 */
package com.calberel.smy_homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.calberel.smy_basemodule.imageload.GlideWrapper;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_comlibrary.utils.SizeUtils;
import com.calberel.smy_homepage.R;

public class ScenicInfoWindowAdapter implements AMap.InfoWindowAdapter {
    private Context context;

    Marker marker;
    View view;

    public ScenicInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Only the latest marker and view are kept, so closing acts on the window built most
        // recently.
        this.marker = marker;
        //开始自定义view
        view = LayoutInflater.from(context).inflate(
                R.layout.home_layout_info_window, null);
        // The marker's object must be a ScenicSpotsBean, or the cast below throws; a spot without
        // broadcast points shows no thumbnail.
        ScenicSpotsBean scenicSpotsBean = ((ScenicSpotsBean) marker.getObject());
        ((TextView) view.findViewById(R.id.tvname)).setText(scenicSpotsBean.getName());
        LinearLayout lltgb = view.findViewById(R.id.lltgb);
        lltgb.setOnClickListener(view -> hiddenView());
        if (scenicSpotsBean.getBroadcast_points() != null && scenicSpotsBean.getBroadcast_points().size() > 0) {
            GlideWrapper.loadRounddedCornersImage(scenicSpotsBean.getBroadcast_points().get(0).getIcon_url(), view.findViewById(R.id.iv_thumbnail), SizeUtils.dp2px(8));
        }
        // Scales both axes from 0 to 1 around the point at half the view's width and its full
        // height, so over 280 ms the window grows upward from its bottom centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setDuration(280);
        view.startAnimation(scaleAnimation);
        return view;
    }


    public void hiddenView() {
        // The reverse of the opening animation, shrinking toward the same bottom-centre pivot.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setDuration(280);  //设置动画持续时间
        view.startAnimation(scaleAnimation);
        marker.hideInfoWindow();
    }

    /**
     * getInfoWindow always returns a complete view, so no separate contents view is supplied.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

}

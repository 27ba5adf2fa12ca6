package com.calberel.smy_homepage.ui.view;

import com.amap.api.location.AMapLocation;

public interface INavigatePicture {
    /**
     * 初始化地图(控件)
     */
    public void creatView();

    /**
     * isMoveFirst is set when the user asked to be located; the camera then moves to this fix, or
     * to the area's centre when the fix is far outside it.
     */
    public void locationChange(AMapLocation location, boolean isMoveFirst);

    public void showMarkers(int lableId);
}

package com.calberel.smy_homepage.ui.view;

import com.amap.api.location.AMapLocation;

public interface INavigatePicture {
    /**
     * 初始化地图(控件)
     */
    public void creatView();

    /**
     * isOpenAuto passes along whether automatic audio guiding is on.
     */
    public void locationChange(AMapLocation location, boolean isOpenAuto);

    public void showMarkers(int startAtIndex);
}

/*
 * Integer event codes, grouped by module. Each module counts up from its own base, so codes stay
 * distinct while a module has fewer than 10000 of them.
 */
package com.calberel.smy_basemodule.eventbus;

public interface EventIds {

    /**
     * Bases 10000, 20000 and 30000 give each module its own range.
     */
    int MAIN_EVENT_ID = 10000;
    int User_EVENT_ID = 20000;
    int DESTINATION_EVENT_ID = 30000;

    /**
     * main模块使用
     */
    interface Main {
        /**
         * Each code is its base plus a running offset. For example, SPOT_PLAY_SCROLL_EVENT = 10000
         * + 17 = 10017. Reusing an offset would make two events share a code.
         */
        int Main_XX = MAIN_EVENT_ID + 1;
        int Main_YY = MAIN_EVENT_ID + 2;
        int Main_ZZ = MAIN_EVENT_ID + 3;

        //场馆讲解 AudioGuideFragment
        int AudioGuideFragment = MAIN_EVENT_ID + 4;
        //游览资料 VisitImformationFragment
        int VisitImformationFragment = MAIN_EVENT_ID + 5;
        //语音讲解 ListGuideActivity
        int ListGuideActivity = MAIN_EVENT_ID + 6;
        //语音讲解 MapGuideActivity
        int MapGuideActivity = MAIN_EVENT_ID + 7;
        //讲解详情
        int SpotPlayActivity = MAIN_EVENT_ID + 8;
        //地图指南adapter
        int ScenicInfoWindowAdapter = MAIN_EVENT_ID + 9;
        //地图指南，点击跳转
        int MapGuideActivity_JUST_ID = MAIN_EVENT_ID + 10;
        //讲解详情播放事件，地图用到
        int SpotPlayEvent = MAIN_EVENT_ID + 11;
        //讲解详情刷新简介事件
        int refreshIntroEvent = MAIN_EVENT_ID + 12;
        //讲解详情，点击顶部播放暂停事件
        int SpotPlayAudioPlayEvent = MAIN_EVENT_ID + 13;
        //讲解详情，更新顶部播放焦点景点事件
        int SpotPlayTopAudioUpdateEvent = MAIN_EVENT_ID + 14;
        //讲解详情，回到顶部
        int SpotPlayBackToTopEvent = MAIN_EVENT_ID + 15;

        //map讲解首页最上面空白区域的高度
        int HOMEFRAGMENTTOP = MAIN_EVENT_ID +16;
        //讲解详情 滚动事件
        int SPOT_PLAY_SCROLL_EVENT = MAIN_EVENT_ID + 17;


    }

    /**
     * 用户模块码值范围
     */
    interface User {
        int User_SETTING_LANGUAGE = User_EVENT_ID + 1;

    }

    /**
     * 目的地模块码值范围
     */
    interface Destination {
        /**
         * Destination codes are 30001 to 30003.
         */
        int CHANGE_MODE = DESTINATION_EVENT_ID + 1;

        int CITY_SELECT = DESTINATION_EVENT_ID + 2;

        int CITY_SELECT2 = DESTINATION_EVENT_ID + 3;//选择了国家

    }

}

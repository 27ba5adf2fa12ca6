/*
 * Stores and reads app settings and cached state through Android SharedPreferences, plus a few
 * in-memory static fields. Two access styles sit side by side. Most methods lazily open a named
 * preferences file through BaseApplication.app with a private init helper, cache that handle in a
 * static field, and then read or write one key. The rest take a Context and open the
 * "appInformation" or "common_preferences" file on every call. Writes use commit, so they reach
 * storage synchronously on the calling thread. The last scenic and last played audio are held as
 * JSON strings in static fields, and their getters parse only those fields.
 */
package com.calberel.smy_basemodule.utils.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.mmkv.AudioMMKV;
import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_comlibrary.model.AccountInfoBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * All members are static and there is no instance state; each cached SharedPreferences field stays
 * null until its init helper first runs, which is why every accessor calls that helper before
 * touching the field.
 */
public class SharedPreference {

    //COMMON，公用保存文件名，用于保存对象
    public static final String COMMON_PREFERENCES = "common_preferences";

    //保存和读取搜索记录
    private static SharedPreferences searchHistoryShare;

    //保存和读取记录键 用户保存信息文件名称
    private static SharedPreferences userGuideShare;

    //保存和读取选择城市
    private static SharedPreferences citySelectShare;

    //保存和读取地图搜索历史
    private static SharedPreferences mapSearchHistory;
    //保存用户偏好设置
    private static SharedPreferences userPreference;
    //保存已下载国家的一些东西
    private static SharedPreferences countryShare;

    //保存第一次属于国家的一些东西
    private static SharedPreferences haveCountryShare;

    //保存景点显示首次一些东西
    private static SharedPreferences scenicShare;
    //订单ID
    private static SharedPreferences orderShare;
    //默认信息
    public static final String APP_INFORMATION = "appInformation";
    //shareplant记录key
    public static final String APP_SHARE_PLANT = "shareplant";
    //登录提醒日期
    public static final String APP_SHOW_LOGIN_PLANT = "showLogin";
    //最近播放的音频
    public static final String APP_LAST_PLAYED_AUDIO = "lastPlayedAudio";

    /**
     * Raw JSON passed to setLastPlayedVoice, parsed on demand by getLastPlayedVoice; it is null
     * until a setter runs in the current process.
     */
    public static String audioData_saved;

    /**
     * Key string whose text equals the field's own name; like the other non-final String keys
     * below, any code can reassign it.
     */
    public static String getImpression_ImpressionResponse = "getImpression_ImpressionResponse";


    /**
     * Last bean handed to setPreExplainAudioBean, held by reference in memory only;
     * getPreExplainAudioBean and getPreKnowledgeExplainAudioBean return it only when its parent id
     * matches.
     */
    public static ExplainAudioBean explainAudioBean_saved;

    public static String NearbyScenicManagerHomeResponseBean = "NearbyScenicManagerHomeResponseBean";

    /**
     * JSON of the last ScenicDetailBean given to setLastScenic; getLastScenic parses this field,
     * not the copy written to the userPreference file.
     */
    public static String lastscenic_saved;
    public static String FmRecomFragment_FmMainResponse = "FmRecomFragment_FmMainResponse";

    public static String LocalHDBean = "LocalHDBean";

    public static String MyDataManagerDownloadListBean = "MyDataManagerDownloadListBean";
    public static String SmdownloadManagerDownloadListBean = "SmdownloadManagerDownloadListBean";

    /**
     * Opens the file on first use only and reuses the cached handle afterwards; like every init
     * helper here, it needs BaseApplication.app to be non-null.
     */
    private static void initHaveCountryShare() {
        if (haveCountryShare == null) {
            haveCountryShare = BaseApplication.app.getSharedPreferences("haveCountryShare", Context.MODE_PRIVATE);
        }
    }


    /**
     * Besides the selected city, this file also holds the AI first-use flag, the free-listen
     * counter and the scenic detail AI mark.
     */
    private static void initCitySelectShare() {
        if (citySelectShare == null)
            citySelectShare = BaseApplication.app.getSharedPreferences("citySelectShare", Context.MODE_PRIVATE);

    }

    /**
     * One key per scenic id, e.g. scenicId 42 is stored under UserPreferenceVoice_42, so each
     * scenic keeps its own choice.
     */
    public static void setUserPreferenceVoice(int scenicId, String voice) {
        initUserPreference();
        userPreference.edit().putString("UserPreferenceVoice_" + scenicId, voice).commit();
    }

    public static String getUserPreferenceVoice(int scenicId) {
        initUserPreference();
        // When no choice is stored for this id, a fixed default label is returned rather than null
        // or an empty string.
        return userPreference.getString("UserPreferenceVoice_" + scenicId, "\u9ed8\u8ba4\u7248");
    }

    /**
     * Replaces the cached bean; passing null clears it, after which both filtered getters return
     * null.
     */
    public static void setPreExplainAudioBean(ExplainAudioBean bean) {
        explainAudioBean_saved = bean;
    }


    /**
     * Gson returns null when audioData_saved is null, and malformed JSON is caught below, so in
     * both cases the caller gets null rather than an exception.
     */
    public static ExplainAudioBean getLastPlayedVoice() {
        try {
            ExplainAudioBean explainAudioBean = new Gson().fromJson(audioData_saved, ExplainAudioBean.class);
            return explainAudioBean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores one value under selectCity, replacing the previous one; getCitySelect and
     * getCitySelectHistory both read it back.
     */
    public static void setCitySelect(String select) {
        initCitySelectShare();
        citySelectShare.edit().putString("selectCity", select).commit();
    }

    public static String getCitySelectHistory() {
        initCitySelectShare();
        // Reads the city that setCitySelect wrote under "selectCity".
        return citySelectShare.getString("selectCity", "");
    }

    /**
     * One-way switch: it only ever writes false, and getAIFirstUse returns true until this has run
     * once.
     */
    public static void setAIFirstUse() {
        initCitySelectShare();
        citySelectShare.edit().putBoolean("AIFirstUse", false).commit();
    }

    public static boolean getAIFirstUse() {
        initCitySelectShare();
        boolean aiFirstUse = citySelectShare.getBoolean("AIFirstUse", true);
        return aiFirstUse;
    }

    /**
     * Reads the current count through getAIFreeListenTime and stores it minus one. On a fresh
     * install the first call stores 2 (default 3 minus 1). Nothing stops the count at zero, so
     * further calls store negative values.
     */
    public static void setAIFreeListenTime() {
        initCitySelectShare();
        int aiFreeListenTime = SharedPreference.getAIFreeListenTime();
        aiFreeListenTime--;
        citySelectShare.edit().putInt("AIFreeListenTime", aiFreeListenTime).commit();
    }

    public static int getAIFreeListenTime() {
        initCitySelectShare();
        int aiFreeListenTime = citySelectShare.getInt("AIFreeListenTime", 3);
        return aiFreeListenTime;
    }

    public static void setScenicDetailAIMark(int scenicId) {
        initCitySelectShare();
        citySelectShare.edit().putBoolean("ScenicDetailAIMark", true).commit();
    }

    public static boolean getScenicDetailAIMark(int scenicId) {
        initCitySelectShare();
        boolean aiMark = citySelectShare.getBoolean("ScenicDetailAIMark", false);
        return aiMark;
    }


    /**
     * Keeps the string in memory for getLastPlayedVoice and also saves it to AudioMMKV under
     * "lastplay"; getLastPlayedVoice reads only the memory copy.
     */
    public static void setLastPlayedVoice(String data) {
        audioData_saved = data;
        AudioMMKV.get().saveObject("lastplay", audioData_saved);

    }

    /**
     * Writes lastscenic_saved to the userPreference file under lastScenic, skipping null or empty
     * values so an earlier saved scenic is not replaced by nothing.
     */
    public static void saveLastPlayScenic() {
        try {
            if (null != lastscenic_saved && !lastscenic_saved.equals("")) {
                initUserPreference();
                userPreference.edit().putString("lastScenic", lastscenic_saved).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLastScenic(ScenicDetailBean bean) {
        // A null bean returns early and leaves both the field and the stored value unchanged.
        if(null==bean){
            return;
        }
        // The field must be set before saveLastPlayScenic runs, because that method reads the
        // field rather than taking a parameter.
        lastscenic_saved = new Gson().toJson(bean);
        saveLastPlayScenic();
    }

    /**
     * Parses the in-memory JSON; a null field gives null from Gson and a parse failure is caught,
     * so either way the caller gets null.
     */
    public static ScenicDetailBean getLastScenic() {
        try {
            ScenicDetailBean lastScenic = new Gson().fromJson(lastscenic_saved, ScenicDetailBean.class);
            return lastScenic;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Returns the cached bean only when its parent id equals buildingId.
     */
    public static ExplainAudioBean getPreExplainAudioBean(int type, int buildingId, int parentId) {
        // Returns null both when nothing is cached and when the ids differ; a match returns the
        // same cached instance. For example, a cached parent id of 7 with buildingId 7 returns the
        // bean, while buildingId 8 returns null.
        ExplainAudioBean bean = explainAudioBean_saved;
        // 只比较第二个参数与已保存音频的parentId
        if (bean != null && buildingId != bean.getParentId()) {
            return null;
        }

        return bean;
    }

    /**
     * Reads the same selectCity key as getCitySelectHistory and returns an empty string when none
     * is stored.
     */
    public static String getCitySelect() {
        initCitySelectShare();
        String select = citySelectShare.getString("selectCity", "");
        return select;
    }

    private static void initCountryShare() {
        if (countryShare == null)
            countryShare = BaseApplication.app.getSharedPreferences("countryShare_V2", Context.MODE_PRIVATE);
    }

    /**
     * This file holds the per-scenic voice choice, the debug flag and the last scenic JSON.
     */
    private static void initUserPreference() {
        if (userPreference == null)
            userPreference = BaseApplication.app.getSharedPreferences("userPreference", Context.MODE_PRIVATE);
    }

    /**
     * Blanks every user key first, so a null userInfo acts as a full clear, and a non-null one
     * overwrites all eleven keys; each put is its own synchronous commit.
     */
    public static void setUserInfo(AccountInfoBean userInfo) {
        initUserGuideShare();
        userGuideShare.edit().putString("uid", "").commit();
        userGuideShare.edit().putString("overageMoney", "").commit();
        userGuideShare.edit().putString("account", "").commit();
        userGuideShare.edit().putString("mark", "").commit();
        userGuideShare.edit().putString("registerTime", "").commit();
        userGuideShare.edit().putString("nickName", "").commit();
        userGuideShare.edit().putString("thirdImg", "").commit();
        userGuideShare.edit().putString("gender", "").commit();
        userGuideShare.edit().putString("telephone", "").commit();
        userGuideShare.edit().putString("login_token", "").commit();
        userGuideShare.edit().putString("access_token", "").commit();

        // After clearing, a null argument stops here; getUserInfo then returns empty strings even
        // for gender and telephone, because the keys now exist with empty values.
        if (userInfo == null)
            return;
        // A null field in userInfo goes through putString(key, null), which the Editor treats as
        // removing the key, so getUserInfo falls back to its default for it, e.g. "1" for gender.
        userGuideShare.edit().putString("uid", userInfo.getUid()).commit();
        userGuideShare.edit().putString("overageMoney", userInfo.overageMoney).commit();
        userGuideShare.edit().putString("account", userInfo.account).commit();
        userGuideShare.edit().putString("mark", userInfo.mark).commit();
        userGuideShare.edit().putString("registerTime", userInfo.registerTime).commit();
        userGuideShare.edit().putString("nickName", userInfo.nickName).commit();
        userGuideShare.edit().putString("thirdImg", userInfo.thirdImg).commit();
        userGuideShare.edit().putString("gender", userInfo.gender).commit();
        userGuideShare.edit().putString("telephone", userInfo.telephone).commit();
        userGuideShare.edit().putString("login_token", userInfo.login_token).commit();
        userGuideShare.edit().putString("access_token", userInfo.access_token).commit();
    }

    /**
     * Always builds and returns a new bean, never null; missing keys give empty strings, except
     * gender and telephone, which default to "1".
     */
    public static AccountInfoBean getUserInfo() {
        initUserGuideShare();
        AccountInfoBean userInfo = new AccountInfoBean();
        userInfo.setUid(userGuideShare.getString("uid", ""));
        userInfo.overageMoney = userGuideShare.getString("overageMoney", "");
        userInfo.account = userGuideShare.getString("account", "");
        userInfo.mark = userGuideShare.getString("mark", "");
        userInfo.registerTime = userGuideShare.getString("registerTime", "");
        userInfo.nickName = userGuideShare.getString("nickName", "");
        userInfo.thirdImg = userGuideShare.getString("thirdImg", "");
        userInfo.gender = userGuideShare.getString("gender", "1");
        userInfo.telephone = userGuideShare.getString("telephone", "1");
        userInfo.login_token = userGuideShare.getString("login_token", "");
        userInfo.access_token = userGuideShare.getString("access_token", "");
        return userInfo;
    }


    /**
     * 保存用户默认设置的debug
     *
     * @param isdebug
     */
    public static void setUserPreferenceIsdebug(boolean isdebug) {
        initUserPreference();
        userPreference.edit().putBoolean("UserPreferenceIsdebug", isdebug).commit();

    }

    public static boolean getUserPreferenceIsdebug() {
        initUserPreference();
        boolean isDebug = userPreference.getBoolean("UserPreferenceIsdebug", false);
        return isDebug;
    }

    /**
     * 设置国家的攻略记录
     *
     * @param scenicId
     * @param json
     */
    public static void setCountryShare(String scenicId, String json) {
        // Keys are has_strategy_ plus the id, e.g. id "12" is stored under has_strategy_12.
        initCountryShare();
        countryShare.edit().putString("has_strategy_" + scenicId, json).commit();
    }

    public static String getCountryShare(String scenicId) {
        initCountryShare();
        // Returns "-1" when nothing has been stored for that id, which tells callers apart an
        // absent entry from a stored empty string.
        String json = countryShare.getString("has_strategy_" + scenicId, "-1");
        return json;
    }

    private static void initScenicShare() {
        if (scenicShare == null)
            scenicShare = BaseApplication.app.getSharedPreferences("scenicShare", Context.MODE_PRIVATE);
    }

    /**
     * Keys are scenicShare_firstIn_ plus the id; the value is stored as given.
     */
    public static void setScenicShareFirstIn(String scenicId, String json) {
        initScenicShare();
        scenicShare.edit().putString("scenicShare_firstIn_" + scenicId, json).commit();
    }

    public static String getScenicShareFirstIn(String scenicId) {
        initScenicShare();
        // Returns "-1" when no value exists for that id, in the same way as getCountryShare.
        String json = scenicShare.getString("scenicShare_firstIn_" + scenicId, "-1");
        return json;
    }

    private static void initOrderShare() {
        if (orderShare == null)
            orderShare = BaseApplication.app.getSharedPreferences("orderShare", Context.MODE_PRIVATE);
    }

    /**
     * Replaces the single stored orderId, so only one id is kept at a time.
     */
    public static void setOrderId(String orderId) {
        initOrderShare();
        orderShare.edit().putString("orderId", orderId).commit();
    }

    private static void initSearchHistoryShare() {
        if (searchHistoryShare == null)
            searchHistoryShare = BaseApplication.app.getSharedPreferences("searchHistoryShare", Context.MODE_PRIVATE);
    }

    private static void initUserGuideShare() {
        if (userGuideShare == null)
            userGuideShare = BaseApplication.app.getSharedPreferences("userGuide", Context.MODE_PRIVATE);
    }

    /**
     * Opens the same "userGuide" file as initUserGuideShare, so map_search_history sits beside the
     * user info keys and must not reuse one of their names.
     */
    private static void initMapSearchHistory() {
        if (mapSearchHistory == null)
            mapSearchHistory = BaseApplication.app.getSharedPreferences("userGuide", Context.MODE_PRIVATE);
    }

    /**
     * Overwrites the one have_country entry with the whole JSON string.
     */
    public static void saveHaveCountry(String json) {
        initHaveCountryShare();
        haveCountryShare.edit().putString("have_country", json).commit();
    }

    /**
     * Keeps the history as one comma-separated string, newest first, and adds a key only when it
     * is not already a whole entry.
     */
    public static void saveSearchHistory(String key) {
        initSearchHistoryShare();
        String history = getSearchHistory();
        // Wrapping both sides in commas matches whole entries only. With history "tea,park", key
        // "par" gives ",tea,park,", which does not contain ",par,", so "par" is added. Key "park"
        // is found, so nothing is written.
        if (!("," + history + ",").contains("," + key + ",")) {
            // The new key goes in front. On an empty history the result is the key plus a trailing
            // comma, e.g. "tea,", and a later "tea" is then found as ",tea,,".
            searchHistoryShare.edit().putString("search_history2", key + "," + getSearchHistory()).commit();
        }
    }

    /**
     * Returns the comma-separated history described in saveSearchHistory, or an empty string when
     * nothing has been saved.
     */
    public static String getSearchHistory() {
        initSearchHistoryShare();
        String history = searchHistoryShare.getString("search_history2", "");
        return history;
    }

    /**
     * Replaces the whole stored value with key; no list of earlier map searches is kept.
     */
    public static void saveMapSearchHistory(String key) {
        initMapSearchHistory();
        mapSearchHistory.edit().putString("map_search_history", key).commit();
    }

    public static String getMapSearchHistory() {
        initMapSearchHistory();
        String history = mapSearchHistory.getString("map_search_history", "");
        return history;
    }

    /**
     * Updates only thirdImg, leaving the other keys written by setUserInfo as they are.
     */
    public static void saveThirdImage(String thirdImage) {
        initUserGuideShare();
        userGuideShare.edit().putString("thirdImg", thirdImage).commit();
    }

    public static void setUserInfoTelephone(String telephone) {
        initUserGuideShare();
        userGuideShare.edit().putString("telephone", telephone).commit();
    }

    public static void saveNick(String nickName) {
        initUserGuideShare();
        userGuideShare.edit().putString("nickName", nickName).commit();
    }

    public static void saveGender(String gender) {
        initUserGuideShare();
        userGuideShare.edit().putString("gender", gender).commit();
    }


    public static void saveType(int type) {
        initUserGuideShare();
        userGuideShare.edit().putInt("type", type).commit();
    }

    /**
     * Returns 0 when no type has been saved.
     */
    public static int getType() {
        initUserGuideShare();
        int type = userGuideShare.getInt("type", 0);
        return type;
    }

    public static void setPlayListType(String playListType) {
        initUserGuideShare();
        userGuideShare.edit().putString("playListType", playListType).commit();
    }

    public static String getPlayListType() {
        initUserGuideShare();
        String playListType = userGuideShare.getString("playListType", "");
        return playListType;
    }

    /**
     * Stored as the string from Double.toString, so the argument must be non-null; a null Double
     * throws NullPointerException here.
     */
    public static void setLocationLat(Double LocationLat) {
        initUserGuideShare();
        userGuideShare.edit().putString("LocationLat", LocationLat.toString()).commit();
    }

    public static double getLocationLat() {
        initUserGuideShare();
        // Falls back to "0" when unset, giving 0.0; a stored string that is not a number makes
        // parseDouble throw NumberFormatException.
        return Double.parseDouble(userGuideShare.getString("LocationLat", "0"));
    }

    public static void setLocationLng(Double LocationLng) {
        initUserGuideShare();
        userGuideShare.edit().putString("LocationLng", LocationLng.toString()).commit();
    }

    public static double getLocationLng() {
        initUserGuideShare();
        // Same parsing as getLocationLat: unset gives 0.0.
        return Double.parseDouble(userGuideShare.getString("LocationLng", "0"));
    }

    public static void setLocationCityName(String LocationCityName) {
        initUserGuideShare();
        userGuideShare.edit().putString("LocationCityName", LocationCityName).commit();
    }

    public static String getLocationCityName() {
        initUserGuideShare();
        return userGuideShare.getString("LocationCityName", "");
    }

    // 目的地
    public static void setis_destination(int type) {
        initUserGuideShare();
        userGuideShare.edit().putInt("is_destination", type).commit();
    }

    public static int getis_destination() {
        initUserGuideShare();
        return userGuideShare.getInt("is_destination", 0);
    }

    public static String getNavigateTitle() {
        initUserGuideShare();
        return userGuideShare.getString("NavigateTitle", "");
    }

    public static void setNavigateTitle(String value) {
        initUserGuideShare();
        userGuideShare.edit().putString("NavigateTitle", value).commit();
    }

    public static void setLocationlevel(int Locationlevel) {
        initUserGuideShare();
        userGuideShare.edit().putInt("Locationlevel", Locationlevel).commit();
    }

    public static int getLocationlevel() {
        initUserGuideShare();
        return userGuideShare.getInt("Locationlevel", 0);
    }

    public static void setLocationCountryName(String LocationCountryName) {
        initUserGuideShare();
        userGuideShare.edit().putString("LocationCountryName", LocationCountryName).commit();
    }

    public static String getLocationCountryName() {
        initUserGuideShare();
        return userGuideShare.getString("LocationCountryName", "");
    }

    public static void setLocationCountryId(String LocationCountryId) {
        initUserGuideShare();
        userGuideShare.edit().putString("LocationCountryId", LocationCountryId).commit();
    }

    public static String getLocationCountryId() {
        initUserGuideShare();
        String LocationCountryId = userGuideShare.getString("LocationCountryId", "");
        return LocationCountryId;
    }

    public static void setLocationCityId(String LocationCityId) {
        initUserGuideShare();
        userGuideShare.edit().putString("LocationCityId", LocationCityId).commit();
    }

    /**
     * Unlike most getters here, this returns null rather than an empty string when nothing has
     * been stored.
     */
    public static String getLocationCityId() {
        initUserGuideShare();
        String LocationCityId = null;
        LocationCityId = userGuideShare.getString("LocationCityId", null);
        return LocationCityId;
    }

    public static void setLocationProvinceId(String LocationProvinceId) {
        initUserGuideShare();
        userGuideShare.edit().putString("LocationProvinceId", LocationProvinceId).commit();
    }

    /**
     * Also returns null, not an empty string, when no province id has been stored.
     */
    public static String getLocationProvinceId() {
        initUserGuideShare();
        String LocationProvinceId = userGuideShare.getString("LocationProvinceId", null);
        return LocationProvinceId;
    }


    /**
     * 获取shareplant记录，默认值为空字符串
     *
     * @param cxt
     * @return
     */
    public static String getDateSharePlant(Context cxt) {
        // Opens the appInformation file through the given Context on every call instead of using a
        // cached handle; it returns an empty string when nothing is stored.
        SharedPreferences sharedPreferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);

        return sharedPreferences.getString(APP_SHARE_PLANT, "");
    }

    /**
     * 保存shareplant记录
     *
     * @param cxt
     * @param isPlant
     */
    public static boolean saveDateSharePlant(Context cxt, String isPlant) {
        SharedPreferences sharedPreferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_APPEND);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(APP_SHARE_PLANT, isPlant);
        // Returns the result of commit, which is true when the write reached storage.
        return editor.commit();
    }


    /**
     * 获取本日登录提醒日期
     *
     * @param cxt
     * @return
     */
    public static String getDateShowLoginPlant(Context cxt) {
        // Returns an empty string until saveDateShowLoginPlant has stored a value.
        SharedPreferences sharedPreferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);

        return sharedPreferences.getString(APP_SHOW_LOGIN_PLANT, "");
    }

    /**
     * 保存本日登录提醒日期
     *
     * @param cxt
     * @param date
     */
    public static boolean saveDateShowLoginPlant(Context cxt, String date) {
        // Replaces the stored value and returns commit's result.
        SharedPreferences sharedPreferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_APPEND);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(APP_SHOW_LOGIN_PLANT, date);
        return editor.commit();
    }




    // fm推荐引导
    public static final String APP_FM_RECOMMEND_GUIDE = "fm_remm_guide";

    /**
     * Each guide hint below follows the same pair. The "is" method reads a boolean from
     * appInformation that defaults to false, meaning not yet shown. The "save" method writes that
     * boolean and returns commit's result.
     */
    public static boolean isFmRecomHintShowed(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(APP_FM_RECOMMEND_GUIDE, false);
    }

    public static boolean saveFmRemHint(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(APP_FM_RECOMMEND_GUIDE, bool);
        return editor.commit();
    }


    // fm分类引导key
    public static final String APP_FM_CATE_GUIDE = "fm_cate_guide";

    public static boolean isFmCateHintShowed(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(APP_FM_CATE_GUIDE, false);
    }

    public static boolean saveFmCateHint(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(APP_FM_CATE_GUIDE, bool);
        return editor.commit();
    }


    // 博物馆首页
    public static final String APP_MUSEUM_HOME_GUIDE = "museum_home_guide";
    public static final String APP_MUSEUM_HOME_GUIDE_NEW = "museum_home_guide_new";

    /**
     * Both this reader and saveMuseumHomeHint use the _NEW key, so a flag stored under
     * APP_MUSEUM_HOME_GUIDE is not seen here.
     */
    public static boolean isMuseumHomeHintShowed(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(APP_MUSEUM_HOME_GUIDE_NEW, false);
    }

    public static boolean saveMuseumHomeHint(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(APP_MUSEUM_HOME_GUIDE_NEW, bool);
        return editor.commit();
    }


    // 首页引导
    public static final String HOME_AUDIO_HINT = "home_audio_hint";

    public static boolean isHomeHintShowed(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(HOME_AUDIO_HINT, false);
    }

    public static boolean saveHomeHint(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(HOME_AUDIO_HINT, bool);
        return editor.commit();
    }


    // 景点首页
    public static final String APP_SCENIC_SPOT_GUIDE = "scenic_spot_home_guide";

    public static boolean isScenicSpotHintShowed(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(APP_SCENIC_SPOT_GUIDE, false);
    }

    public static boolean saveScenicSpotHint(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(APP_SCENIC_SPOT_GUIDE, bool);
        return editor.commit();
    }


    // 博物馆景点首页
    public static final String APP_MUSEUM_SPOT_GUIDE = "museum_spot_home_guide";

    public static boolean isMuseumSpotHintShowed(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(APP_MUSEUM_SPOT_GUIDE, false);
    }

    public static boolean saveMuseumSpotHint(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(APP_MUSEUM_SPOT_GUIDE, bool);
        return editor.commit();
    }


    // 导游首页
    public static final String APP_GUIDER_HOME_GUIDE = "guider_home_guide";

    public static boolean isGuiderHomeHintShowed(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(APP_GUIDER_HOME_GUIDE, false);
    }

    public static boolean saveGuiderHomeHint(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(APP_GUIDER_HOME_GUIDE, bool);
        return editor.commit();
    }


    // 博物馆详情引导
    public static final String APP_MUSEUM_DETAIL_GUIDE = "museum_detail_guide";

    public static boolean isMuseumDetailHintShowed(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(APP_MUSEUM_DETAIL_GUIDE, false);
    }

    public static boolean saveMuseumDetailHint(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(APP_MUSEUM_DETAIL_GUIDE, bool);
        return editor.commit();
    }


    //AI 引导
    public static final String APP_AI_GUIDE = "ai_guide";

    /**
     * Kept in appInformation, apart from the AIFirstUse flag in the citySelectShare file; setting
     * one does not change the other.
     */
    public static boolean isAIHintShowed(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(APP_AI_GUIDE, false);
    }

    public static boolean saveAIHint(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(APP_AI_GUIDE, bool);
        return editor.commit();
    }


    //AI 识别文物 引导
    public static final String APP_TEXT_CAPTURE_GUIDE = "ai_capture_text";

    public static boolean isCaptureHintShowed(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(APP_TEXT_CAPTURE_GUIDE, false);
    }

    public static boolean saveCaptureHint(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(APP_TEXT_CAPTURE_GUIDE, bool);
        return editor.commit();
    }


    //AI 输入编码 引导
    public static final String APP_TEXT_INPUT_GUIDE = "ai_input_text";

    public static boolean isInputCodeHintShowed(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(APP_TEXT_INPUT_GUIDE, false);
    }

    public static boolean saveInputCodeHint(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(APP_TEXT_INPUT_GUIDE, bool);
        return editor.commit();
    }


    //列表收听和已下载 ，数据统计引导
    public static final String APP_LISTEN_DOWNLOAD_GUIDE = "listen_download_guide";

    public static boolean isListenDownHintShowed(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(APP_LISTEN_DOWNLOAD_GUIDE, false);
    }

    public static boolean saveListenDownHint(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(APP_LISTEN_DOWNLOAD_GUIDE, bool);
        return editor.commit();
    }

    // 景点列表引导
    public static final String APP_SPOT_LIST_GUIDE = "spot_list_guide";

    public static boolean isSpotListHintShowed(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(APP_SPOT_LIST_GUIDE, false);
    }

    public static boolean saveSpotListHint(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(APP_SPOT_LIST_GUIDE, bool);
        return editor.commit();
    }



    /**
     * 获得公用SharedPreferences数据
     *
     * @param context
     * @return SharedPreferences
     */
    public static SharedPreferences getCommonPreferences(Context context) {
        // Returns the common_preferences file that saveObject and getObject use for their Base64
        // strings.
        return context.getSharedPreferences(COMMON_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * 保存object对象
     *
     * @param context
     * @param ser     保存的对象，该对象必须继承序列化
     * @param key
     */
    public static void saveObject(Context context, Object ser, String key) {
        // Uses Java serialization, so ser and everything it references must implement
        // Serializable; otherwise writeObject throws NotSerializableException, an IOException
        // caught below.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(ser);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Base64 turns the binary stream into text that putString can hold; DEFAULT inserts line
        // breaks, which the decode in getObject accepts.
        String userBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        try {
            // Failures while writing are caught here and not passed on, and the method returns
            // void, so callers cannot tell whether the object was stored.
            SharedPreferences.Editor sharedata = getCommonPreferences(context).edit();
            sharedata.putString(key, userBase64);
            sharedata.commit();
        } catch (Exception e) {
            String message = "e====" + e.toString();
        }
    }

    /**
     * 获取对象数据
     *
     * @param context
     * @param key
     * @return Object
     */
    public static Object getObject(Context context, String key) {
        // Returns null when the key is missing. The empty default decodes to zero bytes, and the
        // ObjectInputStream constructor then throws EOFException while reading the stream header,
        // which the outer catch handles.
        Object obj = null;
        try {
            byte[] base64;
            SharedPreferences share = getCommonPreferences(context);
            base64 = Base64.decode(share.getString(key, "").getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream bis = new ObjectInputStream(bais);
            try {
                // The caller must cast the result to the type that was stored. A stream that
                // cannot be read back into an object, such as one naming a class that cannot be
                // found, is caught here and leaves obj null.
                obj = bis.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }


    /**
     * 评分记录key，默认为false
     */
    public static final String SCORE_HINT = "score_hint";

    /**
     * 延时显示评分弹层
     */
    public static boolean isScored(Context cxt) {
        // Returns true either when the score flag is set or when a postpone time exists and fewer
        // than 15 whole days have passed since it.
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        boolean boolen = preferences.getBoolean(SCORE_HINT, false);
        // 如果为了ture，直接返回ture
        if (boolen) {
            return boolen;
        } else {
            /**
             * 如果为false，看是否有延时时间
             */
            // 如果为false，延时开始时间距今不足15天则返回true
            if (!boolen) {
                // A stored 0 means no postpone time and skips the check. If the postpone time was
                // 10 days ago, dayBetweenInMillis gives 10 and the result is true. At 20 days it
                // gives 20 and the method returns false.
                long unScoreTime = getUnScoreTime(cxt);
                if (unScoreTime != 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long dayBetweenMillis = dayBetweenInMillis(currentTimeMillis, unScoreTime);
                    // Days are truncated, so 14 days and 23 hours counts as 14 and still returns
                    // true; a postpone time in the future gives a negative count, which also
                    // returns true.
                    if (dayBetweenMillis < 15) {
                        boolen = true;
                    }
                }
            }
        }
        return boolen;
    }

    /**
     * 评分显示记录key
     * 默认false
     *
     * @param cxt
     * @return
     */
    public static boolean isScoredReal(Context cxt) {
        // Reads only the flag and ignores the postpone window that isScored applies.
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        boolean boolen = preferences.getBoolean(SCORE_HINT, false);
        return boolen;
    }

    public static boolean saveScored(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SCORE_HINT, bool);
        return editor.commit();
    }


    /**
     * 评分时间记录，如果分数记录延时，那么分数记录就会为true
     */
    public static final String UNSCORE_TIME = "unscore_time";

    /**
     * Returns 0 when nothing has been saved, which isScored treats as no postpone.
     */
    public static long getUnScoreTime(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        long unscore_time = preferences.getLong(UNSCORE_TIME, 0);
        return unscore_time;
    }

    /**
     * 评分时间记录，延时评分时记录
     *
     * @param cxt
     */
    public static void saveUnScoreTime(Context cxt, long time) {
        // The time should be epoch milliseconds, because isScored subtracts it from
        // System.currentTimeMillis; write errors are caught and only printed.
        try {
            SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(UNSCORE_TIME, time);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 两个时间之间的天数
     *
     * @param date1
     * @return 两个时间之间的天数
     */
    public static long dayBetweenInMillis(long date1, long date2) {
        // Despite the name, returns whole days: the difference in milliseconds divided by
        // 86,400,000 and truncated toward zero. For example, 172,800,000 ms apart gives 2,
        // 86,399,999 gives 0, and a negative difference gives zero or a negative count. The int
        // product fits without overflow before it is widened to long.
        long c = date1 - date2;
        return c / (24 * 60 * 60 * 1000);

    }

    /**
     * LAST_LOGIN_TYPE and LAST_LOGIN_PHONE are declared further down; static constants resolve
     * regardless of where they are written in the class.
     */
    public static boolean saveLastLoginType(Context cxt, int Type) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LAST_LOGIN_TYPE, Type);
        return editor.commit();
    }

    public static int getLastLoginType(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getInt(LAST_LOGIN_TYPE, 0);
    }

    public static boolean saveLastLoginPhone(Context cxt, String Phone) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LAST_LOGIN_PHONE, Phone);
        return editor.commit();
    }

    public static String getLastLoginPhone(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getString(LAST_LOGIN_PHONE, "");
    }

    /**
     * Used by saveLastLoginType and getLastLoginType, whose getter returns 0 when nothing is
     * stored.
     */
    public static final String LAST_LOGIN_TYPE = "last_login_type";

    public static final String LAST_LOGIN_PHONE = "last_login_phone";

    public static final String IS_TEST_SERVER = "is_test_server";

    /**
     * Returns false until setTestServer has stored true.
     */
    public static boolean isTestServer(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(IS_TEST_SERVER, false);
    }

    public static boolean setTestServer(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_TEST_SERVER, bool);
        return editor.commit();
    }

    public static final String IS_VR_CLICKED = "is_vr_clicked";

    public static boolean isVRClicked(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        return preferences.getBoolean(IS_VR_CLICKED, false);
    }

    public static boolean setVRClicked(Context cxt, boolean bool) {
        SharedPreferences preferences = cxt.getSharedPreferences(APP_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_VR_CLICKED, bool);
        return editor.commit();
    }

    /**
     * Applies the same filter as getPreExplainAudioBean but compares scenicId. For example, a
     * cached parent id of 5 with scenicId 5 returns the bean; any other id, or an empty cache,
     * returns null.
     */
    public static ExplainAudioBean getPreKnowledgeExplainAudioBean(int scenicId) {
        ExplainAudioBean bean = explainAudioBean_saved;
        if (bean != null && scenicId != bean.getParentId()) {
            return null;
        }
        return bean;
    }
}

/*
 * Loads a scenic area's offline package from the app's external files directory and prepares it
 * for display. A JSON file is parsed into response beans, spots get sequential indexes, the
 * encrypted archive is extracted once, and network URLs for images, audio and map tiles are
 * rewritten to local files that exist on disk. The constructor resolves the storage root that the
 * JSON loaders check first, and they return null when it is missing. cutUrl and getHost do the URL
 * rewriting that every rewrite path shares, and separate methods look up one Knowledge item by id
 * and localize a Knowledge item's audio and picture.
 */
package com.calberel.smy_homepage.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calberel.smy_basemodule.download.zip.ZipUtil;
import com.calberel.smy_basemodule.model.AudioBean;
import com.calberel.smy_basemodule.model.BroadCastPointBean;
import com.calberel.smy_basemodule.model.Knowledge;
import com.calberel.smy_basemodule.model.PicBean;
import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_basemodule.model.ScenicDetailResponseBean;
import com.calberel.smy_basemodule.model.ScenicInfoBean;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_basemodule.utils.DESUtil;
import com.calberel.smy_basemodule.utils.FileUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_homepage.R;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lingala.zip4j.exception.ZipException;

public class ScenicDetailManager {

    private Activity activity;
    private int parentId;
    private int buildingId;

    /**
     * Absolute path of the "scenics" external files directory; it stays null when the platform
     * cannot provide that directory, which makes both loadOfflineData overloads return null.
     */
    private String offlineDir;
    String url;
    private String scenicPrice;
    /**
     * Extra condition read by checkLocked: when true, spots are decrypted even if
     * FileUtil.checkFile reports nothing for the scenic id.
     */
    private Boolean unLock =false;

    public ScenicDetailManager(Activity activity,int id,int buildingId){
        this.activity = activity;
        this.parentId = id;
        this.buildingId = buildingId;
        // getExternalFilesDir can return null, for example when shared storage is unavailable, so
        // the user is shown a toast and offlineDir is left unset.
        if (this.activity.getExternalFilesDir("scenics")!=null ){
            offlineDir = this.activity.getExternalFilesDir("scenics").getAbsolutePath();
        }else {
            ToastUtil.showLongToast(StringUtils.getString(this.activity, R.string.can_not_get_starage_state));
        }
    }

    /**
     * 加载离线数据
     */
    public ScenicDetailBean loadScenicDetailData() {

        // Reads offlineDir/scenic/{parentId}/{parentId}.json; a null result means no offline
        // package, and the method returns null.
        ScenicDetailResponseBean scenicDetailResponseBean = loadOfflineData(parentId);//离线数据
        if (scenicDetailResponseBean != null) {
            ScenicDetailBean bean = scenicDetailResponseBean.getResult().getScenic();
            // Spot indexes are assigned before decryption and URL rewriting, so they follow list
            // order from the JSON file.
            bean = computeOutDoorSpotIndex(bean);
            DataHandle.decryptData(bean);
            // The secret directory is the extraction target of unZipSecret; its existence is the
            // only check that decides whether to extract again.
            String SecretDir = offlineDir + "/scenic/" + parentId + "/secret/";
            File file = new File(SecretDir);
            // Extraction must happen before the rewrite below, because the rewrite replaces a URL
            // only when the matching local file already exists, and encrypted spots look in this
            // secret directory.
            if (!file.exists()) {
                unZipSecret(scenicDetailResponseBean);//解压景区加密数据
            }
            cutNetDataToLocalData( scenicDetailResponseBean.getResult().getScenic());//替换本地地址
            return scenicDetailResponseBean.getResult().getScenic();
        }
        return null;
    }


    /**
     * Parses the offline JSON for scenicId and returns the first Knowledge whose id equals id; a
     * missing file, no match or any exception (such as a null knowledge list) gives null.
     */
    public Knowledge loadOfflineKnowledge(int scenicId,int id){

        try {
            ScenicDetailResponseBean scenicDetailResponseBean = loadOfflineData(scenicId);//离线数据
            if (scenicDetailResponseBean!=null){
                List<Knowledge> knowledges = scenicDetailResponseBean.getResult().getScenic().getKnowledge();

                for(Knowledge knowledge : knowledges){
                    if (knowledge.getId() == id){
                        return knowledge;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 检查是否解锁
     */
    private ScenicDetailResponseBean checkLocked(ScenicDetailResponseBean scenicDetailResponseBean) {

        // Decrypts spot data when FileUtil.checkFile reports the scenic id or the unLock flag is
        // set; otherwise the response is returned untouched.
        if (FileUtil.checkFile(parentId)||unLock) {
            unLockSpots(scenicDetailResponseBean);
        }
        return scenicDetailResponseBean;
    }

    /**
     * 解锁景区
     */
    private void unLockSpots(ScenicDetailResponseBean scenicDetailResponseBean) {
        // One DES helper decrypts every field. Spots with can_listen equal to 0 are the encrypted
        // ones; their name, each broadcast point name, intro, picture URLs and audio URLs are
        // replaced by the decrypted text.
        try {
            DESUtil desUtil = new DESUtil();
            List<ScenicSpotsBean> scenicSpotsBeans = scenicDetailResponseBean.getResult().getScenic().getMarkers().getSpots();
            for (ScenicSpotsBean scenicSpotsBean : scenicSpotsBeans) {
                if (scenicSpotsBean.getCan_listen() == 0) {//如果是加密景区
                    scenicSpotsBean.setName(desUtil.decrypt(scenicSpotsBean.getName()));//解锁景点
                    List<BroadCastPointBean> broadCastPointBeans = scenicSpotsBean.getBroadcast_points();
                    for (BroadCastPointBean broadCastPointBean : broadCastPointBeans) {
                        broadCastPointBean.setName(desUtil.decrypt(broadCastPointBean.getName()));//解锁点名
                        // The intro has its own try block, so a failure there is printed and the
                        // point is still marked unlocked with its pictures and audios decrypted.
                        try {
                            broadCastPointBean.setIntro(desUtil.decrypt(broadCastPointBean.getIntro()));//解锁描述
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        broadCastPointBean.setIsLock(false);
                        List<PicBean> picBeans = broadCastPointBean.getPics();
                        for (PicBean picBean : picBeans) {
                            picBean.setPic_url(desUtil.decrypt(picBean.getPic_url()));
                        }
                        List<AudioBean> audioBeans = broadCastPointBean.getAudios();
                        for (AudioBean audioBean : audioBeans) {
                            audioBean.setAudio_url(desUtil.decrypt(audioBean.getAudio_url()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载本地data缓存的旅程数据
     */
    private ScenicDetailResponseBean loadOfflineData(int id) {
        // Expected layout: offlineDir/scenic/{id}/{id}.json, so for id 12 the file is
        // scenic/12/12.json.
        if (TextUtils.isEmpty(offlineDir)) return null;
        String filePath = offlineDir + "/scenic/" + id + "/" + id + ".json";
        File file = new File(filePath);
        if (!file.exists()) return null;
        String json = FileUtil.readString(file);
        // Gson yields null for empty input, which the caller treats the same as a missing file.
        ScenicDetailResponseBean scenicDetailResponseBean = new Gson().fromJson(json, ScenicDetailResponseBean.class);
        if (scenicDetailResponseBean != null) {
            return scenicDetailResponseBean;
        }
        return null;
    }

    /**
     * 加载本地data缓存的旅程数据
     */
    private ScenicDetailResponseBean loadOfflineData(int buildingid,int id) {
        if (TextUtils.isEmpty(offlineDir)) return null;
        // Same as the overload above, but the folder and the file name come from separate ids, so
        // buildingid 3 and id 12 read scenic/3/12.json.
        String filePath = offlineDir + "/scenic/" + buildingid + "/" + id + ".json";
        File file = new File(filePath);
        if (!file.exists()) return null;
        String json = FileUtil.readString(file);
        ScenicDetailResponseBean scenicDetailResponseBean = new Gson().fromJson(json, ScenicDetailResponseBean.class);
        if (scenicDetailResponseBean != null) {
            return scenicDetailResponseBean;
        }
        return null;
    }

    private void unZipSecret(ScenicDetailResponseBean scenicDetailBean) {
        int scenicId = scenicDetailBean.getResult().getScenic().getId();
        // The archive scenic/{id}/secret.zip is extracted into scenic/{id}/secret, the folder
        // loadScenicDetailData tests for.
        String zipFile = activity.getExternalFilesDir("scenics") + "/scenic/" + scenicId + "/secret.zip";
        String outPutDir = activity.getExternalFilesDir("scenics") + "/scenic/" + scenicId + "/secret";
        try {
            // The password is formed from the scenic id followed by a fixed suffix; a ZipException
            // is only printed, so the secret folder may stay missing and extraction is attempted
            // again on the next load.
            ZipUtil.unzip(zipFile, outPutDir, scenicId +"12qw!@QW", scenicId);
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算点的序号
     */
    private ScenicDetailBean computeOutDoorSpotIndex(ScenicDetailBean scenicDetailBean) {
        List<ScenicSpotsBean> spots = scenicDetailBean.getMarkers().getSpots();//景点集合
        // Numbers spots from 1 in list order; three spots get indexes 1, 2 and 3. The spots list
        // must not be null.
        int outDoorSpotIndex = 0;
        for (int i = 0; i < spots.size(); i++) {
            ScenicSpotsBean scenicSpotsBean = spots.get(i);
            outDoorSpotIndex++;
            scenicSpotsBean.setIndex(outDoorSpotIndex);
        }
        return scenicDetailBean;
    }

    /**
     * Uses the scenic's own id to build the folder scenics/scenic/{id}; getExternalFilesDir is
     * called again here without a null check.
     */
    public ScenicDetailBean cutNetDataToLocalData(ScenicDetailBean scenicDetailBean) {
        return cutNetDataToLocalData(activity.getExternalFilesDir("scenics").getAbsolutePath()+"/scenic/"+ scenicDetailBean.getId(),scenicDetailBean);
    }

    /**
     * Same folder rule as above but with an id supplied by the caller, for beans whose id may
     * differ from the folder.
     */
    private ScenicDetailBean cutNetDataToLocalData(int id ,ScenicDetailBean scenicDetailBean) {
        return cutNetDataToLocalData(activity.getExternalFilesDir("scenics").getAbsolutePath()+"/scenic/"+id,scenicDetailBean);
    }


    /**
     * 截取聆听中网络Url置换成本地Url
     * @param scenicDir
     */
    private ScenicDetailBean cutNetDataToLocalData(String scenicDir, ScenicDetailBean scenicDetailBean) {
        // Both guards return the bean unchanged, so with no storage or no downloaded folder every
        // URL stays a network URL.
        if (TextUtils.isEmpty(offlineDir)) return scenicDetailBean;
        File scenicDirFile = new File(scenicDir);
        if (!scenicDirFile.exists())
            return scenicDetailBean;

        String originUrl, localUrl;
        /**scenicDetailBean中PicBean*/
        List<PicBean> picBeans = scenicDetailBean.getPics();
        if (picBeans != null) {
            for (int j = 0; j < picBeans.size(); j++) {
                originUrl = picBeans.get(j).getPic_url();
                if (!TextUtils.isEmpty(originUrl)) {
                    localUrl = cutUrl(originUrl, scenicDir);
                    // Each URL is replaced only when the file it maps to exists, so assets absent
                    // from the package keep their network address.
                    if (new File(localUrl).exists()){
                        localUrl = "file://"+localUrl;//兼容unity要求file url
                        picBeans.get(j).setPic_url(localUrl);
                    }
                }
            }
            scenicDetailBean.setPics(picBeans);
        }
        originUrl = scenicDetailBean.getThumbnail_id();
        if (!TextUtils.isEmpty(originUrl)) {
            localUrl = cutUrl(originUrl, scenicDir);
            if (new File(localUrl).exists()){
                localUrl = "file://"+localUrl;//兼容unity要求file url
                scenicDetailBean.setThumbnail_id(localUrl);
            }
        }
        originUrl = scenicDetailBean.getIntro_pic_id();
        if (!TextUtils.isEmpty(originUrl)) {
            localUrl = cutUrl(originUrl, scenicDir);
            if (new File(localUrl).exists()){
                localUrl = "file://"+localUrl;//兼容unity要求file url
                scenicDetailBean.setIntro_pic_id(localUrl);
            }
        }
        originUrl = scenicDetailBean.getMap_pic();
        if (!TextUtils.isEmpty(originUrl)) {
            localUrl = cutUrl(originUrl, scenicDir);
            if (new File(localUrl).exists()){
                scenicDetailBean.setMap_pic(localUrl);
            }
        }

        // tiles_level
        if (scenicDetailBean.getTiles_level() != null) {
            // Tile host is set to the local folder without checking that tiles exist; the path
            // after the host is then resolved against this folder.
            String fileUrl = "file://" + scenicDir;
            scenicDetailBean.getTiles_level().setHost(fileUrl);
        }

        /**scenicDetailBean中AudioBean*/
        List<AudioBean> audioBeans = scenicDetailBean.getAudios();
        if (audioBeans != null) {
            for (int j = 0; j < audioBeans.size(); j++) {
                originUrl = audioBeans.get(j).getAudio_url();
                if (!TextUtils.isEmpty(originUrl)) {
                    localUrl = cutUrl(originUrl, scenicDir);
                    if (new File(localUrl).exists()){
                        localUrl = "file://"+localUrl;//兼容unity要求file url
                        audioBeans.get(j).setAudio_url(localUrl);
                    }
                }
            }
            scenicDetailBean.setAudios(audioBeans);
        }

        /**scenicDetailBean中ScenicInfoBean*/
        ScenicInfoBean scenicInfoBean = scenicDetailBean.getInfo();
        if (scenicInfoBean != null) {
            originUrl = scenicInfoBean.getRoad_card_pic();
            if (!TextUtils.isEmpty(originUrl)) {
                localUrl = cutUrl(originUrl, scenicDir);
                if (new File(localUrl).exists()){
                    localUrl = "file://"+localUrl;//兼容unity要求file url
                    scenicInfoBean.setRoad_card_pic(localUrl);
                }
            }
            originUrl = scenicInfoBean.getRoad_card_map_pic();
            if (!TextUtils.isEmpty(originUrl)) {
                localUrl = cutUrl(originUrl, scenicDir);
                if (new File(localUrl).exists()){
                    localUrl = "file://"+localUrl;//兼容unity要求file url
                    scenicInfoBean.setRoad_card_map_pic(localUrl);
                }
            }
            originUrl = scenicInfoBean.getRoad_audio_id();
            if (!TextUtils.isEmpty(originUrl)) {
                localUrl = cutUrl(originUrl, scenicDir);
                if (new File(localUrl).exists()){
                    localUrl = "file://"+localUrl;//兼容unity要求file url
                    scenicInfoBean.setRoad_audio_id(localUrl);
                }
            }
            scenicDetailBean.setInfo(scenicInfoBean);
        }

        /**scenicDetailBean中BroadCastPointBean*/
        List<ScenicSpotsBean> spots = scenicDetailBean.getMarkers().getSpots();
        String spotDir = scenicDir;
        for (int i = 0; i < spots.size(); i++) {
            // Resources of encrypted spots come from the extracted secret folder, e.g.
            // scenic/12/secret/ instead of scenic/12.
            if (spots.get(i).getCan_listen() == 0) {
                // 加密景点的资源在secret目录下
                spotDir = scenicDir + "/secret/";
            }
            List<BroadCastPointBean> broadCastPointBeans = spots.get(i).getBroadcast_points();
            for (int j = 0; j < broadCastPointBeans.size(); j++) {
                originUrl = broadCastPointBeans.get(j).getIcon_url();
                if (!TextUtils.isEmpty(originUrl)) {
                    localUrl = cutUrl(originUrl, spotDir);
                    if (new File(localUrl).exists()){
                        localUrl = "file://"+localUrl;//兼容unity要求file url
                        broadCastPointBeans.get(j).setIcon_url(localUrl);
                    }
                }

                originUrl = broadCastPointBeans.get(j).getPic_url();
                if (!TextUtils.isEmpty(originUrl)) {
                    localUrl = cutUrl(originUrl, spotDir);
                    if (new File(localUrl).exists()){
                        localUrl = "file://"+localUrl;//兼容unity要求file url
                        broadCastPointBeans.get(j).setPic_url(localUrl);
                    }
                }

                picBeans = broadCastPointBeans.get(j).getPics();
                if (picBeans != null) {
                    for (int k = 0; k < picBeans.size(); k++) {
                        originUrl = picBeans.get(k).getPic_url();
                        if (!TextUtils.isEmpty(originUrl)) {
                            localUrl = cutUrl(originUrl, spotDir);
                            if (new File(localUrl).exists()){
                                localUrl = "file://"+localUrl;//兼容unity要求file url
                                picBeans.get(k).setPic_url(localUrl);
                            }
                        }
                    }
                }
                audioBeans = broadCastPointBeans.get(j).getAudios();
                if (audioBeans != null) {
                    for (int k = 0; k < audioBeans.size(); k++) {
                        originUrl = audioBeans.get(k).getAudio_url();
                        if (originUrl.contains("5934f60205592"))
                            originUrl.contains("5934f60205592");
                        if (!TextUtils.isEmpty(originUrl)) {
                            localUrl = cutUrl(originUrl, spotDir);

                            if (new File(localUrl).exists()){
                                localUrl = "file://"+localUrl;//兼容unity要求file url
                                audioBeans.get(k).setAudio_url(localUrl);
                            }
                        }
                    }
                }
                broadCastPointBeans.get(j).setAudios(audioBeans);
                broadCastPointBeans.get(j).setPics(picBeans);
            }
            // spotDir goes back to the scenic folder after every spot, so only spots with
            // can_listen 0 read from the secret folder.
            spotDir = scenicDir;
        }
        scenicDetailBean.getMarkers().setSpots(spots);
        return scenicDetailBean;
    }

    /**
     * Returns the scheme, host and optional port prefix of url, or an empty string for null, blank
     * or non-matching input.
     */
    public String getHost(String url){
        String host = "";
        if (url == null || url.trim().equals("")) {
            return host;
        }
        // Requires an http or https scheme followed by dot-separated word groups; a URL with
        // scheme https, host img.a.b and port 8080 yields that full prefix including the port.
        String regex = "((http|https)://)(?<=//|)((\\w)+\\.)+\\w+(:\\d+)?";
        Pattern p = Pattern.compile(regex);
        Matcher matcher = p.matcher(url); // 获取 matcher 对象
        if (matcher.find()) {
            host = matcher.group();
        }
        return host;
    }

    /**
     * 截取网络Url置换成本地Url
     */
    private String cutUrl(String url,String local){
        // The query is dropped first; for scheme http, host img.a.b, path /x/y.png and query v=1,
        // the result is local followed by /x/y.png.
        if (url.contains("?")){
            url = url.substring(0,url.indexOf("?"));
        }
        // Replacing the matched prefix keeps the URL path, so the local folder must mirror the
        // server's path layout.
        String host = getHost(url);
        return url.replace(host,local);
    }
    /**
     * 获取离线模式的讲解点
     */
    public void cutNetDataToLocalData(Knowledge knowledge) {
        try {
            // Uses the knowledge item's scenic id for the folder; a null external directory or
            // audio info ends in the catch below.
            String scenicDir = activity.getExternalFilesDir("scenics").getAbsolutePath()+"/scenic/"+ knowledge.getScenic_id();
            if (FileUtil.checkFile(knowledge.getScenic_id())){
                Knowledge.Audio_info audio_info = knowledge.getAudio_info();
                String originUrl = audio_info.getUrl();
                String localUrl;
                if (!TextUtils.isEmpty(originUrl)) {
                    localUrl = cutUrl(originUrl,scenicDir);
                    if (new File(localUrl).exists()){
                        audio_info.setUrl(localUrl);
                    }
                }
                originUrl = knowledge.getPic();
                if (!TextUtils.isEmpty(originUrl)) {
                    localUrl = cutUrl(originUrl, scenicDir);
                    if (new File(localUrl).exists()){
                        knowledge.setPic(localUrl);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

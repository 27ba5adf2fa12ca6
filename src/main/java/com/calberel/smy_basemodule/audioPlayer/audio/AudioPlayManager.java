/*
 * Static helpers that turn scenic, broadcast-point, knowledge and FM album data into
 * ExplainAudioBean or PlayingAudioBean records and hand them to AudioService through Intents. Each
 * helper that starts the service puts a "playAction" string and any payload ("audioData",
 * "continuous", "sceniclist", "playing_audio_list") into an Intent aimed at AudioService. It then
 * starts the service as a foreground service on Android O and later, or as a plain service before
 * that. The builders pick one AudioBean per point with AudioUtil.getAudioBean keyed by the scenic
 * id. Several of them overwrite the caller's bean audio list with that choice, so inputs come back
 * mutated.
 */
package com.calberel.smy_basemodule.audioPlayer.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calberel.smy_basemodule.R;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;
import com.calberel.smy_basemodule.audioPlayer.FmAudioItemBean;
import com.calberel.smy_basemodule.model.AudioBean;
import com.calberel.smy_basemodule.model.BroadCastPointBean;
import com.calberel.smy_basemodule.model.Knowledge;
import com.calberel.smy_basemodule.model.PlayingAudioBean;
import com.calberel.smy_basemodule.model.PlayingAudioList;
import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_basemodule.utils.FileUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.data.SharedPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every method is static, and the public fields below are non-final
 * statics that any caller can reassign.
 */
public class AudioPlayManager {


    /**
     * Sentinel URL put in place of a missing one by the seven-argument play, so the service still
     * receives a bean; a chosen URL already equal to this text is treated as missing too.
     */
    public static String AUDIO_URL_EMPTY = "empty";

    public static int FMAUDIO_TYPE = 9999;

    public static int TYPE_AI_FREE_LISTEN = 888;

    public static int TYPE_COURSE_FREE_LISTEN = 777;

    public static boolean hadTipDataUsed;

    /**
     * Sends one ExplainAudioBean under "audioData" with no "continuous" extra, so the service
     * falls back on its own default for that flag; the volume tip runs after the start and its
     * exceptions are swallowed so a failing tip cannot undo the start.
     */
    public static void playAudio(Activity context, ExplainAudioBean explainAudioBean,String action){
        Intent intent = new Intent(context, AudioService.class);
        intent.putExtra("playAction",action);
        intent.putExtra("audioData", explainAudioBean);
        String str = "gwogqoaogwx==" + new Gson().toJson(explainAudioBean);
        // From Android O onward startForegroundService is used, and the service must then promote
        // itself to the foreground within the platform time limit or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        try {
            checkVolume(context);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Carries only the action string and no audio payload, so the service has to act on whatever
     * it already has loaded.
     */
    public static void playAction(Activity context,String action){
        Intent intent = new Intent(context, AudioService.class);
        intent.putExtra("playAction",action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    /**
     * Sends the list under "playing_audio_list" without any "playAction" extra; what happens next
     * depends entirely on how the service reads that key.
     */
    public static void setPlayList(Activity context, PlayingAudioList playingAudioList){
        Intent intent = new Intent(context, AudioService.class);
        intent.putExtra("playing_audio_list",playingAudioList);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * A null point makes this a no-op; otherwise a bean is built even with no playable audio, e.g.
     * a point whose chosen URL is "" ends up sent with URL "empty".
     */
    public static void play(Activity context, String actionPlay,int countryId,
                            int parent_id, int building_id, String scenicName,BroadCastPointBean broadCastPointBean){
        if (broadCastPointBean == null){
            return;
        }
        int scenicId = broadCastPointBean.getScenic_id();
        int scenicSpotId = broadCastPointBean.getScenic_spot_id();
        AudioBean audioBean = AudioUtil.getAudioBean(broadCastPointBean.getAudios(), scenicId);

        if (audioBean == null || TextUtils.isEmpty(audioBean.getAudio_url())
                || audioBean.getAudio_url().equals(AUDIO_URL_EMPTY)) {
            audioBean = new AudioBean();
            audioBean.setAudio_url(AUDIO_URL_EMPTY);
        }

        List<AudioBean> audios = new ArrayList<>();
        audios.add(audioBean);
        // Replaces the caller's audio list with the single chosen (or sentinel) entry, so later
        // reads of this point see only that one audio.
        broadCastPointBean.setAudios(audios);

        ExplainAudioBean explainAudioBean;
        // The trailing 1 is the same value the other broadcast-point builders pass, whereas the
        // intro builders pass -1.
        explainAudioBean = new ExplainAudioBean(broadCastPointBean.getName(), broadCastPointBean.getIntro(), broadCastPointBean.getIcon_url(),
                audioBean.getAudio_url(), broadCastPointBean.getId(), scenicSpotId, scenicId,1);
        explainAudioBean.setParentId(parent_id);

        explainAudioBean.setBuildingId(building_id);
        explainAudioBean.setScenicName(scenicName);

        explainAudioBean.setCountryId(countryId);
        explainAudioBean.setIs_museum_online(broadCastPointBean.getIs_museum_online());
        explainAudioBean.setFromGuider(broadCastPointBean.isFromGuider());
        // Both setScenicName and setScenic_name receive scenicName; they are separate setters on
        // ExplainAudioBean, so each field is filled.
        explainAudioBean.setScenic_name(scenicName);

        playAudio(context,explainAudioBean,actionPlay);
        try {
            checkVolume(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the seven-argument overload, this one sends nothing when the chosen URL is null or
     * empty, does not test for the "empty" sentinel, sets neither fromGuider nor scenic_name,
     * skips the volume tip and forwards isContinuius.
     */
    public static void play(Activity context, String actionPlay,int countryId,
                            int parent_id, int building_id, String scenicName,
                            BroadCastPointBean broadCastPointBean,boolean isContinuius){
        if (broadCastPointBean == null){
            return;
        }
        int scenicId = broadCastPointBean.getScenic_id();
        int scenicSpotId = broadCastPointBean.getScenic_spot_id();
        AudioBean audioBean = AudioUtil.getAudioBean(broadCastPointBean.getAudios(), scenicId);
        if (audioBean != null && !TextUtils.isEmpty(audioBean.getAudio_url())) {
            List<AudioBean> audios = new ArrayList<>();
            audios.add(audioBean);
            broadCastPointBean.setAudios(audios);

            ExplainAudioBean explainAudioBean;
            explainAudioBean = new ExplainAudioBean(broadCastPointBean.getName(), broadCastPointBean.getIntro(), broadCastPointBean.getIcon_url(),
                    audioBean.getAudio_url(), broadCastPointBean.getId(), scenicSpotId, scenicId,1);
            explainAudioBean.setParentId(parent_id);

            explainAudioBean.setBuildingId(building_id);
            explainAudioBean.setScenicName(scenicName);

            explainAudioBean.setCountryId(countryId);
            explainAudioBean.setIs_museum_online(broadCastPointBean.getIs_museum_online());

            // Routes to the four-argument playAudio so the continuous flag reaches the service
            // under "continuous".
            playAudio(context,explainAudioBean,actionPlay,isContinuius);
        }

    }

    /**
     * Same Intent as the three-argument playAudio plus the boolean "continuous" extra; no volume
     * tip is shown on this path.
     */
    public static void playAudio(Activity context, ExplainAudioBean explainAudioBean,String action,boolean isContinuius){
        Intent intent = new Intent(context, AudioService.class);
        intent.putExtra("playAction",action);
        intent.putExtra("continuous",isContinuius);
        intent.putExtra("audioData", explainAudioBean);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    /**
     * Builds one bean per point that has a usable URL, keeping list order; points with a null
     * audio or empty URL are skipped, so with three points where only the middle lacks audio the
     * result has two entries and indices shift. A null ppList throws NullPointerException in the
     * loop.
     */
    public static ArrayList<ExplainAudioBean> getScenicAudioList(ArrayList<BroadCastPointBean> ppList,
                                                                 int parent_id,
                                                                 int building_id,String scenicName,int countryid){
        ArrayList<ExplainAudioBean> explainAudioBeans = new ArrayList<>();
        for (BroadCastPointBean broadCastPointBean : ppList) {
            int scenicId = broadCastPointBean.getScenic_id();
            int scenicSpotId = broadCastPointBean.getScenic_spot_id();
            AudioBean audioBean = AudioUtil.getAudioBean(broadCastPointBean.getAudios(), scenicId);

            if (audioBean == null || TextUtils.isEmpty(audioBean.getAudio_url())) {
                continue;
            }

            List<AudioBean> audios = new ArrayList<>();
            audios.add(audioBean);
            // Mutates each kept point so its audio list holds just the chosen audio, as in play.
            broadCastPointBean.setAudios(audios);

            ExplainAudioBean explainAudioBean;
            explainAudioBean = new ExplainAudioBean(broadCastPointBean.getName(), broadCastPointBean.getIntro(), broadCastPointBean.getIcon_url(),
                    audioBean.getAudio_url(), broadCastPointBean.getId(), scenicSpotId, scenicId,1);

            explainAudioBean.setParentId(parent_id);
            explainAudioBean.setBuildingId(building_id);
            explainAudioBean.setScenicName(scenicName);
            explainAudioBean.setCountryId(countryid);

            explainAudioBeans.add(explainAudioBean);

        }

        return explainAudioBeans;
    }

    /**
     * Walks every spot of the detail markers and every broadcast point of each spot; a null
     * detail, markers, spot list or broadcast_points list throws NullPointerException. Country id
     * is left unset when the detail has no country.
     */
    public static ArrayList<ExplainAudioBean> getScenicAudioList(ScenicDetailBean scenicDetailBean,int parent_id,
                                                                 int building_id){

        ArrayList<ExplainAudioBean> explainAudioBeans = new ArrayList<>();
        for (ScenicSpotsBean spotInfo : scenicDetailBean.getMarkers().getSpots()) {
            for (BroadCastPointBean broadCastPoint : spotInfo.getBroadcast_points()) {
                int id = broadCastPoint.getScenic_id();
                int scenicSpotId = broadCastPoint.getScenic_spot_id();

                AudioBean audioBean = AudioUtil.getAudioBean(broadCastPoint.getAudios(), id);
                // Unlike the list overload, the point keeps every audio returned by getAudioBeans,
                // not only the chosen one; a null result leaves it an empty list.
                List<AudioBean> audios = AudioUtil.getAudioBeans(broadCastPoint.getAudios(), id);
                // The chosen audio decides inclusion and supplies the URL, while the full list is
                // only written back to the point.
                if (audioBean != null && !TextUtils.isEmpty(audioBean.getAudio_url())) {

                    List<AudioBean> audiosList = new ArrayList<>();
                    if (audios != null) {
                        audiosList.addAll(audios);
                    }

                    broadCastPoint.setAudios(audiosList);

                    ExplainAudioBean explainAudioBean;
                    explainAudioBean = new ExplainAudioBean(broadCastPoint.getName(), broadCastPoint.getIntro(), broadCastPoint.getIcon_url(),
                            audioBean.getAudio_url(), broadCastPoint.getId(), scenicSpotId, id,1);

                    explainAudioBean.setParentId(parent_id);
                    explainAudioBean.setBuildingId(building_id);
                    explainAudioBean.setScenicName(scenicDetailBean.getName());
                    if (scenicDetailBean.getCountry() != null) {
                        explainAudioBean.setCountryId(scenicDetailBean.getCountry().getId());
                    }

                    explainAudioBeans.add(explainAudioBean);
                }
            }
        }


        return explainAudioBeans;
    }

    /**
     * 播放景区
     * @param activity
     * @param explainAudioBeans
     */
    public static void playScenicAudioList(Activity activity, ArrayList<ExplainAudioBean> explainAudioBeans) {
        // The whole list travels under "sceniclist" with the fixed action "continuous", so the
        // service receives the playback order in one Intent.
        Intent intent = new Intent(activity,AudioService.class);
        intent.putExtra("playAction","continuous");
        intent.putExtra("sceniclist",explainAudioBeans);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }


    /**
     * Maps FM items one to one, keeping order; the album id becomes the parent id of each
     * PlayingAudioBean.
     */
    public static PlayingAudioList getPlayingAudioList(List<FmAudioItemBean> audioList){
        PlayingAudioList playingAudioList = new PlayingAudioList();
        List<PlayingAudioBean> playingAudioBeanList = new ArrayList<>();
        for (FmAudioItemBean bean : audioList) {
            PlayingAudioBean playingAudioBean = new PlayingAudioBean();
            String value = bean.getAudio_url();
            String key = "aogowogwuiwer==" + bean.getAlbum_id() + "#" + bean.getId() + "#" + bean.getAudio_url();
            // When FileUtil.checkAudio reports a local copy for this album, id and URL, the file
            // path from getAudioPath replaces the remote URL as the audio source.
            if (FileUtil.checkAudio(bean.getAlbum_id(),bean.getId(),bean.getAudio_url())){
                value = FileUtil.getAudioPath(bean.getAlbum_id(),bean.getId(),bean.getAudio_url());
            }
            playingAudioBean.setAudioUrl(value);
            playingAudioBean.setId(bean.getId());
            playingAudioBean.setParentId(bean.getAlbum_id());
            // Items without images throw here (null list or index 0 on empty); the exception is
            // caught, so img_url stays unset and the item is still added.
            try {
                playingAudioBean.setImg_url(bean.getImgs().get(0).getImg_url());
            } catch (Exception e){
                e.printStackTrace();
            }
            playingAudioBeanList.add(playingAudioBean);
        }
        playingAudioList.setAudioPlayList(playingAudioBeanList);
        return playingAudioList;
    }

    /**
     * Prefers the bean saved for SCENIC_TYPE with this building and parent id; if nothing is saved
     * or selectedScenicDetail is null, the intro audio of intro is returned instead, which may
     * itself be null. Example: a saved bean exists but selectedScenicDetail is null, so the saved
     * bean is discarded.
     */
    public static ExplainAudioBean getPreAudio(Context context, int buildingId, int parentId, ScenicDetailBean intro, ScenicDetailBean selectedScenicDetail) {
        ExplainAudioBean latestEx = null;
        latestEx = SharedPreference.getPreExplainAudioBean(ExplainAudioBean.SCENIC_TYPE, buildingId, parentId);
        if (latestEx == null || selectedScenicDetail == null) {
            latestEx = getIntroAudio(context, intro);
        } else {
            // The saved bean is given the current selected detail and its name, so stale stored
            // values are overwritten before return.
            latestEx.setScenicDetailBean(selectedScenicDetail);
            latestEx.setScenic_name(selectedScenicDetail.getName());
        }

        return latestEx;
    }

    /**
     * bean must be non-null; when nothing is saved for its id, a fresh bean is built from the
     * knowledge item, and then a null audio info throws NullPointerException.
     */
    public static  ExplainAudioBean getPreKnowledgeAudio(Knowledge bean) {
        ExplainAudioBean latestEx = SharedPreference.getPreKnowledgeExplainAudioBean(bean.getId());
        if (latestEx == null) {
            // The knowledge id fills both id slots, the scenic id is 0 and the type is
            // KNOWLEDGE_TYPE.
            latestEx = new ExplainAudioBean(bean.getName(), "",
                    bean.getPic(),
                    bean.getAudio_info().getUrl(),
                    bean.getId(), bean.getId(), 0, ExplainAudioBean.KNOWLEDGE_TYPE);
        }
        // Runs for both saved and fresh beans, so the parent id and knowledge item always reflect
        // the passed bean.
        latestEx.setParentId(bean.getId());
        latestEx.setKnowledge(bean);
        return latestEx;
    }


    /**
     * Returns null for a null detail or when no audio with a non-null URL is chosen; an empty URL
     * is still accepted here, unlike in the list builders.
     */
    public static ExplainAudioBean getIntroAudio(Context context, ScenicDetailBean scenicDetail) {
        if (scenicDetail == null) {
            return null;
        }
        ExplainAudioBean explainAudioBean = null;
        BroadCastPointBean broadCastPointBean = null;
        AudioBean audioBean = AudioUtil.getAudioBean(scenicDetail.getAudios(), scenicDetail.getId());
        if (audioBean != null && audioBean.getAudio_url() != null) {
            List<AudioBean> audios = new ArrayList<>();
            audios.add(audioBean);

            // The temporary point only feeds the icon and intro to the bean below; its intro is
            // never set before getIntro is read.
            broadCastPointBean = new BroadCastPointBean();
            broadCastPointBean.setId(scenicDetail.getId());
            broadCastPointBean.setScenic_id(scenicDetail.getId());
            broadCastPointBean.setScenic_spot_id(scenicDetail.getId());
            broadCastPointBean.setName(StringUtils.getString(context, R.string.txt_intro));
            broadCastPointBean.setAudios(audios);
            broadCastPointBean.setIcon_url(scenicDetail.getIntro_pic_id());

            // The scenic id fills the id, spot id and scenic id slots and later the parent id, the
            // title is the localized txt_intro string and the type is -1.
            explainAudioBean = new ExplainAudioBean(StringUtils.getString(context, R.string.txt_intro), broadCastPointBean.getIntro(),
                    broadCastPointBean.getIcon_url(), audioBean.getAudio_url(), scenicDetail.getId(),
                    scenicDetail.getId(), scenicDetail.getId(), -1);
            explainAudioBean.setScenicDetailBean(scenicDetail);
            explainAudioBean.setScenic_name(scenicDetail.getName());
            explainAudioBean.setParentId(scenicDetail.getId());
        }

        return explainAudioBean;
    }

    /**
     * Same selection rules as getIntroAudio, but the caller gets the synthetic broadcast point,
     * named with txt_intro, instead of an ExplainAudioBean.
     */
    public static BroadCastPointBean getIntroAudioBroadcast(Context context, ScenicDetailBean scenicDetail) {
        if (scenicDetail == null) {
            return null;
        }
        ExplainAudioBean explainAudioBean = null;
        BroadCastPointBean broadCastPointBean = null;
        AudioBean audioBean = AudioUtil.getAudioBean(scenicDetail.getAudios(), scenicDetail.getId());
        if (audioBean != null && audioBean.getAudio_url() != null) {
            List<AudioBean> audios = new ArrayList<>();
            audios.add(audioBean);

            broadCastPointBean = new BroadCastPointBean();
            broadCastPointBean.setId(scenicDetail.getId());
            broadCastPointBean.setScenic_id(scenicDetail.getId());
            broadCastPointBean.setScenic_spot_id(scenicDetail.getId());
            broadCastPointBean.setName(StringUtils.getString(context, R.string.txt_intro));
            broadCastPointBean.setAudios(audios);
            broadCastPointBean.setIcon_url(scenicDetail.getIntro_pic_id());

            explainAudioBean = new ExplainAudioBean(scenicDetail.getName(), broadCastPointBean.getIntro(),
                    broadCastPointBean.getIcon_url(), audioBean.getAudio_url(), scenicDetail.getId(),
                    scenicDetail.getId(), scenicDetail.getId(), -1);
            explainAudioBean.setScenicDetailBean(scenicDetail);
            explainAudioBean.setScenic_name(scenicDetail.getName());
            explainAudioBean.setParentId(scenicDetail.getId());
        }

        return broadCastPointBean;
    }


    /**
     * Returns a bean shaped like getIntroAudio's, titled txt_intro; the point built on the way
     * carries the scenic name instead, but only its icon and intro reach the result.
     */
    public static ExplainAudioBean getIntroAudioWithIntroText(Context context, ScenicDetailBean scenicDetail) {
        if (scenicDetail == null) {
            return null;
        }
        ExplainAudioBean explainAudioBean = null;
        BroadCastPointBean broadCastPointBean = null;

        AudioBean audioBean = AudioUtil.getAudioBean(scenicDetail.getAudios(), scenicDetail.getId());
        if (audioBean != null && audioBean.getAudio_url() != null) {
            List<AudioBean> audios = new ArrayList<>();
            audios.add(audioBean);

            broadCastPointBean = new BroadCastPointBean();
            broadCastPointBean.setId(scenicDetail.getId());
            broadCastPointBean.setScenic_id(scenicDetail.getId());
            broadCastPointBean.setScenic_spot_id(scenicDetail.getId());
            broadCastPointBean.setName(scenicDetail.getName());
            broadCastPointBean.setAudios(audios);
            broadCastPointBean.setIcon_url(scenicDetail.getIntro_pic_id());

            explainAudioBean = new ExplainAudioBean(StringUtils.getString(context, R.string.txt_intro), broadCastPointBean.getIntro(),
                    broadCastPointBean.getIcon_url(), audioBean.getAudio_url(), scenicDetail.getId(),
                    scenicDetail.getId(), scenicDetail.getId(), -1);
            explainAudioBean.setScenicDetailBean(scenicDetail);
            explainAudioBean.setScenic_name(scenicDetail.getName());
            explainAudioBean.setParentId(scenicDetail.getId());

        }
        return explainAudioBean;
    }


    /**
     * Needs no Context because the synthetic point is named with the scenic name rather than a
     * string resource; null detail or no usable audio gives null.
     */
    public static BroadCastPointBean getIntroAudioBro(ScenicDetailBean scenicDetail) {
        if (scenicDetail == null) {
            return null;
        }
        BroadCastPointBean broadCastPointBean = null;
        AudioBean audioBean = AudioUtil.getAudioBean(scenicDetail.getAudios(), scenicDetail.getId());
        if (audioBean != null && audioBean.getAudio_url() != null) {
            List<AudioBean> audios = new ArrayList<>();
            audios.add(audioBean);

            broadCastPointBean = new BroadCastPointBean();
            broadCastPointBean.setId(scenicDetail.getId());
            broadCastPointBean.setScenic_id(scenicDetail.getId());
            broadCastPointBean.setScenic_spot_id(scenicDetail.getId());
            broadCastPointBean.setName(scenicDetail.getName());
            broadCastPointBean.setAudios(audios);
            broadCastPointBean.setIcon_url(scenicDetail.getIntro_pic_id());

        }
        return broadCastPointBean;
    }

    /**
     * Creates a new MyAudioTips for each call and runs voiceTips; callers in this class wrap it in
     * try/catch, so exceptions it throws do not stop playback.
     */
    public static void checkVolume(Activity context) {
        new MyAudioTips(context).voiceTips();
    }
}

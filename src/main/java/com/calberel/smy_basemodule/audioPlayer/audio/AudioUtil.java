/*
 * Chooses among the voice options of a scenic spot using the voice label stored as the user's
 * preference for that spot id. A null or empty list gives null, and a single option is returned
 * without reading the preference.
 */
package com.calberel.smy_basemodule.audioPlayer.audio;

import com.calberel.smy_basemodule.model.AudioBean;
import com.calberel.smy_basemodule.utils.data.SharedPreference;

import java.util.List;

/**
 * 配置选项处理语音
 */
public class AudioUtil {

    public static AudioBean getAudioBean(List<AudioBean> audioBeans,int scenicId){
        if(audioBeans!=null&&audioBeans.size()>0){
            if (audioBeans.size()==1){
                return audioBeans.get(0);
            }
        }else {
            return null;
        }

        String lastPlayedVoice= SharedPreference.getUserPreferenceVoice(scenicId);

        for(AudioBean audioBean:audioBeans){
            // Falls back to the first option when no label equals the stored preference.
            if (audioBean.getLabel().equals(lastPlayedVoice)){
                return audioBean;
            }
        }

        return audioBeans.get(0);
    }

    public static List<AudioBean> getAudioBeans(List<AudioBean> audioBeans,int scenicId){
        if(audioBeans!=null&&audioBeans.size()>0){
            if (audioBeans.size()==1){
                return audioBeans;
            }
        }else {
            return null;
        }

        String lastPlayedVoice= SharedPreference.getUserPreferenceVoice(scenicId);

        // Reorders the caller's list in place, moving the preferred option to index 0; the break
        // is needed because changing the list and then continuing the for-each would throw
        // ConcurrentModificationException.
        for(AudioBean audioBean:audioBeans){
            if (audioBean.getLabel().equals(lastPlayedVoice)){
                audioBeans.remove(audioBean);
                audioBeans.add(0,audioBean);
                break;
            }
        }

        return audioBeans;
    }
}

/*
 * Reports the music stream's current volume as a fraction of its maximum, read from the system
 * AudioManager on every call.
 */
package com.calberel.smy_basemodule.audioPlayer.audio;

import android.content.Context;
import android.media.AudioManager;

public class MyAudioManager {
    private Context mContext;

    public MyAudioManager(Context context){
        this.mContext = context;
    }

    public double getCurrentVolume(){
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        // For example, 5 of 15 gives about 0.333; a maximum of 0 would give NaN or infinity
        // instead of a fraction.
        double volumePercent = (double) currentVolume / maxVolume;
        return volumePercent;
    }
}

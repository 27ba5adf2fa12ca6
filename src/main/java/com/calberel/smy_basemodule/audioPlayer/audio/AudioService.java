/*
 * Runs audio playback as a started service that owns one shared ExoAudioPlayer and reports its
 * state as AudioEvent posts on EventBus. Each onStartCommand reads intent extras and either
 * applies a quick command (seek 15 s, change speed, previous/next) or picks an audio and passes it
 * to setMediaPlayer. setMediaPlayer pauses, resumes or toggles when the requested file matches the
 * loaded one, and otherwise loads and prepares it. When a track completes, playback moves to the
 * next item of the scenic sequence if one is queued, else to the next item of the playing list. A
 * handler loop saves the position every 800 ms while audio plays, and audio focus losses pause
 * playback.
 */
package com.calberel.smy_basemodule.audioPlayer.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.google.gson.Gson;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;
import com.calberel.smy_basemodule.model.PlayingAudioBean;
import com.calberel.smy_basemodule.model.PlayingAudioList;
import com.calberel.smy_basemodule.utils.FileUtil;
import com.calberel.smy_basemodule.utils.data.SharedPreference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * @ClassName: AudioService
 * @Description: 用于音频播放
 *
 */
public class AudioService extends Service {

    /**
     * Static so that getmMediaPlayer and the static setPlaySpeed reach the same player; it is set
     * to null on completion and on destroy, so the next setMediaPlayer builds a new one.
     */
    public static ExoAudioPlayer mMediaPlayer ;
    private boolean mAudioFocus = false;

    private int playPosition = 0;

    /**
     * Audio this service is working on, replaced by a start request, a scenic-sequence advance or
     * preNextAudio, and read by the player callbacks.
     */
    private ExplainAudioBean explainAudioBean;
    /**
     * Last audio passed in by a start that did not come from a media button; media-button starts
     * replay it instead of reading the intent.
     */
    public static ExplainAudioBean cur_audio;

    public static final String PLAYING_AUDIO_LIST="playing_audio_list";
    public static final String KEY_AUDIO_TO_BE_PLAYED = "audioData";
    public static final String SCENIC_AUDIO_LIST="sceniclist";

    public static final String KEY_FROM_MEDIA_BUTTON = "media_button";

    /**
     * Handler that re-posts itself every 800 ms while the service lives; onCreate sends the first
     * message and onDestroy removes all pending ones to end the loop.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only while audio plays: saves position and duration to preferences and reports
            // PLAY_PLAYING, so listeners receive progress ticks and a restart can resume from the
            // saved point.
            if (mMediaPlayer!=null&&mMediaPlayer.isPlaying()) {
                ExplainAudioBean explainAudioBean=mMediaPlayer.getExplainAudioBean();
                explainAudioBean.setPosition(mMediaPlayer.getCurrentPosition());
                explainAudioBean.setDuration(mMediaPlayer.getDuration());
                SharedPreference.setLastPlayedVoice(new Gson().toJson(explainAudioBean));
                SharedPreference.setPreExplainAudioBean(explainAudioBean);
                sendMsg( AudioEvent.PLAY_PLAYING,explainAudioBean);
            }
            Message message = Message.obtain();
            message.what = 9090;
            handler.sendMessageDelayed(message, 800);
        }
    };
    public static ExoAudioPlayer getmMediaPlayer() {
        return mMediaPlayer;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }



    @Override
    public void onCreate() {
        //定时刷新播放进度
        Message message = Message.obtain();
        message.what = 9090;
        handler.sendMessageDelayed(message, 0);
        super.onCreate();
        vAudioManager=(AudioManager) getSystemService(AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // On Android O and later the service must call startForeground with a notification on
            // a channel soon after it starts, so a channel with id "1" is created and notification
            // id 1 is shown.
            NotificationChannel mChannel = new NotificationChannel("1", "audioPlaying", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
            Notification notification = new Notification.Builder(getApplicationContext(), "1")
                    .setSmallIcon(getApplicationInfo().icon)
                    .build();
            startForeground(1, notification);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (mMediaPlayer!=null){
            mMediaPlayer.stop(true);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Ordered list used by previous/next and by auto-advance after completion; it is replaced only
     * when an intent carries the "playing_audio_list" extra.
     */
    private PlayingAudioList playingAudioList;
    /**
     * Command from the last intent: "pre15s", "next15s", "pre", "next", "toggle", "play" or
     * "stop"; "" when absent, so the equals checks never see null.
     */
    private String playAction = "";
    private float speed = -1;

    /**
     * Queued scenic sequence; while it has items, a completed track advances through it instead of
     * the playing list.
     */
    private List<ExplainAudioBean> scenicAudioBeans;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent==null){
            return super.onStartCommand(intent, flags, startId);
        }
        boolean isContinuous = intent.getBooleanExtra("continuous", false);

        playAction = intent.getStringExtra("playAction");
        // -1 is the sentinel for no speed command; any other value makes this a speed-only
        // request.
        speed = intent.getFloatExtra("speed", -1);
        setSpeed_ID = intent.getStringExtra("id");
        if (playAction == null)
            playAction = "";


        // Seek and speed commands return early without touching the current audio; for example, at
        // 10 000 ms "pre15s" seeks to -5 000, a value passed to the player as is.
        if (mMediaPlayer != null) {
            if (playAction.equals("pre15s")) {
                mMediaPlayer.seekTo(mMediaPlayer.getCurrentPosition()-15000);
                return super.onStartCommand(intent, flags, startId);
            }
            if (playAction.equals("next15s")) {
                mMediaPlayer.seekTo(mMediaPlayer.getCurrentPosition()+15000);
                return super.onStartCommand(intent, flags, startId);
            }
            if (speed!=-1) {
                setPlaySpeed(speed);
                return super.onStartCommand(intent, flags, startId);
            }
        }else{
            // With no player yet, the speed is only stored in CUR_SPEED and nothing starts
            // playing.
            if (speed!=-1) {
                CUR_SPEED = speed;
                return super.onStartCommand(intent, flags, startId);
            }
        }
        // A plain start of another audio drops the queued scenic sequence; a "continuous" start and
        // the seek, speed and toggle commands on the audio now playing keep it for auto-advance.
        ExplainAudioBean requested = intent.getParcelableExtra(KEY_AUDIO_TO_BE_PLAYED);
        if (scenicAudioBeans!=null&&!isContinuous&&!(requested!=null&&explainAudioBean!=null&&requested.getBroadcastId()==explainAudioBean.getBroadcastId()))
            scenicAudioBeans.clear();//音频集清空
        // Previous/next handling comes after the scenic-list check, so a plain "pre" or "next"
        // also drops the queued sequence.
        if (playAction.equals("pre")) {
            preNextAudio(false, "pre");
            return super.onStartCommand(intent, flags, startId);
        }
        if (playAction.equals("next")) {
            preNextAudio(false, "next");
            return super.onStartCommand(intent, flags, startId);
        }


        Serializable serializable = intent.getSerializableExtra("playing_audio_list");
        if (serializable != null) {
            playingAudioList = (PlayingAudioList) serializable;
        }


        // A media-button start replays cur_audio; any other start takes the bean from the intent,
        // which may be null.
        boolean isFromMediaButton = intent.getBooleanExtra(KEY_FROM_MEDIA_BUTTON, false);
        if (isFromMediaButton) {
            if (cur_audio != null) {
                explainAudioBean = cur_audio;
            }
        } else {
            explainAudioBean = intent.getParcelableExtra(KEY_AUDIO_TO_BE_PLAYED);
            cur_audio = explainAudioBean;
        }

        ArrayList<ExplainAudioBean> explainAudioBeans = intent.getParcelableArrayListExtra(SCENIC_AUDIO_LIST);
        // A non-empty scenic list overrides the single requested audio and playback starts from
        // its first entry.
        if (explainAudioBeans != null && explainAudioBeans.size() > 0) {
            scenicAudioBeans = explainAudioBeans;
            explainAudioBean = scenicAudioBeans.get(0);
        }

        if (explainAudioBean == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        // Applies a speed that setPlaySpeed deferred earlier, once an audio whose parent id equals
        // the stored id arrives, and then resets the deferred pair.
        if (ID_wait_toset != null && ID_wait_toset.equals("" + explainAudioBean.getParentId())&&mMediaPlayer!=null) {
            setPlaySpeed(speed_wait_toset);
            ID_wait_toset = "";
            speed_wait_toset = 1f;
        }

        // FM and free-listen course audio always restart at normal speed when a player already
        // exists.
        if (
                (explainAudioBean.getType() == ExplainAudioBean.FM_TYPE || explainAudioBean.getType() == AudioPlayManager.TYPE_COURSE_FREE_LISTEN) && mMediaPlayer != null
        ) {
            setPlaySpeed(1);
        }

        setMediaPlayer();

        return super.onStartCommand(intent, flags, startId);
    }

    //自动播放下一段
    private void playNextScenicAudio() {
        // autoIndex is one ahead of the element being checked, so a match plays the next entry;
        // e.g. with [A,B,C] and current B, B is checked with autoIndex 2 and C plays, while
        // reaching C gives autoIndex 3 >= 3, clears the list and plays nothing.
        int autoIndex = 0;
        for (ExplainAudioBean scenicAudioBean : scenicAudioBeans) {
            autoIndex++;
            if (autoIndex >= scenicAudioBeans.size()) {
                scenicAudioBeans.clear();
                break;
            }
            if (explainAudioBean.getBroadcastId() == scenicAudioBean.getBroadcastId()) {
                explainAudioBean = scenicAudioBeans.get(autoIndex);
                setMediaPlayer();
                break;
            }
        }
    }

    private void setMediaPlayer() {
        //保留之前前一次播放的对象，以判断是不是同一景点下的播放
        setPreData();
        if (mMediaPlayer == null) {
            // The listener is attached only when a player is created; it reads explainAudioBean at
            // callback time, so it always acts on the latest bean.
            mMediaPlayer = new ExoAudioPlayer(getApplicationContext());
            mMediaPlayer.setExplainAudioBean(explainAudioBean);

            mMediaPlayer.setListener(new ExoAudioPlayer.Listener() {

                @Override
                public void onCompletion() {

                    if (mMediaPlayer == null) {
                        return;
                    }

                    //通知页面播放结束，更新播放条
                    if (mMediaPlayer.getCurrentPosition() > 0) {
                        sendMsg(AudioEvent.PLAY_END, explainAudioBean);
                        if (scenicAudioBeans != null && scenicAudioBeans.size() > 0) {
                            mMediaPlayer.release();
                            mMediaPlayer.setUrl(null);
                            abandonAudioFocus();
                            mMediaPlayer = null;
                            playNextScenicAudio();
                        } else {
                            mMediaPlayer.release();
                            mMediaPlayer.setUrl(null);
                            abandonAudioFocus();
                            mMediaPlayer = null;
                            preNextAudio(true, "next");
                        }
                    }
                }

                @Override
                public void onPrepared() {
                    // FM audio resumes from the saved position unless that position is within 3 s
                    // of the end; e.g. a saved 60 000 of 62 000 ms fails 60 000 < 59 000 and
                    // playback starts at 0. AI free-listen audio always starts at 0.
                    mMediaPlayer.start();
                    int buildingId = explainAudioBean.getBuildingId();
                    int spotId = 0;
                    if (explainAudioBean.getType() == ExplainAudioBean.SCENIC_TYPE) {
                        spotId = explainAudioBean.getBroadcastId();
                    }
                    ExplainAudioBean lastPlayedVoice = null;
                    int currentPosition = 0;
                    if (explainAudioBean.getType() == ExplainAudioBean.FM_TYPE) {
                        lastPlayedVoice = SharedPreference.getLastPlayedVoice();
                    }
                    if (lastPlayedVoice != null &&
                            lastPlayedVoice.getBroadcastId() == explainAudioBean.getBroadcastId() &&
                            lastPlayedVoice.getPosition() < lastPlayedVoice.getDuration() - 3000) {
                        currentPosition = lastPlayedVoice.getPosition();
                    }
                    if (explainAudioBean.getType()==AudioPlayManager.TYPE_AI_FREE_LISTEN){
                        currentPosition=0;
                    }
                    mMediaPlayer.seekTo(currentPosition);
                }
            });
        }
        // Focus is requested before every load or resume; requestAudioFocus skips the request
        // while focus is already held.
        requestAudioFocus();
        try {
            mMediaPlayer.setExplainAudioBean(explainAudioBean);
            mMediaPlayer.setBroadcastId(explainAudioBean.getBroadcastId());
            try {

                // Compares only the part from the last "/" of each URL, so a cached local path and
                // a remote URL ending in the same file name count as the same audio. If either URL
                // has no "/", substring(-1) throws, the inner catch logs it, and the audio is
                // loaded again.
                if (mMediaPlayer.getUrl() != null && mMediaPlayer.getUrl().substring(mMediaPlayer.getUrl().lastIndexOf("/")).equals(explainAudioBean.getAudioUrl().substring(explainAudioBean.getAudioUrl().lastIndexOf("/")))) {
                    // For the loaded audio, "toggle" flips between pause and play, "play" resumes,
                    // "stop" pauses, and any other action such as "pre" or "next" returns without
                    // reloading.
                    if (playAction.equals("toggle")) {
                        if (mMediaPlayer.isPlaying()) {
                            //如果当前音频正在播放就暂停
                            sendMsg( AudioEvent.PLAY_PAUSE,explainAudioBean);
                            mMediaPlayer.pause();
                            abandonAudioFocus();
                        } else {
                            //如果当前音频不在播放就播放
                            SharedPreference.setLastPlayedVoice(new Gson().toJson(explainAudioBean));
                            SharedPreference.setPreExplainAudioBean(explainAudioBean);
                            sendMsg( AudioEvent.PLAY_PLAYING,explainAudioBean);
                            mMediaPlayer.start();
                        }
                        return;
                    }
                    if (playAction.equals("play")){
                        SharedPreference.setLastPlayedVoice(new Gson().toJson(explainAudioBean));
                        SharedPreference.setPreExplainAudioBean(explainAudioBean);
                        sendMsg( AudioEvent.PLAY_PLAYING,explainAudioBean);
                        mMediaPlayer.start();
                    }

                    if (playAction.equals("stop")) {
                        sendMsg( AudioEvent.PLAY_PAUSE,explainAudioBean);
                        mMediaPlayer.pause();
                        abandonAudioFocus();
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //在exo准备前设置播放信息
            mMediaPlayer.setUrl(explainAudioBean.getAudioUrl());
            mMediaPlayer.setImage_url(explainAudioBean.getIconUrl());
            mMediaPlayer.setName(explainAudioBean.getName());
            mMediaPlayer.setType(explainAudioBean.getType());
            mMediaPlayer.setScenic_id(explainAudioBean.getBuildingId());
            mMediaPlayer.setSpot_id(explainAudioBean.getSpotId());
            mMediaPlayer.prepare();

            //判断是否是再次播放之前的音频
            ExplainAudioBean lastPlayedVoice = SharedPreference.getLastPlayedVoice();
            if (lastPlayedVoice != null &&
                    lastPlayedVoice.getBroadcastId() == explainAudioBean.getBroadcastId() &&
                    lastPlayedVoice.getName().equals(explainAudioBean.getName())) {
                explainAudioBean.setPosition(lastPlayedVoice.getPosition());
                explainAudioBean.setDuration(lastPlayedVoice.getDuration());
            }

            SharedPreference.setLastPlayedVoice(new Gson().toJson(explainAudioBean));
            SharedPreference.setPreExplainAudioBean(explainAudioBean);
            sendMsg(AudioEvent.PLAY_PLAYING,explainAudioBean);
        } catch (Exception e) {
            // Any exception during setup, including a null audio URL, is reported as PLAY_ERROR
            // instead of ending the service.
            sendMsg(AudioEvent.PLAY_ERROR,explainAudioBean);
            e.printStackTrace();
        }

    }

    public static int status = -1;

    /**
     * Finds the current audio in the playing list by broadcast id, steps one back or forward, and
     * plays that entry as an FM-type bean. When nothing matches, the index ends at the list size:
     * "next" then returns, while "pre" picks the last entry.
     */
    private void preNextAudio(boolean isAutoNext, String action) {
        if (explainAudioBean == null ||
                playingAudioList == null ||
                playingAudioList.getAudioPlayList() == null ||
                playingAudioList.getAudioPlayList().size() < 1) {
            return;
        }

        int listSize = playingAudioList.getAudioPlayList().size();
        int currentAudioPosition = 0;
        for (PlayingAudioBean playingAudioBean : playingAudioList.getAudioPlayList()) {
            if (playingAudioBean.getId() == explainAudioBean.getBroadcastId()) {
                break;
            }
            currentAudioPosition++;
        }
        if (action.equals("pre")) {
            if (currentAudioPosition == 0) {
                return;
            }
            currentAudioPosition = currentAudioPosition - 1;
        }
        if (action.equals("next")) {
            if (currentAudioPosition >= listSize - 1) {
                return;
            }
            currentAudioPosition = currentAudioPosition + 1;
        }

        String iconUrl = explainAudioBean.getIconUrl();
        // The new bean takes only the URL, id and parent id from the list entry; the icon is set
        // only when the entry has an image URL.
        explainAudioBean = new ExplainAudioBean("", "", "", playingAudioList.getAudioPlayList().get(currentAudioPosition).getAudioUrl(),
                playingAudioList.getAudioPlayList().get(currentAudioPosition).getId(), playingAudioList.getAudioPlayList().get(currentAudioPosition).getParentId(), 0, AudioPlayManager.FMAUDIO_TYPE);
        if (playingAudioList.getAudioPlayList().get(currentAudioPosition).getImg_url() != null) {
            explainAudioBean.setIconUrl(playingAudioList.getAudioPlayList().get(currentAudioPosition).getImg_url());
        }

        // Marks whether this track came from auto-advance after completion (true) or from a user
        // "pre"/"next" (false).
        explainAudioBean.setAutoNext(isAutoNext);

        // If FileUtil finds the audio already stored locally, its local path replaces the remote
        // URL.
        if (FileUtil.checkAudio(playingAudioList.getAudioPlayList().get(currentAudioPosition).getParentId(), playingAudioList.getAudioPlayList().get(currentAudioPosition).getId(), playingAudioList.getAudioPlayList().get(currentAudioPosition).getAudioUrl())) {
            String audioPath = FileUtil.getAudioPath(playingAudioList.getAudioPlayList().get(currentAudioPosition).getParentId(), playingAudioList.getAudioPlayList().get(currentAudioPosition).getId(), playingAudioList.getAudioPlayList().get(currentAudioPosition).getAudioUrl());
            explainAudioBean.setAudioUrl(audioPath);
        }

        // Sets playAction so that setMediaPlayer returns without changes when the neighbour has
        // the same file name as the loaded audio.
        playAction = action;
        setMediaPlayer();
    }

    /**
     * 按事件码发送消息
     */
    public void sendMsg(int code, ExplainAudioBean bean) {
        AudioEvent event = new AudioEvent();
        event.setCode(code);
        event.setExplainAudioBean(bean);
        EventBus.getDefault().post(event);
    }

    /**
     * Static, so the ids of the previous audio survive across service instances within the same
     * process.
     */
    private static int preAudioParentId;
    private static int preAudioSpotId;
    private static int preAudioBroadcastId;
    private static int preAudioBuildingId;

    private void setPreData() {
        explainAudioBean.setPreAudioParentId(preAudioParentId);
        explainAudioBean.setPreAudioBuildingId(preAudioBuildingId);
        explainAudioBean.setPreAudioSpotId(preAudioSpotId);
        explainAudioBean.setPreAudioBroadcastId(preAudioBroadcastId);

        preAudioParentId = explainAudioBean.getParentId();
        preAudioBuildingId = explainAudioBean.getBuildingId();
        preAudioSpotId = explainAudioBean.getSpotId();
        preAudioBroadcastId = explainAudioBean.getBroadcastId();
    }

    private void stopAudio() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            sendMsg(AudioEvent.PLAY_PAUSE,explainAudioBean);
            mMediaPlayer.pause();
            abandonAudioFocus();
        }
    }

    private AudioManager vAudioManager;

    /**
     * Requests transient focus on the music stream and records success in mAudioFocus.
     */
    private void requestAudioFocus() {
        if (!mAudioFocus) {
            int result = vAudioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocus = true;
            }
        }
    }

    /**
     * Gives focus back only if it is held, so repeated pause paths call the AudioManager at most
     * once.
     */
    private void abandonAudioFocus() {
        if (mAudioFocus == true) {
            AudioManager am = (AudioManager) this.getSystemService(AUDIO_SERVICE);
            am.abandonAudioFocus(afChangeListener);
            mAudioFocus = false;
        }
    }

    /**
     * Any loss of focus, whether permanent, transient or duckable, pauses playing audio and sets
     * stopBySystem; a transient gain only marks focus as held and does not resume playback.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int vFocusChange) {
            switch (vFocusChange) {
                case AudioManager.AUDIOFOCUS_LOSS: {
                    mAudioFocus = false;

                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        stopBySystem = true;
                        stopAudio();
                    }
                }
                break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    mAudioFocus = true;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                    mAudioFocus = false;

                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        stopBySystem = true;
                        stopAudio();
                    }
                }
                break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                    mAudioFocus = false;

                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        stopBySystem = true;
                        stopAudio();
                    }
                }
                break;
            }
        }
    };

    /**
     * Set to true when a focus loss pauses playback; it is public so other code can read it.
     */
    public static boolean stopBySystem = false;

    /**
     * Parent id whose deferred speed waits in speed_wait_toset; onStartCommand applies it when an
     * audio with that parent id starts.
     */
    public static String ID_wait_toset = "";
    /**
     * Id sent with the latest intent; setPlaySpeed compares it with the parent id of the loaded
     * audio.
     */
    public static String setSpeed_ID = "";
    public static float speed_wait_toset = 1f;
    public static float CUR_SPEED = 1f;

    /**
     * When setSpeed_ID names a different parent than the loaded audio, the speed is deferred and
     * false is returned; e.g. id "12" while parent 7 plays stores the pair for later. With no
     * player, both try blocks catch the NullPointerException and false is returned.
     */
    public static boolean setPlaySpeed(float speed) {
        try {
            ExplainAudioBean tmp = mMediaPlayer.getExplainAudioBean();
            if (
                            tmp!=null&&setSpeed_ID!=null&&!setSpeed_ID.equals("" + tmp.getParentId())
            ) {
                speed_wait_toset = speed;
                ID_wait_toset = setSpeed_ID;
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 2倍速按1.75倍播放
        if (speed == 2) {
            speed = 1.75f;
        }

        try {

            mMediaPlayer.setSpeed(speed);
            CUR_SPEED = speed;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}

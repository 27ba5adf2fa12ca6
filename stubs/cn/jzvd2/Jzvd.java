/*
 * Stand-in for cn.jzvd2.Jzvd (the base video view of a JiaoZiVideoPlayer fork), with only the calls
 * this app makes. It renders no video: it keeps the source and a play state, hands start, pause and
 * release to the media engine set with setMediaInterface, and shows a play/pause button. One player
 * plays at a time; the static calls act on it.
 */
package cn.jzvd2;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Jzvd extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;

    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    /** No mobile-data warning is ever shown here; kept as set. */
    public static boolean WIFI_TIP_DIALOG_SHOWED = false;
    /** Nothing plays, so there is no position to save; kept as set. */
    public static boolean SAVE_PROGRESS = true;
    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /** How the (absent) video frame is scaled; kept as set. */
    public static int VIDEO_IMAGE_DISPLAY_TYPE = 0;

    private static JZMediaInterface mediaInterface;
    /** The player that was started last and not released. */
    private static Jzvd current;

    public int currentState = CURRENT_STATE_NORMAL;
    public int currentScreen;
    protected String url;
    protected String title;
    protected ImageView startButton;
    public ImageView fullscreenButton;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        startButton = new ImageView(context);
        startButton.setOnClickListener(v -> {
            if (currentState == CURRENT_STATE_PLAYING) {
                goOnPlayOnPause();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                goOnPlayOnResume();
            } else {
                startVideo();
            }
        });
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        setState(CURRENT_STATE_NORMAL);
    }

    public static void setMediaInterface(JZMediaInterface media) {
        mediaInterface = media;
    }

    public static void setVideoImageDisplayType(int type) {
        VIDEO_IMAGE_DISPLAY_TYPE = type;
    }

    /** screen is the window mode: 0 normal, 2 full screen. Stops this player if it was playing. */
    public void setUp(String url, String title, int screen) {
        if (current == this) {
            releaseAllVideos();
        }
        this.url = url;
        this.title = title;
        currentScreen = screen;
        setState(CURRENT_STATE_NORMAL);
    }

    /** Plays the source set with setUp; any other playing player is stopped first. */
    public void startVideo() {
        start(1f);
    }

    /** volume is 0 (muted) to 1. */
    protected void start(float volume) {
        if (current != null && current != this) {
            releaseAllVideos();
        }
        current = this;
        if (mediaInterface != null) {
            mediaInterface.start(url, volume);
        }
        setState(CURRENT_STATE_PLAYING);
    }

    /** A user action report (e.g. 0 for a tap on start); nothing here listens to them. */
    public void onEvent(int type) {
    }

    protected void setState(int state) {
        currentState = state;
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Pauses the current player if it is playing. */
    public static void goOnPlayOnPause() {
        if (current != null && current.currentState == CURRENT_STATE_PLAYING) {
            if (mediaInterface != null) {
                mediaInterface.pause();
            }
            current.setState(CURRENT_STATE_PAUSE);
        }
    }

    /** Resumes the current player if goOnPlayOnPause paused it. */
    public static void goOnPlayOnResume() {
        if (current != null && current.currentState == CURRENT_STATE_PAUSE) {
            if (mediaInterface != null) {
                mediaInterface.resume();
            }
            current.setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops the current player and returns it to its state before start. */
    public static void releaseAllVideos() {
        if (current != null) {
            if (mediaInterface != null) {
                mediaInterface.release();
            }
            current.setState(CURRENT_STATE_NORMAL);
            current = null;
        }
    }

    /**
     * Returns true when back closed a player window. This stand-in never opens a separate full
     * screen window, so back is always left to the activity.
     */
    public static boolean backPress() {
        return false;
    }
}

/*
 * Stand-in for cn.jzvd2.JZMediaInterface (the media engine behind the video players of a
 * JiaoZiVideoPlayer fork): the calls Jzvd makes on whichever engine is set.
 */
package cn.jzvd2;

public abstract class JZMediaInterface {

    /** Begins playing url; volume is 0 (muted) to 1. */
    public abstract void start(String url, float volume);

    public abstract void pause();

    public abstract void resume();

    public abstract void release();
}

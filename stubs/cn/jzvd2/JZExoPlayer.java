/*
 * Stand-in for cn.jzvd2.JZExoPlayer (the fork's ExoPlayer-backed engine). Nothing is decoded here:
 * it keeps what it was asked to play, the volume and whether it is playing.
 */
package cn.jzvd2;

public class JZExoPlayer extends JZMediaInterface {
    private String url;
    private float volume;
    private boolean playing;

    @Override
    public void start(String url, float volume) {
        this.url = url;
        this.volume = volume;
        playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void resume() {
        playing = url != null;
    }

    @Override
    public void release() {
        url = null;
        playing = false;
    }
}

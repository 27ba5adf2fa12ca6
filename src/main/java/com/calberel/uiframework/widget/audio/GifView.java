/*
 * Decodes a raw resource with Movie in setMovieResource and, when that succeeds, draws the current
 * frame itself in onDraw; otherwise it falls back to normal ImageView drawing. mMovieStart holds
 * the uptime of the first animated draw, and the elapsed time modulo the duration picks the frame,
 * so the loop restarts every duration. Each animated draw posts another draw, so the frames keep
 * advancing.
 */
package com.calberel.uiframework.widget.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plays a GIF resource in a loop with android.graphics.Movie, scaled to fit the view. A resource
 * that Movie cannot decode is shown as a still image instead.
 */
public class GifView extends ImageView {

    private Movie mMovie;
    private long mMovieStart;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie draws through a software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int movieResId) {
        mMovie = Movie.decodeStream(getResources().openRawResource(movieResId));
        // Setting this to 0 makes the next draw start the new movie from its first frame.
        mMovieStart = 0;
        if (mMovie == null) {
            setImageResource(movieResId);
        } else {
            setImageDrawable(null);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A movie with zero width or height would make the scale divide by zero, so it is drawn as
        // a plain ImageView.
        if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        int duration = mMovie.duration();
        // For example, a duration of 1000 ms with 2500 ms elapsed gives time 500. A zero duration
        // would divide by zero, so frame 0 is held instead.
        mMovie.setTime(duration > 0 ? (int) ((now - mMovieStart) % duration) : 0);
        // Fits the whole frame inside the view. A 200x100 movie in a 400x400 view scales by min(2,
        // 4) = 2, and the translate then centres the 400x200 result 100 px from the top.
        float scale = Math.min((float) getWidth() / mMovie.width(), (float) getHeight() / mMovie.height());
        canvas.save();
        canvas.translate((getWidth() - mMovie.width() * scale) / 2, (getHeight() - mMovie.height() * scale) / 2);
        canvas.scale(scale, scale);
        mMovie.draw(canvas, 0, 0);
        canvas.restore();
        postInvalidateOnAnimation();
    }
}

package com.calberel.uiframework.widget.audio;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * An image that turns slowly like a record while audio plays: start() turns it, stop() holds it
 * at its current angle, and a later start() carries on from there.
 */
public class AutoRotateImageView extends ImageView {

    private static final long TURN_DURATION = 8000;

    private ObjectAnimator mAnimator;

    public AutoRotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (mAnimator == null) {
            // The animator is built on the first start only. Later starts resume it, so the angle
            // carries on instead of jumping back to 0.
            mAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            mAnimator.setDuration(TURN_DURATION);
            // Linear, so the turn keeps one speed, including across each wrap from 360 back to 0.
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.start();
        } else if (mAnimator.isPaused()) {
            mAnimator.resume();
        }
    }

    public void stop() {
        if (mAnimator != null) {
            // Pausing leaves the rotation where it stands. Before any start there is nothing to
            // pause.
            mAnimator.pause();
        }
    }
}

/*
 * Draws a ring as one stroke inset by half its width, so the line stays inside the view bounds.
 * setMax and setProgress only store a value and request a redraw. onDraw turns progress over max
 * into a sweep angle each time it runs.
 */
package com.calberel.uiframework.widget.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circular progress ring: a faint full circle with an arc from twelve o'clock covering
 * progress / max of it. A max of 0 or less draws no arc.
 */
public class RoundProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStrokeWidth;
    private int mMax = 100;
    private int mProgress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Two density-independent pixels. At density 2 (xhdpi) this gives a 4 px stroke.
        mStrokeWidth = 2 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    public void setMax(int max) {
        mMax = max;
        // postInvalidate may be called from any thread. The new value shows at the next draw.
        postInvalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mStrokeWidth / 2;
        // A stroke is centred on its path, so insetting by half its width keeps the whole line
        // inside the view. With a 4 px stroke on a 100 px view, the oval spans 2 to 98.
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(Color.parseColor("#335B7FF0"));
        canvas.drawOval(mOval, mPaint);
        if (mMax > 0) {
            mPaint.setColor(Color.parseColor("#5B7FF0"));
            // Progress is capped at max, so the sweep is at most a full turn. Starting at -90
            // degrees puts the arc's start at the top, and it grows clockwise. For example, 25 of
            // 100 sweeps 90 degrees.
            canvas.drawArc(mOval, -90, 360f * Math.min(mProgress, mMax) / mMax, false, mPaint);
        }
    }
}

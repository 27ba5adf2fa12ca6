package com.calberel.uiframework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that draws one small circle per page along its bottom edge, the current page's
 * circle opaque and the others faded. Nothing is drawn for fewer than two pages.
 */
public class CircleIndicatorViewPager extends ViewPager {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;

    public CircleIndicatorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 3dp to pixels, for example 9 px at density 3.
        mRadius = 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the circles sit on top of the pages.
        super.dispatchDraw(canvas);
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (count < 2) {
            return;
        }
        // Circles are four radii apart, with the row centred. At radius 9, three pages and width
        // 1080, the centres fall at 504, 540 and 576 past scrollX, and 36 px above the bottom.
        float gap = mRadius * 4;
        // The pager scrolls its content, so the row is placed relative to the scroll offset.
        float startX = getScrollX() + (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() - mRadius * 4;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == getCurrentItem() ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(startX + gap * i, y, mRadius, mPaint);
        }
    }
}

package com.calberel.uiframework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two children stacked vertically, each the full size of this layout: the upper one shows first
 * and the layout slides to the lower one. A drag up past the end of the upper child slides down;
 * a drag down at the top of the lower child slides back up.
 */
public class DragScrollDetailsLayout extends ViewGroup {

    public enum CurrentTargetIndex {
        UPSTAIRS,
        DOWNSTAIRS
    }

    public interface OnSlideFinishListener {
        /**
         * Called once per change of shown child, when the slide starts rather than when it ends.
         */
        void onStatueChanged(CurrentTargetIndex index);
    }

    private static final int SLIDE_DURATION = 300;

    /**
     * Assigning this directly moves nothing until the next layout pass that happens while no slide
     * is running.
     */
    public CurrentTargetIndex mCurrentViewIndex = CurrentTargetIndex.UPSTAIRS;

    private OnSlideFinishListener mListener;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private float mDownY;

    public DragScrollDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        // A drag must move at least this many pixels before it counts as a slide.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideFinishListener listener) {
        mListener = listener;
    }

    /**
     * Slides to the lower child.
     */
    public void scrollToDown() {
        slideTo(CurrentTargetIndex.DOWNSTAIRS);
    }

    /**
     * Slides back to the upper child.
     */
    public void scrollToTop() {
        slideTo(CurrentTargetIndex.UPSTAIRS);
    }

    /**
     * Starts the slide and tells the listener when the shown child changes.
     */
    private void slideTo(CurrentTargetIndex index) {
        // DOWNSTAIRS means scrolled down by one full height, where the lower child is laid out.
        int targetY = index == CurrentTargetIndex.DOWNSTAIRS ? getHeight() : 0;
        // Stops any running slide, so the new one starts from the current position.
        mScroller.forceFinished(true);
        mScroller.startScroll(0, getScrollY(), 0, targetY - getScrollY(), SLIDE_DURATION);
        postInvalidateOnAnimation();
        // Sliding to the side already shown still animates back into place, but does not notify
        // the listener.
        if (mCurrentViewIndex != index) {
            mCurrentViewIndex = index;
            if (mListener != null) {
                mListener.onStatueChanged(index);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Moves one step per frame until the Scroller reports that it is done.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The spec sizes are used in every mode, so the parent must give a bounded size or the
        // children measure against it anyway.
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i sits i heights down. A third child would sit below the lower one, where no
            // slide ever reaches.
            getChildAt(i).layout(0, height * i, r - l, height * (i + 1));
        }
        // Keeps the shown child in place after a size change.
        if (mScroller.isFinished()) {
            scrollTo(0, mCurrentViewIndex == CurrentTargetIndex.DOWNSTAIRS ? height : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children there is nothing to slide to, so children get every event.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Moves smaller than the touch slop leave the gesture to the children.
                if (Math.abs(dy) < mTouchSlop) {
                    break;
                }
                View upper = getChildAt(0);
                View lower = getChildAt(1);
                // An upward drag (dy < 0) slides down only once the upper child cannot scroll any
                // further down.
                if (mCurrentViewIndex == CurrentTargetIndex.UPSTAIRS && dy < 0 && !upper.canScrollVertically(1)) {
                    scrollToDown();
                    // Returning true takes the rest of the gesture from the child; onTouchEvent
                    // then absorbs it.
                    return true;
                }
                // A downward drag slides up only once the lower child is scrolled to its top.
                if (mCurrentViewIndex == CurrentTargetIndex.DOWNSTAIRS && dy > 0 && !lower.canScrollVertically(-1)) {
                    scrollToTop();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * The rest of a gesture that started a slide is taken here and ignored.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}

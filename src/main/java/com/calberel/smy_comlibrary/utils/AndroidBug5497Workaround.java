/*
 * assistActivity adds a global-layout listener to the first child of the activity's content frame.
 * On each layout pass the listener measures the visible window area and, if it changed, sets the
 * child's height to that area while the keyboard is up, or back to match-parent otherwise. The
 * instance stays alive only through that listener.
 */
package com.calberel.smy_comlibrary.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * For full-screen activities, where adjustResize does not work: shrinks the content to the
 * visible area while the soft keyboard is shown.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    /**
     * Must run after setContentView, because the content frame needs a child at index 0.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the visible frame, which shrinks when the keyboard covers part of the window.
        int usableHeightNow = r.bottom - r.top;
        // Skips layout passes where the visible height is unchanged, including the pass that
        // requestLayout below triggers.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Counts as keyboard only when more than a quarter of the root is hidden. With a 2000
            // px root and 1200 px visible, the difference is 800 > 500, so the height becomes
            // 1200. A 100 px drop stays under 500 and keeps match-parent.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}

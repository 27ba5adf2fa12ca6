/*
 * Draws a vertical index bar of letters and turns touches on it into letter-change callbacks. The
 * view height is always split into lettersize equal rows, whatever the list length, and both
 * drawing and touch mapping use that row height. An entry equal to the localized hot string is
 * drawn as the hot bitmap instead of text. Touch handling tracks the selected row in choose, so
 * the listener fires only when the finger enters a new row, and once on release.
 */
package com.calberel.smy_destination.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.utils.DisplayUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.uiframework.R;

import java.util.ArrayList;
import java.util.List;

public class SlideBar extends View {

    private Paint paint = new Paint();
    private boolean showBg = false;
    /**
     * -1 means no row is selected.
     */
    private int choose = -1;
    private List<String> letters = new ArrayList<>();

    private OnTouchLetterChangeListenner listenner;

    /**
     * Fixed row count. For example, a 540 px tall view gives 540 / 27 = 20 px per row, however
     * many letters are set.
     */
    int lettersize = 27;

    Bitmap mHotPic = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_hot);
    Context mContext;

    public SlideBar(Context context) {
        super(context);
        mContext = context;
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();

        // An empty list draws nothing, not even the pressed background.
        if (letters.size() < 1) {
            return;
        }

        int singleHeight = height / lettersize;

        if (showBg) {
            canvas.drawColor(Color.parseColor("#ffebedf2"));
        }
        for (int i = 0; i < letters.size(); i++) {

            paint.setColor(BaseApplication.app.getResources().getColor(R.color.color_C0C0C0));
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(DisplayUtil.dip2px(BaseApplication.app, 10));

            // Centers the text horizontally and puts its baseline at the bottom of row i; with 20
            // px rows, i = 2 gives yPos 60.
            float xPos = width / 2 - paint.measureText(letters.get(i)) / 2;
            float yPos = singleHeight * i + singleHeight;

            if (letters.get(i).equals(StringUtils.getString(mContext, R.string.txt_hot))) {

                if (mHotPic != null) {

                    // The bitmap is centered as if it were the width of "A", and its top edge sits
                    // 20 px above the row's bottom.
                    float x = width / 2 - paint.measureText("A") / 2;
                    float y = singleHeight * i + singleHeight - 20;
                    canvas.drawBitmap(mHotPic, x, y, paint);
                }
            } else {
                canvas.drawText(letters.get(i), xPos, yPos, paint);
            }

            // The paint is reset after each entry, which is why color, typeface and size are set
            // again at the top of the loop.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getY();
        int num = lettersize;
        // Maps the touch to a row by truncating toward zero; y = 130 on a 540 px view gives 130 /
        // 540 * 27 = 6.5, so row 6.
        int index = (int) (y / getHeight() * num);
        // Touches below the last entry clear the selection and report "Z" as not touched, whatever
        // the action.
        if (index >= letters.size()) {
            showBg = false;
            choose = -1;
            if (listenner != null) {
                listenner.onTouchLetterChange(false, "Z");
            }
            invalidate();
            return true;
        }
        int oldChoose = choose;
        final OnTouchLetterChangeListenner listenner = this.listenner;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                showBg = true;
                if (oldChoose != index) {
                    // Negative indexes from touches above the view are ignored on down and move.
                    if (listenner != null && index >= 0 && index < num) {
                        choose = index;
                        listenner.onTouchLetterChange(true, letters.get(index));
                        invalidate();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (oldChoose != index) {
                    if (listenner != null && index >= 0 && index < num) {
                        choose = index;
                        // Passes showBg, which is true after a down event.
                        listenner.onTouchLetterChange(showBg, letters.get(index));
                        invalidate();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Release always clears the highlight and selection, so the next press fires again
                // even on the same row.
                showBg = false;
                choose = -1;
                if (listenner != null) {

                    // Any index at or below zero counts as the first row and reports "A"; the
                    // other branches report the touched entry.
                    if (index <= 0) {
                        listenner.onTouchLetterChange(false, "A");
                    } else if (index > 0 && index < num) {

                        listenner.onTouchLetterChange(false, letters.get(index));
                    } else if (index >= num) {
                        listenner.onTouchLetterChange(showBg, "Z");
                    }

                }

                invalidate();
                break;
            }
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListenner l) {
        this.listenner = l;
    }

    public void setHotPic(int resid) {
        // If decodeResource returns null, onDraw skips drawing the hot entry.
        mHotPic = BitmapFactory.decodeResource(getResources(), resid);
    }

    public interface OnTouchLetterChangeListenner {
        /**
         * isTouched is true while the finger is down on the bar and false on release or outside
         * the letters.
         */
        public void onTouchLetterChange(boolean isTouched, String slideLetter);
    }

}

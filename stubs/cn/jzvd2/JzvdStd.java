/*
 * Stand-in for cn.jzvd2.JzvdStd (the standard video player view of a JiaoZiVideoPlayer fork): Jzvd
 * plus a cover picture under the buttons, a back button and a title, shown in full screen mode.
 */
package cn.jzvd2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class JzvdStd extends Jzvd {
    public ImageView thumbImageView;
    public ImageView backButton;
    public TextView titleTextView;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
        lp.leftMargin = Math.round(48 * getResources().getDisplayMetrics().density);
        lp.topMargin = Math.round(12 * getResources().getDisplayMetrics().density);
        addView(titleTextView, lp);
        backButton.setVisibility(View.GONE);
        titleTextView.setVisibility(View.GONE);
    }

    /** The back button and title show only in full screen mode. */
    @Override
    public void setUp(String url, String title, int screen) {
        super.setUp(url, title, screen);
        int visibility = screen == SCREEN_WINDOW_FULLSCREEN ? View.VISIBLE : View.GONE;
        backButton.setVisibility(visibility);
        titleTextView.setVisibility(visibility);
        titleTextView.setText(title);
    }
}

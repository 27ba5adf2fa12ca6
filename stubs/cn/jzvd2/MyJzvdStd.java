/*
 * Stand-in for cn.jzvd2.MyJzvdStd (the fork's player that can start muted): JzvdStd plus
 * startVideoNoSound.
 */
package cn.jzvd2;

import android.content.Context;
import android.util.AttributeSet;

public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts playing with the sound off. */
    public void startVideoNoSound() {
        start(0f);
    }
}

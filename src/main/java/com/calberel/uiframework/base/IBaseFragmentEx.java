package com.calberel.uiframework.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Root fragment of the app's fragments; holds the UI helpers they share.
 */
public abstract class IBaseFragmentEx extends Fragment {

    /**
     * Closes the soft keyboard of the given activity's window, if one is open.
     */
    public void hideSoftInputFromWindow(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's token still identifies the window to the input
        // method manager.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard however it was opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

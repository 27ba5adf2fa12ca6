/*
 * Creates a progress dialog with the given message that a touch outside does not close. The dialog
 * is returned unshown, so the caller must call show().
 */
package com.calberel.smy_comlibrary.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Ready-made dialogs.
 */
public class DialogUtils {

    public static ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}

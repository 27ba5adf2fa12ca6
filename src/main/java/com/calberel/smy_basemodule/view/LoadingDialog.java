package com.calberel.smy_basemodule.view;

import android.app.Activity;
import android.app.ProgressDialog;

import com.calberel.smy_basemodule.R;

/**
 * One app-wide loading dialog. DShow keeps the dialog that is already showing for the same
 * activity; setContentText changes its text (or the text of the next one) until DDismiss.
 */
public class LoadingDialog {

    private static ProgressDialog dialog;
    private static String contentText;

    public static void DShow(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Repeated DShow calls for the same activity keep one dialog instead of stacking them.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            return;
        }
        // The single static slot is freed first, since a dialog of another activity cannot be
        // reused.
        dismissDialog();
        dialog = new ProgressDialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(contentText != null ? contentText : activity.getString(R.string.loadstate_loading));
        dialog.show();
    }

    public static void DDismiss() {
        dismissDialog();
        // Clearing the text makes the next dialog fall back to the default loading string.
        contentText = null;
    }

    public static void setContentText(String text) {
        contentText = text;
        if (dialog != null) {
            dialog.setMessage(text);
        }
    }

    private static void dismissDialog() {
        if (dialog != null) {
            Activity owner = dialog.getOwnerActivity();
            // The dialog is dismissed only while its owner is alive; either way the reference is
            // dropped.
            if (dialog.isShowing() && owner != null && !owner.isFinishing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}

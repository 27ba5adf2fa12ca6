package com.calberel.uiframework.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A confirm/cancel alert. show() builds and opens it; the content and button texts are set after
 * show(), once the dialog's views exist.
 */
public class BaseAlertDialog {

    /**
     * Called from the two button clicks. If no interface is set, a click only closes the dialog.
     */
    public interface DialogInterface {
        void confirm();

        void cancel();
    }

    private final Activity mActivity;
    private DialogInterface mDialogInterface;
    private AlertDialog mDialog;

    public BaseAlertDialog(Activity activity) {
        mActivity = activity;
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        mDialogInterface = dialogInterface;
    }

    /**
     * The buttons start with the platform's OK and Cancel texts, so both exist to be renamed.
     */
    public void show() {
        // The message starts as an empty string rather than none, so the message area is set up
        // and setContent() can fill it after show().
        mDialog = new AlertDialog.Builder(mActivity)
                .setMessage("")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (mDialogInterface != null) {
                        mDialogInterface.confirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (mDialogInterface != null) {
                        mDialogInterface.cancel();
                    }
                })
                .create();
        mDialog.show();
    }

    /**
     * Call only after show(), which creates mDialog.
     */
    public void setContent(String content) {
        mDialog.setMessage(content);
    }

    public void setCancelText(String text) {
        // The dialog's buttons exist only once it has been shown, so the text setters also follow
        // show().
        mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(text);
    }

    public void setConfirmText(String text) {
        mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(text);
    }
}

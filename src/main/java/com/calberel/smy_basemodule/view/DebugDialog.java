/*
 * Shows an alert dialog with one text field filled with the current API host. OK stores the
 * trimmed text through APIURL.setApiHost, and Cancel changes nothing.
 */
package com.calberel.smy_basemodule.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.calberel.smy_basemodule.base.APIURL;

/**
 * Debug-build dialog for pointing the app at another API host (saved through APIURL).
 */
public class DebugDialog {

    public static void DShow(Activity activity, Context context) {
        // A null or finishing activity cannot host the dialog, so the call is dropped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final EditText etHost = new EditText(activity);
        etHost.setSingleLine(true);
        etHost.setText(APIURL.getApiHost());
        // The host is saved only on OK, and an empty field is passed on as an empty string.
        new AlertDialog.Builder(activity)
                .setTitle("API host")
                .setView(etHost)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> APIURL.setApiHost(etHost.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}

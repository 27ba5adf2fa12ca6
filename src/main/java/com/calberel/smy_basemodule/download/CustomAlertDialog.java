/*
 * Shows a confirm/cancel dialog centred on screen and sized to the display width less 32 dp.
 * Tapping either button reports it to an optional listener and then dismisses the dialog. The text
 * setters only store values, and onCreate copies them into the layout's views. They therefore take
 * effect only when called before the dialog is first shown, and null or empty values keep the
 * layout's own text.
 */
package com.calberel.smy_basemodule.download;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calberel.smy_basemodule.R;
import com.calberel.smy_basemodule.utils.ScreenUtil;

public class CustomAlertDialog extends Dialog {
    private TextView confirm, cancel, alertContent;
    private AlertDialogClickListener clickListener;
    private DisplayMetrics metrics;
    private String confirmText,cancelText,contentText;


    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }
    /**
     * Display metrics are captured here, from the activity, because init needs them to compute the
     * window width.
     */
    public CustomAlertDialog(Activity context) {
        super(context, R.style.shareDialog);
        metrics = ScreenUtil.getDisplayMetrics(context);
    }

    public void setAlertDialogClickListener(AlertDialogClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_alert);
        init();
        confirm = findViewById(R.id.tv_confirm);
        cancel = findViewById(R.id.tv_cancel);
        alertContent = findViewById(R.id.tv_alert_content);

        // The listener runs before dismiss, and a dialog with no listener still closes on either
        // button.
        confirm.setOnClickListener(view -> {
            if (clickListener != null){
                clickListener.clickConfirm();
            }
            dismiss();
        });

        cancel.setOnClickListener(view -> {
            if (clickListener != null){
                clickListener.clickCancel();
            }
            dismiss();
        });

        if (!TextUtils.isEmpty(confirmText)){
            confirm.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)){
            cancel.setText(cancelText);
        }

        if (!TextUtils.isEmpty(contentText)){
            alertContent.setText(contentText);
        }
    }

    private void init() {
        Window window = getWindow();
        // Clearing the decor padding, and below the background, lets the content span the full
        // width set in the layout params.
        window.getDecorView().setPadding(0,0,0,0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // On a 1080 px wide screen at density 3 this is 1080 − 32 × 3 = 984 px, which leaves 16 dp
        // on each side once the window is centred.
        lp.width = (int) (metrics.widthPixels - 32 * metrics.density);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setAlertContentText(String text){
        this.contentText = text;
    }

    /**
     * The resource is resolved at once through the dialog's context, and an unknown id throws
     * Resources.NotFoundException.
     */
    public void setAlertContentText(int textId){
        this.contentText = getContext().getResources().getString(textId);
    }

    public interface AlertDialogClickListener{
        public void clickConfirm();
        public void clickCancel();
    }
}

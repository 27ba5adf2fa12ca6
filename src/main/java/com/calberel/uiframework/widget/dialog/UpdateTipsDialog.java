package com.calberel.uiframework.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calberel.uiframework.R;

/**
 * Tells the user a new version is out: its description, an update button whose click the caller
 * handles, and a "later" button. A dialog made not cancelable is a forced upgrade and has no
 * "later" button.
 */
public class UpdateTipsDialog extends Dialog {

    /**
     * Public so the caller can attach the update click itself.
     */
    public View btnUpdate;
    private View mBtnLater;
    private TextView mTvContent;

    public UpdateTipsDialog(Activity activity) {
        super(activity);
        // This must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_dialog_update_tips);
        btnUpdate = findViewById(R.id.btn_update);
        mBtnLater = findViewById(R.id.btn_update_later);
        mTvContent = findViewById(R.id.tv_update_content);
        mBtnLater.setOnClickListener(v -> dismiss());
    }

    /**
     * Sets the version description.
     */
    public void setContent(String content) {
        mTvContent.setText(content);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // When the dialog cannot be cancelled, the update button is the only way on.
        mBtnLater.setVisibility(flag ? View.VISIBLE : View.GONE);
    }
}

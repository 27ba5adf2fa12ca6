package com.calberel.uiframework.base.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

/**
 * Callbacks that MainHandler forwards its messages to, one per handled message code.
 */
public interface IMainHandlerProcess {

    void onStartActivity(Intent intent);

    void onLoadingState(boolean loadState);

    /**
     * Like onLoadingState, but also carries the text to show and whether, and how, the user may
     * cancel the progress.
     */
    void onShowProgress(boolean loadState, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener);

    void handleFragment(String tag, Bundle data);

    void onShowDialog(String message);

    void onToast(String info);

    void setTopTitleName(String titleName);
}

/*
 * Runs UI requests on a Looper thread by mapping Message codes to calls on an IMainHandlerProcess.
 * MainHandlerManager builds these messages, putting payloads either in msg.obj or in the data
 * Bundle under fixed keys, and this handler reads the same keys back. Codes without a case reach
 * the default branch and call nothing on process.
 */
package com.calberel.uiframework;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.calberel.uiframework.base.remote.IMainHandlerProcess;

public class MainHandler extends Handler {

    private static final String TAG = MainHandler.class.getName();

    public static final int HANDLE_MSG_NEWINTENT    = 1;
    public static final int HANDLE_MSG_NETWORK_ERROR    = 2;
    public static final int HANDLE_MSG_SHOWDLG    = 3;
    public static final int HANDLE_NEW_VERSION    = 4;
    public static final int HANDLE_NETWORK_CHANGED    = 5;
    public static final int HANDLE_PLAY_ONLINE_VIDEO = 7;
    public static final int HANDLE_PLAY_FILE_VIDEO = 8;
    public static final int HANDLE_RETURN_INDEX    = 9;
    public static final int HANDLE_MAIN_MENU_CLICK = 10;
    public static final int HANDLE_START_ACTIVITITY    = 11;
    public static final int HANDLE_PLAY_ONLINE_AUDIO = 12;
    public static final int HANDLE_CONNECTTO_TOUCHSCREEN = 13;
    public static final int HANDLE_DISCONNECT_TOUCHSCREEN = 14;
    public static final int HANDLE_PLAY_IMAGE_BYTES = 15;
    public static final int HANDLE_UITAGDEFINE    = 17;
    public static final int HANDLE_GET_UI_COMPONENT  = 18;

    public static final int HANDLE_LOADING_STATE    = 19;
    public static final int HANDLE_TOAST = 20;
    public static final int HANDLE_COMPONENT = 21;

    public static final int HANDLE_FRAGEMENT = 22;
    public static final int HANDLE_DIALOG = 23;
    public static final int HANDLE_TOPTITLENAME = 24;
    public static final int HANDLE_SHOW_PROGRESS = 25;

    /**
     * Receives every dispatched call; it is set once by the public constructor and never replaced.
     */
    private IMainHandlerProcess process;

    @SuppressWarnings("unused")
    private MainHandler() {

    }

    /**
     * this() runs the no-argument Handler constructor, which binds the handler to the Looper of
     * the constructing thread, so every message is handled on that thread.
     */
    public MainHandler(IMainHandlerProcess process) {
        this();

        this.process = process;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Only an Intent in obj starts an activity; any other object is ignored.
            case HANDLE_START_ACTIVITITY:
                if (msg.obj instanceof Intent) {
                    process.onStartActivity((Intent)msg.obj);
                } else {
                    String info = "unkown expect intent " + msg.what;
                }
                break;
            case HANDLE_LOADING_STATE:
                // A missing load_state key reads as false.
                process.onLoadingState(msg.getData().getBoolean("load_state",false));
                break;
            case HANDLE_SHOW_PROGRESS:
                process.onShowProgress(msg.getData().getBoolean("load_state",false)
                                ,msg.getData().getString("message")
                                ,msg.getData().getBoolean("cancelable",false)
                                ,(msg.obj == null || !(msg.obj instanceof DialogInterface.OnCancelListener)) ? null:(DialogInterface.OnCancelListener) msg.obj);
                break;
            case HANDLE_FRAGEMENT:
                // Fragment messages carry the tag as a String in obj and the arguments in the data
                // Bundle; obj is cast directly to String.
                process.handleFragment((String) msg.obj, msg.getData());
                break;
                case HANDLE_DIALOG:{
                    process.onShowDialog( msg.getData().getString("message"));
                    break;
                }
            case HANDLE_TOAST:{
                process.onToast(msg.getData().getString("toast_info"));
                break;
            }
            case HANDLE_TOPTITLENAME:{
                process.setTopTitleName(msg.getData().getString("titlename"));
                break;
            }
            default:
                String info = "unkown message what " + msg.what;
                break;
        }
    }
}

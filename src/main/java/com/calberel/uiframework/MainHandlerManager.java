/*
 * Holds one registered MainHandler and gates messages sent to it behind a ready flag. Calls routed
 * through sendToTarget or sendMessageDelayed are held in a bounded queue while the flag is false.
 * They are dispatched in arrival order once openBussinessReady sets the flag, while several public
 * senders post straight to the handler regardless of it. RegistMainHandler must run before any
 * other static call. onDestroy drops the instance, so later calls either throw from get or return
 * early on their null check.
 */
package com.calberel.uiframework;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class MainHandlerManager {

    private static final String TAG = MainHandlerManager.class.getName();

    private static MainHandlerManager instance;

    private MainHandler handler;

    private Map<Message, Long> delaysMessage;

    /**
     * Guarded by ready4bussinessLock. The constructor sets it to false, so a new manager starts by
     * queuing gated messages.
     */
    private boolean ready4bussiness = true;

    private Object ready4bussinessLock;

    /**
     * Holds gated messages in FIFO order while not ready. Capacity is 16, and once 16 are held
     * offer returns false without queuing.
     */
    private Queue<DelayMessage> messageStack;

    private MainHandlerManager(MainHandler handler) {
        this.handler = handler;

        ready4bussinessLock = new Object();

        // The false branch never reads messageStack, so calling this before the queue is created
        // does not touch a null field.
        setReady4bussiness(false);

        messageStack = new ArrayBlockingQueue<DelayMessage>(16,true);
    }

    /**
     * Throws IllegalArgumentException until RegistMainHandler has run, and again after onDestroy
     * clears the instance.
     */
    static MainHandlerManager get() {
        if (instance != null) {
            return instance;
        }
        throw new IllegalArgumentException("Not init");
    }

    private boolean isReady4bussiness() {
        synchronized (ready4bussinessLock) {
            return ready4bussiness;
        }
    }

    private void setReady4bussiness(boolean readyParam) {
        synchronized (ready4bussinessLock) {
            ready4bussiness = readyParam;
            // Opening drains the whole queue under the lock, so no new message can be queued or
            // sent between items and the original order is kept.
            if (ready4bussiness) {
                while (true) {
                    DelayMessage message = messageStack.poll();
                    if (message == null) {
                        break;
                    } else {
                        if (message.delay == null) {
                            handler.sendMessage(message.msg);
                        } else {
                            // The delay restarts at drain time. A message queued with 500 ms at
                            // time 0 and drained at 2000 ms is handled near 2500 ms.
                            handler.sendMessageDelayed(message.msg, message.delay);
                        }

                        String info = " poll and dispatch message what is " + message.msg.what;
                    }
                }
            }
        }
    }

    public static boolean isBussinessReady() {
        return get().isReady4bussiness();
    }

    public static void openBussinessReady() {
        get().setReady4bussiness(true);
    }

    public static void closeBussiness() {
        get().setReady4bussiness(false);
    }

    public static void removeMessage(int what) {
        get().removeAMessage(what);
    }

    /**
     * Removes the code both from the handler's pending messages and from the gate queue, so it
     * cannot reappear when the gate opens.
     */
    public void removeAMessage(int what) {
        synchronized (ready4bussinessLock) {
            handler.removeMessages(what);

            Iterator<DelayMessage> iterator = messageStack.iterator();
            while (iterator.hasNext()) {
                DelayMessage temp = iterator.next();
                if (temp.msg.what == what) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Checks the gate queue first and then the handler, so a code counts as pending if it sits in
     * either place.
     */
    private boolean hasMessages(int what) {
        synchronized (ready4bussinessLock) {
            Iterator<DelayMessage> iterator = messageStack.iterator();
            while (iterator.hasNext()) {
                DelayMessage item = iterator.next();
                if (item.msg.what == what) {
                    return true;
                }
            }

            return handler.hasMessages(what);
        }
    }

    private void sendToTarget(Message msg) {
        synchronized (ready4bussinessLock) {
            if (ready4bussiness) {
                handler.sendMessage(msg);
            } else {
                try {
                    DelayMessage message = new DelayMessage();
                    message.msg = msg;

                    messageStack.offer(message);

                    String info = " offer message to queue what is " + msg.what;
                } catch (Exception ex) {
                    String info = " sendToTarget queue failed cause " + ex.getMessage();
                }
            }
        }
    }

    private void sendMessageDelayed(Message msg, long delayMillis) {
        synchronized (ready4bussinessLock) {
            if (ready4bussiness) {
                handler.sendMessageDelayed(msg, delayMillis);
            } else {
                try {
                    DelayMessage message = new DelayMessage();
                    message.msg = msg;
                    message.delay= delayMillis;

                    messageStack.offer(message);
                } catch (Exception ex) {
                    String info = " sendToTarget queue failed cause " + ex.getMessage();
                }
            }
        }
    }

    /**
     * Bypasses the ready flag and the queue entirely.
     */
    private void sendToTargetDirectly(Message msg) {
        handler.sendMessage(msg);
    }

    public static MainHandler getHandler() {
        return get().handler;
    }

    /**
     * Replaces any earlier instance with a new one whose queue is empty and whose flag is false,
     * so openBussinessReady must be called again.
     */
    public static void RegistMainHandler(MainHandler targetHandler) {
        MainHandlerManager.instance = new MainHandlerManager(targetHandler);
    }

    public static void onDestroy() {

        if (MainHandlerManager.instance != null) {

            // Passing null removes every pending callback and message of the handler, not just one
            // code.
            MainHandlerManager.instance.handler.removeCallbacksAndMessages(null);
            MainHandlerManager.instance.messageStack.clear();
            MainHandlerManager.instance.handler = null;
            // After this, get throws, and senders with an instance null check return without doing
            // anything.
            MainHandlerManager.instance = null;
        }

    }

    public static void OpenDialog(AlertDialog.Builder builder) {
        // Any exception, including the one get throws when nothing is registered, is caught here,
        // so this call never fails.
        try {
            get().sendToTarget(get().handler.obtainMessage(MainHandler.HANDLE_MSG_SHOWDLG, builder));
        } catch (Exception ex) {
            String info = ex.getMessage();
        }
    }

    public static void OpenDialog(AlertDialog.Builder builder, long delayMillis) {
        try {
            get().sendMessageDelayed(get().handler.obtainMessage(MainHandler.HANDLE_MSG_SHOWDLG, builder), delayMillis);
        } catch (Exception ex) {
            String info = ex.getMessage();
        }
    }

    /**
     * Goes through the gate, so if the gate is closed the delay starts only once it opens.
     */
    public static void DelayCheckUpdates(long delayMillis) {
        get().sendMessageDelayed(get().handler.obtainMessage(MainHandler.HANDLE_NETWORK_CHANGED), delayMillis);
    }

    public static void sendNetworkStateChange() {
        get().sendToTargetDirectly(get().handler.obtainMessage(MainHandler.HANDLE_NETWORK_CHANGED));
    }

    /**
     * Removing pending HANDLE_RETURN_INDEX messages first keeps at most one of them on the
     * handler; this path ignores the ready flag.
     */
    public static void returnIndex() {

        get().handler.removeMessages(MainHandler.HANDLE_RETURN_INDEX);
        get().handler.obtainMessage(MainHandler.HANDLE_RETURN_INDEX).sendToTarget();
    }

    public static void returnIndex(long delayMilliseconds) {

        get().handler.removeMessages(MainHandler.HANDLE_RETURN_INDEX);
        get().handler.sendMessageDelayed(get().handler.obtainMessage(MainHandler.HANDLE_RETURN_INDEX), delayMilliseconds);
    }

    public static void sendMainMenuClickMessage(Object param) {
        get().sendToTarget(get().handler.obtainMessage(MainHandler.HANDLE_MAIN_MENU_CLICK, param));
    }

    /**
     * Unlike get, the null check makes this a no-op before registration. The message then goes
     * straight to the handler without passing the gate.
     */
    public static void startActivity(Intent intent) {
        if (instance == null) {
            return;
        }

        get().handler.obtainMessage(MainHandler.HANDLE_START_ACTIVITITY, intent).sendToTarget();
    }

    public static void connectTouchscreen(String url) {
        get().sendToTarget(get().handler.obtainMessage(MainHandler.HANDLE_CONNECTTO_TOUCHSCREEN, url));
    }

    public static void disconnectTouchscreen() {
        get().sendToTarget(get().handler.obtainMessage(MainHandler.HANDLE_DISCONNECT_TOUCHSCREEN));
    }

    public static void sendHandleFragement(String tag, Bundle data) {
        if (instance == null) {
            return;
        }

        Message msg = get().handler.obtainMessage(MainHandler.HANDLE_FRAGEMENT);
        msg.obj = tag;
        // setData replaces the message's Bundle with the caller's, which MainHandler hands to
        // handleFragment.
        msg.setData(data);
        msg.sendToTarget();
    }

    public static void sendLoadingState(boolean loadState) {
        if (instance == null) {
            return;
        }

        Message msg = get().handler.obtainMessage(MainHandler.HANDLE_LOADING_STATE);
        Bundle data = new Bundle();
        data.putBoolean("load_state", loadState);
        msg.setData(data);
        msg.sendToTarget();
    }

    public static void sendShowProgress(boolean loadState, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        if (instance == null) {
            return;
        }

        Message msg = get().handler.obtainMessage(MainHandler.HANDLE_SHOW_PROGRESS);
        Bundle data = new Bundle();
        data.putBoolean("load_state", loadState);
        data.putBoolean("cancelable", cancelable);
        data.putString("message", message);
        msg.setData(data);
        // The listener travels in obj; MainHandler passes null if obj holds anything else.
        msg.obj = cancelListener;
        msg.sendToTarget();
    }

    public static void sendToast(String info) {
        if (instance == null) {
            return;
        }

        Message msg = get().handler.obtainMessage(MainHandler.HANDLE_TOAST);
        Bundle data = new Bundle();
        data.putString("toast_info", info);
        msg.setData(data);
        msg.sendToTarget();
    }
    public static void sendShowDialog(String message) {
        if (instance == null) {
            return;
        }

        Message msg = get().handler.obtainMessage(MainHandler.HANDLE_DIALOG);
        Bundle data = new Bundle();
        data.putString("message", message);
        msg.setData(data);
        msg.sendToTarget();
    }

    public static void setTopTitleName(String message) {
        if (instance == null) {
            return;
        }

        Message msg = get().handler.obtainMessage(MainHandler.HANDLE_TOPTITLENAME);
        Bundle data = new Bundle();
        data.putString("titlename", message);
        msg.setData(data);
        msg.sendToTarget();
    }

    /**
     * A gated message plus an optional delay; a null delay means it is sent immediately when the
     * queue drains.
     */
    private static class DelayMessage {
        Message msg;
        Long delay;
    }
}

package com.calberel.smy_basemodule.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The progress notification of the apk download (VersionManager). On O+ it posts to its own
 * low-importance channel.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "apk_download";
    private static final String CHANNEL_NAME = "Download";
    private static final int NOTIFICATION_ID = 2;

    private final NotificationManagerCompat manager;
    private final NotificationCompat.Builder builder;

    public NotificationHelper(Context context) {
        manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists changes nothing, so building a helper per
            // download is fine. Low importance means no sound.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW));
        }
        // Before O the channel id is ignored.
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
    }

    /**
     * Shows the notification with the title and an empty bar.
     */
    public void showNotification(String title) {
        builder.setContentTitle(title).setProgress(100, 0, false);
        // The same id is used every time, so later calls replace this notification instead of
        // adding another.
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Moves the bar to progress (0-100); at 100 the notification becomes a finished one that can be
     * swiped away.
     */
    public void updateProgress(int progress) {
        builder.setProgress(100, progress, false).setContentText(progress + "%");
        if (progress >= 100) {
            // Any value of 100 or more counts as finished.
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done).setOngoing(false).setAutoCancel(true);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Takes the notification away, as when the download failed.
     */
    public void cancel() {
        manager.cancel(NOTIFICATION_ID);
    }
}

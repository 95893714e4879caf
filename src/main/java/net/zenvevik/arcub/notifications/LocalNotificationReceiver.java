/*
 * Turns each alarm broadcast into one system notification built from the three extras that
 * LocalNotificationManager puts on the alarm intent: the id, a type that LocalNotificationUtil
 * turns into lead-time text for the string resource, and the event title.
 */
package net.zenvevik.arcub.notifications;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import net.zenvevik.arcub.R;
import net.zenvevik.arcub.utils.LocalNotificationUtil;

/**
 * Shows the reminder of a saved event when its alarm, set by LocalNotificationManager, fires.
 * Tapping the reminder opens the app.
 */
public class LocalNotificationReceiver extends BroadcastReceiver {

    /**
     * These keys are shared with LocalNotificationManager; if only one side changes them, the
     * extras go unread and the defaults below (id 0, type 0, null title) are used.
     */
    public static final String EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TYPE = "EXTRA_NOTIFICATION_TYPE";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The same id serves as the notification id and as the request code of its tap intent; a
        // missing extra gives 0.
        int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        String leadTime = LocalNotificationUtil.getNotificationText(intent.getIntExtra(EXTRA_NOTIFICATION_TYPE, 0));
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        // Auto-cancel removes the reminder from the shade once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                .setContentText(context.getString(R.string.notification_starts_in, leadTime))
                .setContentIntent(PendingIntent.getActivity(context, notificationId, launchIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true);
        // Posting under an id that is already shown replaces that notification instead of adding a
        // second one.
        NotificationManagerCompat.from(context).notify(notificationId, builder.build());
    }
}

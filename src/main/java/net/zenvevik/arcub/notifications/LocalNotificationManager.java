package net.zenvevik.arcub.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.List;

import net.zenvevik.arcub.models.EventNotification;

/**
 * Schedules one alarm per saved event reminder; LocalNotificationReceiver shows the reminder when
 * its alarm fires. The number of alarms set is kept in shared preferences, so the next setup can
 * cancel them, also after a restart.
 */
public class LocalNotificationManager {

    private static final String PREFERENCES_NAME = "local_notifications";
    private static final String KEY_SCHEDULED_COUNT = "KEY_SCHEDULED_COUNT";

    private final Context context;
    private final SharedPreferences preferences;

    public LocalNotificationManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Replaces every reminder set before with the given ones. An entry's position in the list is
     * its notification id and its alarm's request code. Entries whose reminder time has passed, or
     * is -1 for "never", get no alarm.
     */
    public void setupNotifications(List<EventNotification> notifications) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 0 on the first run, when nothing has been scheduled yet.
        int scheduledCount = preferences.getInt(KEY_SCHEDULED_COUNT, 0);
        // Request codes are list positions, so 0 to count-1 covers every alarm the previous setup
        // could have set.
        for (int i = 0; i < scheduledCount; i++) {
            // Extras are not compared, so a bare intent with the same request code matches.
            alarmManager.cancel(PendingIntent.getBroadcast(context, i,
                    new Intent(context, LocalNotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
        }

        // Read once, so every entry is compared against the same moment.
        long currentTime = System.currentTimeMillis();
        for (int i = 0; i < notifications.size(); i++) {
            EventNotification notification = notifications.get(i);
            // Strictly later than now; -1 never passes.
            if (notification.getNotificationTime() > currentTime) {
                // Only scheduled entries get an id here; skipped ones keep whatever id they had.
                notification.setNotificationId(i);
                Intent intent = new Intent(context, LocalNotificationReceiver.class)
                        .putExtra(LocalNotificationReceiver.EXTRA_NOTIFICATION_ID, notification.getNotificationId())
                        .putExtra(LocalNotificationReceiver.EXTRA_NOTIFICATION_TYPE, notification.getNotificationType())
                        .putExtra(LocalNotificationReceiver.EXTRA_TITLE, notification.getTitle());
                alarmManager.set(AlarmManager.RTC_WAKEUP, notification.getNotificationTime(),
                        PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
        // The list size is stored, not the number scheduled, so the next cancel loop covers
        // skipped positions as well.
        preferences.edit().putInt(KEY_SCHEDULED_COUNT, notifications.size()).apply();
    }
}

/*
 * Turns a reminder type into the time to fire it before an event starts, and into a short label.
 * Both methods switch over the same four EventNotification type constants. Times are in the
 * millisecond scale of the startTime passed in.
 */
package net.zenvevik.arcub.utils;

import android.text.format.DateUtils;

import net.zenvevik.arcub.models.EventNotification;

/**
 * Types 1 to 4 mean reminders 1h, 2h, 3h and 24h before the start.
 */
public class LocalNotificationUtil {

    /**
     * DateUtils gives 3,600,000 ms for one hour and 86,400,000 ms for one day.
     */
    public static final long ONE_HOUR_IN_MILLIS = DateUtils.HOUR_IN_MILLIS;
    public static final long TWO_HOURS_IN_MILLIS = DateUtils.HOUR_IN_MILLIS * 2;
    public static final long THREE_HOURS_IN_MILLIS = DateUtils.HOUR_IN_MILLIS * 3;
    public static final long ONE_DAY_IN_MILLIS = DateUtils.DAY_IN_MILLIS;

    /**
     * Returns -1 for any other type. For example, start 10:00 with type 2 fires at 08:00.
     */
    public static long getNotificationTime(long startTime, int notificationType) {
        // -1 stays as the result when no case matches, so callers must check for it before
        // scheduling.
        long fireDateInMillis = -1;
        switch (notificationType) {
            case EventNotification.NOTIFICATION_TYPE_ONE_HOUR:
                // For example, startTime 36,000,000 with the one-hour type gives 32,400,000.
                fireDateInMillis = startTime - ONE_HOUR_IN_MILLIS;
                break;
            case EventNotification.NOTIFICATION_TYPE_TWO_HOURS:
                fireDateInMillis = startTime - TWO_HOURS_IN_MILLIS;
                break;
            case EventNotification.NOTIFICATION_TYPE_THREE_HOURS:
                fireDateInMillis = startTime - THREE_HOURS_IN_MILLIS;
                break;
            case EventNotification.NOTIFICATION_TYPE_ONE_DAY:
                // A fixed 86,400,000 ms is subtracted, so across a daylight-saving change the
                // local clock time differs from the start by 23 or 25 hours.
                fireDateInMillis = startTime - ONE_DAY_IN_MILLIS;
                break;
        }

        return fireDateInMillis;
    }

    /**
     * Any unknown type reads as "24h", although getNotificationTime gives -1 for it.
     */
    public static String getNotificationText(int notificationType) {
        String reminderOption;
        switch (notificationType) {
            case EventNotification.NOTIFICATION_TYPE_ONE_HOUR:
                reminderOption = "1h";
                break;
            case EventNotification.NOTIFICATION_TYPE_TWO_HOURS:
                reminderOption = "2h";
                break;
            case EventNotification.NOTIFICATION_TYPE_THREE_HOURS:
                reminderOption = "3h";
                break;
            case EventNotification.NOTIFICATION_TYPE_ONE_DAY:
                reminderOption = "24h";
                break;
            default:
                reminderOption = "24h";
                break;
        }

        return reminderOption;
    }
}

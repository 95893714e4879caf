package net.zenvevik.arcub.utils;

import android.text.format.DateUtils;

/**
 * Positions 1 to 4 mean reminders 1h, 2h, 3h and 24h before the start.
 */
public class LocalNotificationUtil {

    public static final long ONE_HOUR_IN_MILLIS = DateUtils.HOUR_IN_MILLIS;
    public static final long TWO_HOURS_IN_MILLIS = DateUtils.HOUR_IN_MILLIS * 2;
    public static final long THREE_HOURS_IN_MILLIS = DateUtils.HOUR_IN_MILLIS * 3;
    public static final long ONE_DAY_IN_MILLIS = DateUtils.DAY_IN_MILLIS;

    /**
     * Returns -1 for any other position. For example, start 10:00 with position 2 fires at 08:00.
     */
    public static long getNotificationTime(long startTime, int notificationPosition) {
        long fireDateInMillis = -1;
        switch (notificationPosition) {
            case 1:
                fireDateInMillis = startTime - ONE_HOUR_IN_MILLIS;
                break;
            case 2:
                fireDateInMillis = startTime - TWO_HOURS_IN_MILLIS;
                break;
            case 3:
                fireDateInMillis = startTime - THREE_HOURS_IN_MILLIS;
                break;
            case 4:
                fireDateInMillis = startTime - ONE_DAY_IN_MILLIS;
                break;
        }

        return fireDateInMillis;
    }

    /**
     * Any unknown position reads as "24h", although getNotificationTime gives -1 for it.
     */
    public static String getNotificationText(int notificationPosition) {
        String reminderOption;
        switch (notificationPosition) {
            case 1:
                reminderOption = "1h";
                break;
            case 2:
                reminderOption = "2h";
                break;
            case 3:
                reminderOption = "3h";
                break;
            case 4:
                reminderOption = "24h";
                break;
            default:
                reminderOption = "24h";
                break;
        }

        return reminderOption;
    }
}

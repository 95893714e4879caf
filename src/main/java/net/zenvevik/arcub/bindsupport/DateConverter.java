/*
 * Formats a date into display strings: a full date, a short time-and-date, the day number, the
 * month abbreviation and the time. A null date gives an empty string rather than throwing.
 */
package net.zenvevik.arcub.bindsupport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateConverter {

    /**
     * Day and month names use the Romanian locale; the numeric day and time formats use the device
     * default locale.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, d MMMM yyyy", new Locale("ro", "RO"));
    /**
     * Gives hour and minute followed by the day and full month name, such as "14:05, 3 " plus the
     * month.
     */
    private static SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("HH:mm, d MMMM", new Locale("ro", "RO"));
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("d", Locale.getDefault());
    private static SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", new Locale("ro", "RO"));
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static String toDateString(Date value) {
        return value != null ? dateFormat.format(value) : "";
    }

    public static String toDayString(Date value) {
        return value != null ? dayFormat.format(value) : "";
    }

    public static String toMonthString(Date value) {
        return value != null ? monthFormat.format(value) : "";
    }

    public static String toHourString(Date value) {
        return value != null ? timeFormat.format(value) : "";
    }

    public static String toShortDateTimeString(Date value) {
        return value != null ? shortDateTimeFormat.format(value) : "";
    }
}

package net.zenvevik.arcub.bindsupport;

import android.text.format.DateUtils;

import java.util.Date;

public class DateUtil {

    public static boolean isSameDate(Date first, Date next) {
        // True when either date is null or they are at most 24 hours apart, so 23:00 and 01:00 on
        // consecutive days count as the same date, and dates on the same calendar day but over 24h
        // apart cannot occur.
        return (first == null) || (next == null) || (Math.abs(next.getTime() - first.getTime()) <= DateUtils.DAY_IN_MILLIS);
    }

}

package net.zenvevik.arcub.bindsupport;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static boolean isSameDate(Date first, Date next) {
        // True when either date is null or both fall on the same calendar day in the default zone,
        // so 23:00 and 01:00 on consecutive days are different dates.
        if ((first == null) || (next == null)) {
            return true;
        }
        Calendar firstDay = Calendar.getInstance();
        firstDay.setTime(first);
        Calendar nextDay = Calendar.getInstance();
        nextDay.setTime(next);
        return firstDay.get(Calendar.YEAR) == nextDay.get(Calendar.YEAR)
                && firstDay.get(Calendar.DAY_OF_YEAR) == nextDay.get(Calendar.DAY_OF_YEAR);
    }

}

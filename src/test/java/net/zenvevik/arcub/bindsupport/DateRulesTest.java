/*
 * Checks DateUtil.isSameDate and the text forms of DateConverter against dates built with Calendar
 * in the default time zone.
 */
package net.zenvevik.arcub.bindsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** The date rules of the event rows: same-date grouping and the Romanian date texts. */
public class DateRulesTest {

    private static final long HOUR = 3600 * 1000L;

    @Test
    public void sameDateMeansTheSameCalendarDayOrUnknown() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds that getInstance takes from the clock, so
        // the date is exactly 00:30.
        calendar.clear();
        calendar.set(2017, Calendar.JUNE, 5, 0, 30);
        Date start = calendar.getTime();
        // A null on either side counts as the same date.
        assertTrue(DateUtil.isSameDate(null, start));
        assertTrue(DateUtil.isSameDate(start, null));
        // 00:30 plus 23 hours is 23:30 on the same day, so the two times share one date.
        assertTrue(DateUtil.isSameDate(start, new Date(start.getTime() + 23 * HOUR)));
        // 23:00 and 01:00 the next day are two hours apart but on two dates.
        assertFalse(DateUtil.isSameDate(new Date(start.getTime() + 22 * HOUR + 30 * 60000L),
                new Date(start.getTime() + 24 * HOUR + 30 * 60000L)));
    }

    @Test
    public void datesReadInRomanianAndNullIsEmpty() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2017, Calendar.JUNE, 5, 18, 30);
        Date date = calendar.getTime();
        // Expected forms: the full date with the weekday, the time before the day and month, the
        // day alone, the abbreviated month with a dot, and the time alone.
        assertEquals("luni, 5 iunie 2017", DateConverter.toDateString(date));
        assertEquals("18:30, 5 iunie", DateConverter.toShortDateTimeString(date));
        assertEquals("5", DateConverter.toDayString(date));
        assertEquals("iun.", DateConverter.toMonthString(date));
        assertEquals("18:30", DateConverter.toHourString(date));
        for (String text : new String[]{DateConverter.toDateString(null), DateConverter.toShortDateTimeString(null),
                DateConverter.toDayString(null), DateConverter.toMonthString(null), DateConverter.toHourString(null)}) {
            // Each converter turns a null date into the empty string.
            assertEquals("", text);
        }
    }
}

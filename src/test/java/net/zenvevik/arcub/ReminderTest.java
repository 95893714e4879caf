/*
 * Checks the reminder choices and the alarms for saved reminders. LocalNotificationUtil maps a
 * choice to a lead time before the event's start and to a short text. The store schedules an alarm
 * only for a reminder time that is still ahead, and that alarm shows a notification with the saved
 * title. Unsaving an event cancels its alarm.
 */
package net.zenvevik.arcub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import net.zenvevik.arcub.data.ParseEventStore;
import net.zenvevik.arcub.data.Storage;
import net.zenvevik.arcub.models.EventNotification;
import net.zenvevik.arcub.notifications.LocalNotificationManager;
import net.zenvevik.arcub.utils.LocalNotificationUtil;

/** Reminder choices, and a saved reminder's alarm that shows the event's notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600 * 1000L;

    @Test
    public void choicesGiveLeadTimeAndText() {
        long start = System.currentTimeMillis() + 24 * HOUR;
        // Both arrays are indexed by the choice value itself, so choice 2 expects start minus 2
        // hours and the text "2h".
        String[] texts = {null, "1h", "2h", "3h", "24h"};
        long[] leads = {0, HOUR, 2 * HOUR, 3 * HOUR, 24 * HOUR};
        for (int choice = EventNotification.NOTIFICATION_TYPE_ONE_HOUR; choice <= EventNotification.NOTIFICATION_TYPE_ONE_DAY; choice++) {
            assertEquals(start - leads[choice], LocalNotificationUtil.getNotificationTime(start, choice));
            assertEquals(texts[choice], LocalNotificationUtil.getNotificationText(choice));
        }
        // "Never" has no time, so it gets no alarm (see below).
        assertEquals(-1, LocalNotificationUtil.getNotificationTime(start, EventNotification.NOTIFICATION_TYPE_NEVER));
    }

    @Test
    public void savedReminderFiresNotificationAndUnsaveCancelsIt() {
        Context app = RuntimeEnvironment.getApplication();
        // No load is needed: saving and scheduling work without loaded events.
        ParseEventStore store = new ParseEventStore(app, new Storage(app), new LocalNotificationManager(app));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        long now = System.currentTimeMillis();

        // As the save dialog: the reminder time comes from the event's start and the choice.
        long soonStart = now + HOUR / 2;
        // The event starts in 30 minutes, so its one-hour reminder falls 30 minutes in the past
        // and gets no alarm.
        store.saveEvent("soon", LocalNotificationUtil.getNotificationTime(soonStart, EventNotification.NOTIFICATION_TYPE_ONE_HOUR),
                EventNotification.NOTIFICATION_TYPE_ONE_HOUR, "Curand");
        // "Never" yields -1, so there is no alarm for it either.
        store.saveEvent("never", LocalNotificationUtil.getNotificationTime(now + 24 * HOUR, EventNotification.NOTIFICATION_TYPE_NEVER),
                EventNotification.NOTIFICATION_TYPE_NEVER, "Niciodata");
        // Two hours before a start 24 hours away, so about 22 hours ahead.
        long time = LocalNotificationUtil.getNotificationTime(now + 24 * HOUR, EventNotification.NOTIFICATION_TYPE_TWO_HOURS);
        store.saveEvent("play", time, EventNotification.NOTIFICATION_TYPE_TWO_HOURS, "Piesa");

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Only the play's reminder was scheduled.
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        // A wall-clock alarm that wakes the device, set for the exact reminder time.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(time, alarm.getTriggerAtMs());

        alarms.fireAlarm(alarm);
        // Fires the alarm, then runs the main looper so the receiver can post the notification.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Piesa", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The text is the starts-in string filled with the choice's "2h".
        assertEquals(app.getString(R.string.notification_starts_in, "2h"),
                shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        store.unSaveEvent("soon");
        // Removing the unscheduled "soon" leaves the play's alarm in place.
        assertEquals(time, alarms.getScheduledAlarms().get(0).getTriggerAtMs());
        store.unSaveEvent("play");
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}

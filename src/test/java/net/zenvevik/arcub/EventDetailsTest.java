/*
 * Robolectric tests of the event details screen, opened through Screens.open on events from the
 * seed or created in the test. The first test checks the photo grid layout, the category colour of
 * the toolbar and the share intent. The second creates an event starting soon and steps through
 * the reminder dialog: the choices still in the future, then save, modify and cancel. Each step is
 * checked against the EventStore's stored notification and the texts of the button row.
 */
package net.zenvevik.arcub;

import static net.zenvevik.arcub.Screens.click;
import static net.zenvevik.arcub.Screens.rows;
import static net.zenvevik.arcub.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import net.zenvevik.arcub.data.EventStore;
import net.zenvevik.arcub.models.EventNotification;
import net.zenvevik.arcub.ui.main.MainActivity;
import net.zenvevik.arcub.utils.CategoryUtil;

/** The event details screen and saving an event with a reminder. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsTest {

    /**
     * One hour in milliseconds, the lead time of the one-hour reminder.
     */
    private static final long HOUR = 3600 * 1000L;

    @Test
    public void concertDetailsShowTitlePhotosCategoryColourAndShareLink() throws Exception {
        Seed seed = Seed.seed();
        MainActivity main = Screens.launch();
        View details = Screens.open(main, "PATH_EVENT_DETAILS", seed.concert).getView();
        List<View> rows = rows((RecyclerView) details);
        assertTrue(texts(rows.get(0)).contains("Concert"));
        // The last row is the footer; the title row sits four rows above it, with the three
        // picture cells between them.
        int footer = rows.size() - 1;
        assertEquals(List.of(main.getString(R.string.btn_all_photos)), texts(rows.get(footer)));
        assertEquals(List.of("Fotografii"), texts(rows.get(footer - 4)));
        // All three cells share the top of the first cell, so they form one grid row.
        for (int i = footer - 3; i < footer; i++) {
            assertEquals(rows.get(footer - 3).getTop(), rows.get(i).getTop());
        }
        // Cells run left to right, and the footer sits below the grid row.
        assertTrue(rows.get(footer - 1).getLeft() > rows.get(footer - 2).getLeft());
        assertTrue(rows.get(footer).getTop() > rows.get(footer - 1).getTop());

        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        // The toolbar takes the colour of the concert's category.
        assertEquals(ContextCompat.getColor(main, R.color.film), ((ColorDrawable) toolbar.getBackground()).getColor());
        assertTrue(MenuItemCompat.getActionProvider(toolbar.getMenu().findItem(R.id.menu_item_share))
                instanceof ShareActionProvider);
        // The provider hands its intent to the chooser model of its history file.
        Class<?> model = Class.forName("android.support.v7.widget.ActivityChooserModel");
        Method get = model.getMethod("get", Context.class, String.class);
        Method getIntent = model.getMethod("getIntent");
        get.setAccessible(true);
        getIntent.setAccessible(true);
        Intent share = (Intent) getIntent.invoke(get.invoke(null, main, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://example.org/concert", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reminderDialogHidesPastChoicesThenSaveModifyAndCancelKeepTheStoredEntry() throws Exception {
        Seed seed = Seed.seed();
        long now = System.currentTimeMillis();
        // Event dates are read as wall-clock UTC in the local zone (EventItem): shift by the offset.
        String soon = Backend.create("Event", new JSONObject().put("title", "Curand")
                .put("category", Backend.pointer("EventCategory", CategoryUtil.ID_FILM))
                .put("dateStart", Backend.date(now + 90 * 60000L + TimeZone.getDefault().getOffset(now))));
        MainActivity main = Screens.launch();
        EventStore store = Screens.store();
        String save = main.getString(R.string.btn_save_event);
        String modify = main.getString(R.string.btn_modify_reminder);
        String cancel = main.getString(R.string.btn_cancel_reminder);

        RecyclerView concert = (RecyclerView) Screens.open(main, "PATH_EVENT_DETAILS", seed.concert).getView();
        // The concert is far enough ahead for all five choices, with one hour checked by default.
        click(rows(concert).get(1), save);
        RadioGroup choices = choices();
        assertEquals(strings(main, R.string.notifications_one_hour, R.string.notifications_two_hours,
                R.string.notifications_three_hours, R.string.notifications_one_day, R.string.notifications_never),
                texts(choices));
        assertEquals(R.id.radio_one_hour, choices.getCheckedRadioButtonId());
        // Dismissed without saving, so no notification is stored for the concert.
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView details = (RecyclerView) Screens.open(main, "PATH_EVENT_DETAILS", soon).getView();
        assertEquals(List.of(save), texts(rows(details).get(1)));
        click(rows(details).get(1), save);
        choices = choices();
        assertEquals(strings(main, R.string.notifications_one_hour, R.string.notifications_never), texts(choices));
        // When the default would be past, the dialog preselects never.
        assertEquals(R.id.radio_never, choices.getCheckedRadioButtonId());
        choices.check(R.id.radio_one_hour);
        saveDialog();
        EventNotification saved = store.getEventNotification(soon);
        assertEquals(EventNotification.NOTIFICATION_TYPE_ONE_HOUR, saved.getNotificationType());
        // The reminder time is the start time minus one hour.
        assertEquals(store.getEvent(soon).getDateStart().getTime() - HOUR, saved.getNotificationTime());
        assertEquals(List.of(modify, cancel), texts(rows(details).get(1)));

        click(rows(details).get(1), modify);
        // Reopening through modify restores the stored choice; choices() is read again because
        // this is a new dialog.
        assertEquals(R.id.radio_one_hour, choices().getCheckedRadioButtonId());
        choices().check(R.id.radio_never);
        saveDialog();
        // Modify replaces the stored entry rather than adding a second one.
        assertEquals(1, store.getNotifications().size());
        assertEquals(EventNotification.NOTIFICATION_TYPE_NEVER, store.getEventNotification(soon).getNotificationType());

        // Cancel removes the entry straight away, with no dialog.
        click(rows(details).get(1), cancel);
        assertNull(store.getEventNotification(soon));
        assertEquals(List.of(save), texts(rows(details).get(1)));
    }

    private static List<String> strings(Context context, int... ids) {
        return Arrays.stream(ids).mapToObj(context::getString).collect(Collectors.toList());
    }

    private static RadioGroup choices() {
        // Always reads the newest dialog, so each call sees the dialog opened last.
        return ShadowDialog.getLatestDialog().findViewById(R.id.radio_group_notifications);
    }

    private static void saveDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The main looper is idled after the click so the store update and row rebinding finish
        // before the dialog is checked as closed.
        dialog.findViewById(R.id.btn_save).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
    }
}

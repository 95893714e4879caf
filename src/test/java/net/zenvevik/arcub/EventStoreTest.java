/*
 * Tests the event store built on the local Parse server and the launcher's retry prompt. Each test
 * reseeds the backend through Seed.seed() and builds a fresh store on the Robolectric application.
 * The load helper turns the store's callback-based load into a blocking call by polling until the
 * callback has run. The tests cover which loaded events are kept and how they are sorted, category
 * counts and map points, failed reloads, the JSON that saved entries are written as, and how the
 * category filter and the saved list follow a reload. The server-down test shortens the SDK retry
 * delay by reflection and restores both the delay and the server in a finally block, so later
 * tests find a running server.
 */
package net.zenvevik.arcub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import net.zenvevik.arcub.data.ParseEventStore;
import net.zenvevik.arcub.data.Storage;
import net.zenvevik.arcub.models.EventCategoriesCount;
import net.zenvevik.arcub.models.EventItem;
import net.zenvevik.arcub.models.EventNotification;
import net.zenvevik.arcub.models.MapItem;
import net.zenvevik.arcub.notifications.LocalNotificationManager;
import net.zenvevik.arcub.ui.init.InitActivity;
import net.zenvevik.arcub.ui.main.MainActivity;
import net.zenvevik.arcub.utils.CategoryUtil;

/** The event store against the local Parse server, as App builds it, and the launcher's retry. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {

    /** The SDK retries a failed request 4 times from about 1 s doubling; shortened while the server is down. */
    private static void setRetryDelay(long millis) throws Exception {
        // getMethod finds only public methods, and setAccessible lets the reflective call go
        // through even when the declaring class is not visible from this package.
        Method setter = Class.forName("com.parse.ParseRequest").getMethod("setDefaultInitialRetryDelay", long.class);
        setter.setAccessible(true);
        // The receiver is null because the setter is static; the new delay applies to every later
        // request in the process.
        setter.invoke(null, millis);
    }

    /**
     * All three fields are rebuilt in setUp before each test; the seed holds the ids (play,
     * concert, past) of the fixture events that the assertions compare against.
     */
    private App app;
    private Seed seed;
    private ParseEventStore store;

    @Before
    public void setUp() throws Exception {
        seed = Seed.seed();
        app = (App) RuntimeEnvironment.getApplication();
        // A new Storage and notification manager wrap the same application, so saved entries
        // written here can be read by a second store built the same way.
        store = new ParseEventStore(app, new Storage(app), new LocalNotificationManager(app));
    }

    /**
     * Blocks until the store reports a result and returns the flag it passed, true when the load
     * succeeded.
     */
    private boolean load() {
        // A one-slot Boolean array, because the lambda can only capture effectively final locals;
        // null marks that the callback has not run yet.
        Boolean[] result = new Boolean[1];
        store.load(loaded -> result[0] = loaded);
        Backend.waitUntil(() -> result[0] != null);
        return result[0];
    }

    /**
     * Keeps the list order, so comparing the result with List.of also checks how the store sorted
     * or filtered the events.
     */
    private static List<String> ids(List<EventItem> events) {
        List<String> ids = new ArrayList<>();
        for (EventItem event : events) {
            ids.add(event.getId());
        }
        return ids;
    }

    @Test
    public void loadKeepsUpcomingEventsByStartWithCategoryCountsAndMapPoints() throws Exception {
        // Every date below is relative to this single instant, so the test does not depend on the
        // seeded dates or the wall clock.
        long now = System.currentTimeMillis();
        // Started a day ago and ends tomorrow; it is still kept, and it sorts first because its
        // start is the earliest.
        String ongoing = Backend.create("Event", new JSONObject().put("title", "In curs")
                .put("category", Backend.pointer("EventCategory", CategoryUtil.ID_FILM))
                .put("dateStart", Backend.date(now - Seed.DAY)).put("dateEnd", Backend.date(now + Seed.DAY)));
        // It has a start date but no category, so the store drops it.
        Backend.create("Event", new JSONObject().put("title", "Fara categorie")
                .put("dateStart", Backend.date(now + Seed.DAY / 2)));
        // Without a start date, under an id that a HashMap yields first.
        String undated = Backend.create("Event", new JSONObject().put("objectId", "undated").put("title", "Expo")
                .put("category", Backend.pointer("EventCategory", CategoryUtil.ID_FILM))
                .put("dateEnd", Backend.date(now + 5 * Seed.DAY)));

        assertTrue(load());
        assertTrue(store.isLoaded());
        // The past film and the event without a category are left out; the rest sorted by start,
        // the one without a start last.
        assertEquals(List.of(ongoing, seed.play, seed.concert, undated), ids(store.getCurrentEvents()));
        // assertNull on put fails if the store reports any category id twice.
        Map<String, Integer> counts = new HashMap<>();
        for (EventCategoriesCount category : store.getCategories()) {
            assertNull(counts.put(category.getId(), category.getCount()));
        }
        // Film counts 3 (the ongoing event, the seeded concert and the undated expo), theatre
        // counts 1 (the play); the past film and the uncategorised event are not counted.
        assertEquals(Map.of(CategoryUtil.ID_FILM, 3, CategoryUtil.ID_TEATRU, 1), counts);

        // The seeded play carries two map points; the loop below checks their order, 1-based
        // index, title and position.
        List<MapItem> points = store.getEvent(seed.play).getExtendedMapItem().getMapItemList();
        assertEquals(2, points.size());
        for (int i = 1; i <= 2; i++) {
            MapItem point = points.get(i - 1);
            assertEquals(i, point.getIndex());
            assertEquals("Punct " + i, point.getTitle());
            // For i = 1 this expects 45.61 / 25.51 and for i = 2 it expects 45.62 / 25.52; the
            // 1e-9 tolerance absorbs floating-point error.
            assertEquals(45.6 + i / 100.0, point.getGpsPosition().latitude, 1e-9);
            assertEquals(25.5 + i / 100.0, point.getGpsPosition().longitude, 1e-9);
        }
    }

    @Test
    public void serverDownKeepsLoadedEventsAndLauncherOffersRetry() throws Exception {
        // A first successful load fills the store, so the failed load below can be checked to see
        // that it keeps those events.
        assertTrue(load());
        Backend.stopServer();
        // With a 10 ms start, the failing load gives up after about 10+20+40+80 ms instead of
        // seconds.
        setRetryDelay(10);
        try {
            // The failed load reports false and clears isLoaded, but the earlier list stays: play,
            // then concert.
            assertFalse(load());
            assertFalse(store.isLoaded());
            assertEquals(List.of(seed.play, seed.concert), ids(store.getCurrentEvents()));

            // The launcher runs its own load, which fails, so it shows the error dialog
            // asynchronously; the test waits for it.
            InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
            Backend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(app.getString(R.string.error_loading_events), shadowOf(prompt).getMessage().toString());
            // While the load is failing, the launcher must not start the main screen.
            assertNull(shadowOf(init).peekNextStartedActivity());

            // The server comes back before Retry is pressed, so the repeated load succeeds; the
            // launcher then starts MainActivity and finishes itself.
            Backend.startServer();
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Backend.waitUntil(() -> shadowOf(init).peekNextStartedActivity() != null);
            Intent next = shadowOf(init).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(init.isFinishing());
        } finally {
            // Runs even when an assertion fails, so later tests get the default delay and a live
            // server.
            setRetryDelay(1000);
            Backend.startServer();
        }
    }

    @Test
    public void savedEntriesAreStoredAsUpperCamelJsonAndUnsaveRemovesOne() throws Exception {
        long time = System.currentTimeMillis() + Seed.DAY;
        // The play is saved twice; the stored array has three entries, so a second save of the
        // same event is appended and does not replace the first.
        store.saveEvent(seed.play, time, EventNotification.NOTIFICATION_TYPE_ONE_HOUR, "Piesa");
        store.saveEvent(seed.concert, time, EventNotification.NOTIFICATION_TYPE_NEVER, null);
        store.saveEvent(seed.play, time, EventNotification.NOTIFICATION_TYPE_TWO_HOURS, "Piesa");

        JSONArray stored = new JSONArray(new Storage(app).get(ParseEventStore.KEY_SAVED_EVENTS, null));
        assertEquals(3, stored.length());
        JSONObject first = stored.getJSONObject(0);
        assertEquals(seed.play, first.getString("EventItemId"));
        assertEquals(time, first.getLong("NotificationTime"));
        // The one-hour choice is stored as its number, 1, under an upper-camel key.
        assertEquals(1, first.getInt("NotificationType"));
        assertEquals("Piesa", first.getString("Title"));
        // The concert's null title is written as JSON null rather than being left out.
        assertTrue(stored.getJSONObject(1).isNull("Title"));

        // Only the play's first entry (one hour) is removed; its later two-hour entry stays, as
        // the fresh store below shows.
        store.unSaveEvent(seed.play);
        // A store built afresh (as after a restart) reads what is left: the concert, then the second play.
        ParseEventStore restarted = new ParseEventStore(app, new Storage(app), new LocalNotificationManager(app));
        List<EventNotification> left = restarted.getNotifications();
        assertEquals(2, left.size());
        assertEquals(seed.concert, left.get(0).getEventItemId());
        assertEquals(seed.play, left.get(1).getEventItemId());
        // Looked up by event id, the remaining play entry is the two-hour one.
        assertEquals(EventNotification.NOTIFICATION_TYPE_TWO_HOURS, restarted.getEventNotification(seed.play).getNotificationType());
        // The past event was never saved, so there is no notification for it.
        assertNull(restarted.getEventNotification(seed.past));
    }

    @Test
    public void filterByCategoryAndSavedEventsFollowLoadedEvents() throws Exception {
        long time = System.currentTimeMillis() + Seed.DAY;
        // Saved before any load, while the store has no events to match the entry against.
        store.saveEvent(seed.concert, time, EventNotification.NOTIFICATION_TYPE_ONE_DAY, "Concert");
        // Asked for before the first load, the saved events are found again after it.
        assertTrue(store.getSavedEvents().isEmpty());
        assertTrue(load());
        assertEquals(List.of(seed.concert), ids(store.getSavedEvents()));
        // A one-slot counter the listener can increment from its lambda.
        int[] changes = new int[1];
        store.addListener(() -> changes[0]++);

        // Only the concert is a film among the seeded upcoming events.
        store.setFilterCategoryId(CategoryUtil.ID_FILM);
        assertEquals(CategoryUtil.ID_FILM, store.getFilterCategoryId());
        assertEquals(List.of(seed.concert), ids(store.getCurrentEvents()));
        store.setFilterCategoryId(null);
        assertEquals(List.of(seed.play, seed.concert), ids(store.getCurrentEvents()));
        // Both filter changes notified the listener, once each.
        assertEquals(2, changes[0]);

        // The past event is saved but does not appear in the saved list below, since the list is
        // drawn from the loaded upcoming events.
        store.saveEvent(seed.past, time, EventNotification.NOTIFICATION_TYPE_ONE_DAY, "Trecut");
        store.saveEvent(seed.play, time, EventNotification.NOTIFICATION_TYPE_ONE_DAY, "Piesa");
        // Saved events come back in save order (concert, then play), not in start order, where the
        // play comes first.
        assertEquals(List.of(seed.concert, seed.play), ids(store.getSavedEvents()));
        store.unSaveEvent(seed.concert);
        assertEquals(List.of(seed.play), ids(store.getSavedEvents()));

        // A filter kept across a reload applies to the reloaded events.
        store.setFilterCategoryId(CategoryUtil.ID_FILM);
        // Starts in three days, so it sorts after the concert under the film filter.
        String film = Backend.create("Event", new JSONObject().put("title", "Film nou")
                .put("category", Backend.pointer("EventCategory", CategoryUtil.ID_FILM))
                .put("dateStart", Backend.date(System.currentTimeMillis() + 3 * Seed.DAY)));
        assertTrue(load());
        assertEquals(List.of(seed.concert, film), ids(store.getCurrentEvents()));
    }
}

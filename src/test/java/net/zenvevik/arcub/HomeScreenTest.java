/*
 * Launches the app on seeded data through Screens and checks the two home tabs. The upcoming tab
 * lists events under a notifications prompt row, and the saved tab shows an empty message until an
 * event is saved from its details screen. Rows are taken from the RecyclerView adapter and read
 * through their visible texts.
 */
package net.zenvevik.arcub;

import static net.zenvevik.arcub.Screens.click;
import static net.zenvevik.arcub.Screens.rows;
import static net.zenvevik.arcub.Screens.screen;
import static net.zenvevik.arcub.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import net.zenvevik.arcub.ui.event.EventDetailsFragment;
import net.zenvevik.arcub.ui.event.EventsSavedFragment;
import net.zenvevik.arcub.ui.home.HomeFragment;
import net.zenvevik.arcub.ui.main.MainActivity;
import net.zenvevik.arcub.ui.settings.SettingsFragment;
import net.zenvevik.databind.autobind.AutoBindRecyclerView;

/** The two home tabs: upcoming events and saved events. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void eventListShowsUpcomingEventsUnderThePromptUntilItIsTapped() throws Exception {
        Seed seed = Seed.seed();
        MainActivity main = Screens.launch();
        // The prompt row shows exactly this label and no other text.
        String prompt = main.getString(R.string.label_notifications);
        List<View> rows = rows((RecyclerView) main.findViewById(R.id.recycler));
        // Three rows: the prompt, then the play and the concert; the past event is not listed.
        assertEquals(3, rows.size());
        assertEquals(List.of(prompt), texts(rows.get(0)));
        assertTrue(texts(rows.get(1)).contains("Piesa"));
        assertTrue(texts(rows.get(2)).contains("Concert"));

        // Tapping the prompt opens settings; after Back the prompt is gone and only the two events
        // remain.
        rows.get(0).performClick();
        assertTrue(screen(main) instanceof SettingsFragment);
        main.onBackPressed();
        assertTrue(screen(main) instanceof HomeFragment);
        rows = rows((RecyclerView) main.findViewById(R.id.recycler));
        assertEquals(2, rows.size());
        assertTrue(texts(rows.get(0)).contains("Piesa"));
        // A newly built main screen also lists just two rows, so dismissing the prompt lasts
        // beyond the activity that showed it.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, rows((RecyclerView) again.findViewById(R.id.recycler)).size());

        // With the prompt gone, row 1 is the concert, and tapping it opens that event's details.
        rows.get(1).performClick();
        EventDetailsFragment details = (EventDetailsFragment) screen(main);
        assertEquals(seed.concert, details.getViewModel().getEventItem().getId());
    }

    @Test
    public void savedTabShowsTheEmptyMessageThenTheSavedEvent() throws Exception {
        Seed seed = Seed.seed();
        MainActivity main = Screens.launch();
        String empty = main.getString(R.string.saved_events_empty);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(texts(savedTab(main)).contains(empty));

        Fragment details = Screens.open(main, "PATH_EVENT_DETAILS", seed.concert);
        // Row 1 of the details list holds the save button; tapping it opens a dialog whose save
        // button confirms.
        click(rows((RecyclerView) details.getView()).get(1), main.getString(R.string.btn_save_event));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        main.onBackPressed();
        View saved = savedTab(main);
        assertFalse(texts(saved).contains(empty));
        // The saved list is the first visible AutoBindRecyclerView inside the tab.
        List<View> rows = rows((RecyclerView) Screens.find(saved, v -> v instanceof AutoBindRecyclerView));
        assertEquals(1, rows.size());
        assertTrue(texts(rows.get(0)).contains("Concert"));

        rows.get(0).performClick();
        assertEquals(seed.concert, ((EventDetailsFragment) screen(main)).getViewModel().getEventItem().getId());
    }

    /**
     * Searches the child fragments of the current home screen and throws instead of returning
     * null, so a missing tab fails with a clear message.
     */
    private static View savedTab(MainActivity main) {
        for (Fragment tab : screen(main).getChildFragmentManager().getFragments()) {
            if (tab instanceof EventsSavedFragment) {
                return tab.getView();
            }
        }
        throw new AssertionError("no saved tab");
    }
}

/*
 * Opens the event details screen and checks that the app's analytics tracker holds that screen's
 * name.
 */
package net.zenvevik.arcub;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.zenvevik.arcub.ui.main.MainActivity;

/** Each screen reports its name to the app's analytics tracker. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTrackingTest {

    @Test
    public void openedScreenNameIsOnTheTracker() throws Exception {
        Seed seed = Seed.seed();
        MainActivity activity = Screens.launch();
        Screens.open(activity, "PATH_EVENT_DETAILS", seed.concert);
        // "&cd" is the tracker field that holds the screen name.
        assertEquals("Event Details", App.getTracker(activity).get("&cd"));
    }
}

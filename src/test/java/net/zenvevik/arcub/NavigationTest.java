/*
 * Checks that each navigation path opens its own screen type and passes the event id. Screens.open
 * builds a navigation spec for the path, adds the event id when one is given, and returns the
 * fragment shown in the container. The screens stack, and each Back pops one, in reverse order,
 * down to home.
 */
package net.zenvevik.arcub;

import static net.zenvevik.arcub.Screens.open;
import static net.zenvevik.arcub.Screens.screen;
import static net.zenvevik.arcub.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.zenvevik.arcub.ui.about.AboutFragment;
import net.zenvevik.arcub.ui.event.EventDetailsFragment;
import net.zenvevik.arcub.ui.gallery.PictureListFragment;
import net.zenvevik.arcub.ui.home.HomeFragment;
import net.zenvevik.arcub.ui.main.MainActivity;
import net.zenvevik.arcub.ui.map.MapFragment;

/**
 * The main screen turns each navigation path into its screen, with the path's params (start the
 * app); Back returns through them.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void eachPathOpensItsScreenWithItsArgumentsAndBackReturns() throws Exception {
        Seed seed = Seed.seed();
        MainActivity main = Screens.launch();
        // The details screen's view model holds the event named by the path's id.
        EventDetailsFragment details = (EventDetailsFragment) open(main, "PATH_EVENT_DETAILS", seed.play);
        assertEquals(seed.play, details.getViewModel().getEventItem().getId());

        // A null id adds no parameter; the about screen needs none.
        Fragment about = open(main, "PATH_ABOUT", null);
        assertTrue(about instanceof AboutFragment);
        // The first line of the about.txt asset must appear somewhere in the about screen's joined
        // texts.
        try (BufferedReader asset = new BufferedReader(new InputStreamReader(
                main.getAssets().open("about.txt"), StandardCharsets.UTF_8))) {
            assertTrue(String.join("", texts(about.getView())).contains(asset.readLine()));
        }

        PictureListFragment photos = (PictureListFragment) open(main, "PATH_EVENT_GALLERY_LISTING", seed.concert);
        assertEquals(seed.concert, photos.getViewModel().getEventItem().getId());

        MapFragment map = (MapFragment) open(main, "PATH_MAP", seed.concert);
        assertEquals(seed.concert, map.getViewModel().getEventItem().getId());
        // The map screen sets the event's title in the action bar.
        assertEquals("Concert", main.getSupportActionBar().getTitle());

        // Back pops in reverse: photos, about, details, then home.
        main.onBackPressed();
        assertSame(photos, screen(main));
        main.onBackPressed();
        assertSame(about, screen(main));
        main.onBackPressed();
        assertSame(details, screen(main));
        main.onBackPressed();
        assertTrue(screen(main) instanceof HomeFragment);
    }
}

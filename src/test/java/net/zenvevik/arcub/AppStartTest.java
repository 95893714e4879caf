/*
 * Checks the launch path: InitActivity loads the events, starts MainActivity and finishes, and
 * MainActivity, built from the intent that InitActivity recorded, shows its event list.
 */
package net.zenvevik.arcub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.zenvevik.arcub.ui.init.InitActivity;
import net.zenvevik.arcub.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLoadsEventsThenOpensMainScreen() throws Exception {
        Seed.seed();
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        // Runs the main looper until the shadow records a started activity, so the wait ends when
        // loading is done and not after a fixed time.
        Backend.waitUntil(() -> shadowOf(init).peekNextStartedActivity() != null);
        Intent next = shadowOf(init).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(init.isFinishing());
        // Built from the captured intent, so it gets whatever extras InitActivity passed on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Backend.waitUntil(() -> main.findViewById(R.id.recycler) != null);
    }
}

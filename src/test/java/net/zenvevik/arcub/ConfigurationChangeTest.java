/*
 * Checks through InitActivity that a view model survives a recreate as the same attached object,
 * and that it is destroyed once, and only when the activity finishes. Destruction is counted from
 * the library's log, which the test switches on and off around the checks.
 */
package net.zenvevik.arcub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import net.zenvevik.app.AppBaseLogger;
import net.zenvevik.arcub.ui.init.InitActivity;
import net.zenvevik.arcub.ui.init.InitViewModel;

/** A screen's view model outlives a configuration change and is destroyed when the screen finishes. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationChangeTest {

    @Test
    public void viewModelKeptAcrossRecreateAndDestroyedOnFinish() throws Exception {
        Seed.seed();
        // The view model's lifecycle is reported through the library's log.
        AppBaseLogger.setEnabled(true);
        try {
            ActivityController<InitActivity> controller = Robolectric.buildActivity(InitActivity.class).setup();
            InitActivity first = controller.get();
            InitViewModel viewModel = first.getViewModel();

            controller.recreate();
            assertNotSame(first, controller.get());
            // The recreated activity is a new object but gets the same view model back.
            assertSame(viewModel, controller.get().getViewModel());
            assertTrue(viewModel.isAttached());
            assertEquals(0, destroyed());

            // Waiting until the next activity is requested means the load is done and InitActivity
            // is finishing, so the destroy that follows is a real finish and not a configuration
            // change.
            Backend.waitUntil(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
            controller.pause().stop().destroy();
            assertFalse(viewModel.isAttached());
            assertEquals(1, destroyed());
        } finally {
            AppBaseLogger.setEnabled(false);
        }
    }

    private static long destroyed() {
        // Counts exact log messages under the tag, so a change to the message text makes the count
        // zero.
        return ShadowLog.getLogsForTag("AppBase").stream()
                .filter(log -> log.msg.equals("ViewModel InitViewModel Destroy")).count();
    }
}

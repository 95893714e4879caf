package net.zenvevik.arcub;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.arcub.ui.init.InitActivity;
import net.zenvevik.arcub.ui.main.MainActivity;

/**
 * Drives the app to a screen: the launcher loads the events, then the main screen it opens
 * navigates to a path as the app's own screens do.
 */
final class ScreenDriver {

    private ScreenDriver() {
    }

    /** The main screen, opened by the launcher once the event store is loaded. */
    static ActivityController<MainActivity> openMain() {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        Backend.waitUntil(() -> shadowOf(init).peekNextStartedActivity() != null);
        Intent next = shadowOf(init).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        Backend.waitUntil(() -> current(main.get()) != null);
        return main;
    }

    /** Navigates to the path for the event and waits until its screen is on top. */
    static <F extends Fragment> F open(MainActivity activity, String path, String eventId, Class<F> screen) {
        activity.getNavigationService().navigateTo(NavSpec.create(path).putString("KEY_EVENT_ID", eventId));
        Backend.waitUntil(() -> screen.isInstance(current(activity)) && current(activity).getView() != null);
        return screen.cast(current(activity));
    }

    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}

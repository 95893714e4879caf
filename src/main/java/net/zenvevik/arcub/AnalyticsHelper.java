package net.zenvevik.arcub;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Reports screen views to Google Analytics; nothing is sent while no tracker is available.
 */
public class AnalyticsHelper {

    /**
     * The screen name is set on the tracker, so it also applies to hits sent from that tracker
     * afterwards.
     */
    public static void trackScreenName(Activity activity, String name) {
        Tracker tracker = App.getTracker(activity);
        if (tracker != null) {
            tracker.setScreenName(name);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
}

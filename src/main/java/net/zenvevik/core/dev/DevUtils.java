/*
 * Reads the app's generated BuildConfig.DEBUG flag by reflection and caches the answer in a static
 * field. Only in debug builds does turnScreenOn wake the device, show the activity over the lock
 * screen and, if asked, keep the screen on.
 */
package net.zenvevik.core.dev;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public final class DevUtils {

    /**
     * Stays null until the first isDebugBuild call. After that the cached answer is reused for
     * every context.
     */
    private static Boolean debugBuild = null;

    public static boolean isDebugBuild(final Context context) {
        if (debugBuild != null) {
            return debugBuild;
        } else {
            try {
                // Looks up <package>.BuildConfig. Any failure, such as a missing class or field,
                // caches false.
                Class<?> c = Class.forName(context.getPackageName() + ".BuildConfig");
                Field debug = c.getDeclaredField("DEBUG");
                debug.setAccessible(true);
                debugBuild = debug.get(null).equals(true);
            } catch (Exception e) {
                debugBuild = false;
            }

            return debugBuild;
        }
    }

    public static void turnScreenOn(Activity activity) {
        turnScreenOn(activity, false);
    }

    public static void turnScreenOn(Activity activity, boolean keepOn) {
        if (isDebugBuild(activity)) {
            Window win = activity.getWindow();
            win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            if (keepOn) {
                win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }
}

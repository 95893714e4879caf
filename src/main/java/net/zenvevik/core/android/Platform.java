package net.zenvevik.core.android;

import android.os.Build;

public final class Platform {

    public static boolean isHoneycombOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isIcsOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean isJellyBeanOrNewer() {
        // Raw API levels are used here; 16 and 21 are the levels these names stand for.
        return Build.VERSION.SDK_INT >= 16;
    }

    public static boolean isLollipopOrNewer() {
        return Build.VERSION.SDK_INT >= 21;
    }
}

/*
 * Each method compares Build.VERSION.SDK_INT with one release code and returns true on that
 * release and any later one, so calls to newer APIs can be guarded.
 */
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
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isLollipopOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}

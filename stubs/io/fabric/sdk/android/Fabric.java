package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the Fabric SDK class Fabric: the Fabric SDK is not served here; starting it with
 * its kits reports nothing anywhere.
 */
public class Fabric {

    private Fabric() {
    }

    /**
     * Starts no kits, unlike Fabric.
     */
    public static void with(Context context, Kit... kits) {
    }
}

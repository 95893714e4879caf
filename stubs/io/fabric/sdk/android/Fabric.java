package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the Fabric SDK class Fabric: the Fabric SDK is not served here; keeps the kits it
 * is started with and reports nothing anywhere.
 */
public class Fabric {

    private static Fabric singleton;

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    /**
     * Starts once; later calls return the first instance.
     */
    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits);
        }
        return singleton;
    }
}

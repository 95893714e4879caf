package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics SDK class Crashlytics: the SDK is not served here; a kit that
 * {@link io.fabric.sdk.android.Fabric#with} accepts and that reports no crashes.
 */
public class Crashlytics extends Kit {
}

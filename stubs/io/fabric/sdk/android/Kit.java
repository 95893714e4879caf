package io.fabric.sdk.android;

/**
 * Stand-in for the Fabric SDK class Kit: the Fabric SDK is not served here; the base type of what
 * {@link Fabric#with} accepts.
 */
public abstract class Kit {
}

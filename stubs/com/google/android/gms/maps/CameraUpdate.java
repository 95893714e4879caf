package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps SDK class CameraUpdate: the Maps SDK is not served for this
 * support library; a map that draws nothing has no camera to move, so an update carries nothing.
 */
public final class CameraUpdate {

    CameraUpdate() {
    }
}

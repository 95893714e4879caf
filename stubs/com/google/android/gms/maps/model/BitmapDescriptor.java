package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK class BitmapDescriptor: the Maps SDK is not served for this
 * support library; a marker image that a map drawing nothing never shows.
 */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}

package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK class LatLng: the Maps SDK is not served for this support
 * library; a point given in degrees.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Stored unclamped, unlike Maps.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

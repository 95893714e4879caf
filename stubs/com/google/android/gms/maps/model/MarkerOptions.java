package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK class MarkerOptions: the Maps SDK is not served for this
 * support library; the position and title of a marker still to be added (its icon is never drawn).
 */
public final class MarkerOptions {

    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Icon dropped, unlike Maps.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}

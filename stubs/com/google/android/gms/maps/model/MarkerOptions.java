package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK class MarkerOptions: the Maps SDK is not served for this
 * support library; the position, title and icon of a marker still to be added.
 */
public final class MarkerOptions {

    LatLng position;
    String title;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}

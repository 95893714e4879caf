package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK class Marker: the Maps SDK is not served for this support
 * library; a marker on the map, made from the options it was added with.
 */
public final class Marker {

    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}

package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK class Marker: the Maps SDK is not served for this support
 * library; a marker with the position and title it was added with; its icon is never drawn.
 */
public final class Marker {

    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Ignored, unlike Maps, which redraws.
     */
    public void setIcon(BitmapDescriptor icon) {
    }
}

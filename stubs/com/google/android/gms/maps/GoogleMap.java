package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK class GoogleMap: the Maps SDK is not served for this support
 * library; keeps its markers and draws nothing, so camera, my-location and marker taps do nothing.
 */
public final class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * The listener is dropped; the SDK calls it on marker taps.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void animateCamera(CameraUpdate update) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }
}

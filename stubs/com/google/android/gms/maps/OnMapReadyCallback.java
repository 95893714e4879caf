package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps SDK interface OnMapReadyCallback: the Maps SDK is not served for
 * this support library; receives the map from {@link SupportMapFragment#getMapAsync}.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}

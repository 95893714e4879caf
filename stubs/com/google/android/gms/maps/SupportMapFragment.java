package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK class SupportMapFragment: the Maps SDK is not served for this
 * support library; a fragment whose view is an empty frame (it draws nothing) and whose map is
 * ready once that view exists.
 */
public class SupportMapFragment extends Fragment {

    private GoogleMap map;
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty frame here, not the SDK's map view.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (map == null) {
            map = new GoogleMap();
        }
        for (OnMapReadyCallback callback : pendingCallbacks) {
            callback.onMapReady(map);
        }
        pendingCallbacks.clear();
    }

    /**
     * Hands the map over at once when it is ready, otherwise as soon as the fragment's view is
     * created.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            callback.onMapReady(map);
        } else {
            pendingCallbacks.add(callback);
        }
    }
}

/*
 * Shows an event's points of interest as markers on a Google map, with a legend list in extended
 * mode, directions to the current point, and the device location once permitted. The view model
 * supplies the marker options, the map type and the current point. When the map is ready the
 * fragment adds the markers, selects the first, centres on it and asks for the location
 * permission. Selecting a marker, by tapping it or a legend row, goes through markerClicked, which
 * moves the highlight. legendVisible ties the legend's visibility, the options menu and back
 * handling together.
 */
package net.zenvevik.arcub.ui.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.app.viewmodel.ViewModelWiring;
import net.zenvevik.arcub.AnalyticsHelper;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.databinding.FragmentMapBinding;
import net.zenvevik.arcub.ui.AppFragment;
import net.zenvevik.arcub.utils.MapUtil;
import net.zenvevik.core.android.Notifier;

@ViewModelWiring(viewModel = MapViewModel.class)
public class MapFragment extends AppFragment<MapViewModel> {

    /**
     * Passed to requestPermissions and checked in onRequestPermissionsResult, so that answers to
     * this fragment's request can be recognised.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 50;

    private FragmentMapBinding binding;

    /**
     * Null until the async map callback fires; the location code checks for that.
     */
    private GoogleMap googleMap;
    private boolean legendVisible = false;


    /**
     * Opens an ACTION_VIEW intent with the current point as the destination; a point at 44.43,
     * 26.1 gives a URL ending in daddr=44.43,26.1.
     */
    @Bindable
    public View.OnClickListener poiClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent navigation = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" +
                    viewModel.getPoiPosition().latitude + "," + viewModel.getPoiPosition().longitude));
            startActivity(navigation);
        }
    };


    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    /**
     * The legend menu item exists only in extended mode while the legend is hidden; showLegend and
     * hideLegend invalidate the menu so that this method runs again.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (viewModel.getMapType().equals(MapViewModel.MAP_TYPE_EXTENDED) && !legendVisible) {
            menu.clear();
            inflater.inflate(R.menu.menu_map, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();

        if (id == R.id.menu_item_legend) {
            if (legendVisible) {
                hideLegend();
            } else {
                showLegend();
            }
        } else {
            if (id == android.R.id.home) {
                onBackPressed();
            }
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Back closes an open legend and consumes the press; the press reaches the superclass only
     * when the legend is hidden.
     */
    @Override
    public boolean onBackPressed() {
        if (legendVisible) {
            hideLegend();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * legendVisible is set before invalidating, so the rebuilt menu skips inflating menu_map;
     * hideLegend clears the flag first, so the menu comes back.
     */
    private void showLegend() {
        binding.recycler.setVisibility(View.VISIBLE);
        legendVisible = true;
        getActivity().invalidateOptionsMenu();
    }

    private void hideLegend() {
        binding.recycler.setVisibility(View.GONE);
        legendVisible = false;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);

        binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        setTitle(viewModel.getEventTitle());

        binding.recycler.setAdapter(new MapLegendAdapter(binding.recycler, this));

        // The map is a child fragment found under R.id.map, and getMapAsync delivers the GoogleMap
        // later.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager()
                        .findFragmentById(R.id.map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // The map is stored first because the marker, camera and permission steps all use
                // the field. The permission is requested only at this point, so a grant can enable
                // my-location on a map that already exists.
                MapFragment.this.googleMap = googleMap;

                addMarkers();
                setMapMarkerListener();
                centerMap();

                requestLocationPermission();
            }
        });

        if (viewModel.getMapType().equals(MapViewModel.MAP_TYPE_EXTENDED)) {
            AnalyticsHelper.trackScreenName(getActivity(), "Extended Map");
        } else {
            AnalyticsHelper.trackScreenName(getActivity(), "Simple Map");
        }
    }

    /**
     * Adds every marker option to the map in order and highlights the first marker added through
     * markerClicked. The markers are stored in the view model so that legend taps can find them.
     * With no options, nothing is selected and an empty list is stored.
     */
    private void addMarkers() {
        List<Marker> markers = new ArrayList<>();
        boolean markerSelected = false;

        for (MarkerOptions markerOptions : viewModel.getMarkerOptionsList()) {
            Marker marker = googleMap.addMarker(markerOptions);
            markers.add(marker);

            if (!markerSelected) {
                markerClicked(marker);
                markerSelected = true;
            }
        }
        viewModel.setMarkerList(markers);
    }

    private void setMapMarkerListener() {
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                markerClicked(marker);
                return true;
            }
        });
    }

    /**
     * Runs after addMarkers. It zooms to level 16 on the first marker, sets the current point
     * index to 1 in extended mode (first index 0 plus 1), and then calls setupCurrentPoi. With no
     * markers, the camera stays put.
     */
    private void centerMap() {
        int firstMarkerIndex = 0;

        if (viewModel.getMarkerOptionsList().size() > 0) {
            MarkerOptions baseMarker = viewModel.getMarkerOptionsList().get(firstMarkerIndex);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(baseMarker.getPosition(), 16);
            googleMap.animateCamera(cameraUpdate);

            if (viewModel.getMapType().equals(MapViewModel.MAP_TYPE_EXTENDED)) {
                viewModel.setCurrentPoiIndex(firstMarkerIndex + 1);
            }

            viewModel.setupCurrentPoi();
        }
    }

    /**
     * Redraws the previously highlighted marker with its normal pin, labelled with the view
     * model's POI index as read before setupCurrentPoi(position) runs. It then makes the tapped
     * marker's position current and pans to it. Only extended mode draws the highlighted pin and
     * records the marker as the last one here.
     */
    public void markerClicked(Marker marker) {
        if (viewModel.getLastMarker() != null) {
            viewModel.getLastMarker().setIcon(MapUtil.getIcon(getContext(),
                    MapUtil.getPin(viewModel.getEventCategoryId(), viewModel.getMapType()),
                    String.valueOf(viewModel.getPoiIndex())));
        }

        viewModel.setupCurrentPoi(marker.getPosition());
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));

        if (viewModel.getMapType().equals(MapViewModel.MAP_TYPE_EXTENDED)) {
            marker.setIcon(MapUtil.getIcon(getContext(), MapUtil.getPin(viewModel.getEventCategoryId(),
                    viewModel.getMapType()), String.valueOf(viewModel.getPoiIndex()), true));
            viewModel.setLastMarker(marker);
        }
    }

    /**
     * Looks for a marker whose coordinates equal the legend item's exactly, comparing doubles with
     * ==, and selects the first match; with no match nothing changes.
     */
    public void markerSelected(LatLng latLng) {
        for (Marker marker : viewModel.getMarkerList()) {
            if (marker.getPosition().latitude == latLng.latitude &&
                    marker.getPosition().longitude == latLng.longitude) {
                markerClicked(marker);
                break;
            }
        }
    }

    /**
     * An empty grantResults array, as after a cancelled dialog, counts as a denial. A grant
     * enables the my-location layer only if the map already exists.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Warn when the location permission was not granted
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE &&
                (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Notifier.toast(getContext(), "Locația curentă nu va fi folosită");
        } else if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && googleMap != null) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    /**
     * On API 23 and up, asks for fine location unless it is already granted, and the answer
     * arrives in onRequestPermissionsResult. Older versions grant permissions at install time, so
     * the layer is enabled directly.
     */
    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int locationPermission = ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (locationPermission == PackageManager.PERMISSION_GRANTED) {
                // Enabling my-location needs the map; before onMapReady it is skipped. A grant from
                // the dialog enables it in onRequestPermissionsResult.
                if (googleMap != null) {
                    googleMap.setMyLocationEnabled(true);
                }
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        LOCATION_PERMISSION_REQUEST_CODE);
            }
        } else {
            // For devices earlier than v23
            if (googleMap != null) {
                googleMap.setMyLocationEnabled(true);
            }
        }
    }
}

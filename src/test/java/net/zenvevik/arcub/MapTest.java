/*
 * Opens the map screen for seeded events and checks what it shows. For the concert's address it
 * shows one pin, the address panel, a directions intent and a toast when location permission is
 * refused. For the play's numbered points it shows a legend list that selects a point, and Back
 * closes the legend before it leaves the map. Panel texts and the legend fill in asynchronously,
 * so the tests poll with Backend.waitUntil before asserting. The panel's description is read by
 * position next to the title view.
 */
package net.zenvevik.arcub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import net.zenvevik.arcub.databinding.FragmentMapBinding;
import net.zenvevik.arcub.ui.home.HomeFragment;
import net.zenvevik.arcub.ui.main.MainActivity;
import net.zenvevik.arcub.ui.map.MapFragment;

/** The map of one address, and the map of numbered points with its legend. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Test
    public void addressMapShowsPinAndAddressAndGivesDirections() throws Exception {
        Seed seed = Seed.seed();
        MainActivity activity = Screens.launch();
        // The concert's map shows its single address.
        MapFragment map = (MapFragment) Screens.open(activity, "PATH_MAP", seed.concert);
        FragmentMapBinding binding = DataBindingUtil.getBinding(map.getView());
        // The panel is bound after the map is set up, so the test waits until the title text
        // arrives.
        Backend.waitUntil(() -> "Cinema Arta".contentEquals(binding.tvPoiTitle.getText()));
        assertEquals("Strada Mare 1", description(binding));
        assertEquals(1, map.getViewModel().getMarkerList().size());
        assertEquals("Cinema Arta", map.getViewModel().getMarkerList().get(0).getTitle());
        // The action bar takes the event's title, not the place's title.
        assertEquals("Concert", activity.getSupportActionBar().getTitle());

        // Directions start a VIEW intent to a maps URL whose daddr is the pin's
        // latitude,longitude.
        binding.ivDirections.performClick();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("http://maps.google.com/maps?daddr=45.65,25.6", directions.getDataString());

        // The map asks for the location; a refusal is answered with a toast.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The location request is made when the map opens, before the user does anything.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // No toast before the permission is answered.
        assertNull(ShadowToast.getLatestToast());
        // The result is delivered to the activity, which passes the denial on and shows the toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Locația curentă nu va fi folosită", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsMapLegendSelectsPointAndBackClosesItFirst() throws Exception {
        Seed seed = Seed.seed();
        MainActivity activity = Screens.launch();
        // The play's map uses its numbered points instead of one address.
        MapFragment map = (MapFragment) Screens.open(activity, "PATH_MAP", seed.play);
        FragmentMapBinding binding = DataBindingUtil.getBinding(map.getView());
        // The first point is selected when the map opens.
        Backend.waitUntil(() -> "Punct 1".contentEquals(binding.tvPoiTitle.getText()));
        // One marker for each of the play's two points, in point order.
        assertEquals(2, map.getViewModel().getMarkerList().size());
        assertEquals("Punct 2", map.getViewModel().getMarkerList().get(1).getTitle());

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The toolbar menu is inflated after the fragment appears, so the test waits for the
        // legend item before invoking it.
        Backend.waitUntil(() -> toolbar.getMenu().findItem(R.id.menu_item_legend) != null);
        toolbar.getMenu().performIdentifierAction(R.id.menu_item_legend, 0);
        RecyclerView legend = binding.recycler;
        assertEquals(View.VISIBLE, legend.getVisibility());
        // The legend's two rows are laid out asynchronously.
        Backend.waitUntil(() -> legend.getChildCount() == 2);

        // Adapter position 1 is the second point; tapping it updates the view model's title,
        // description and last marker at once.
        legend.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Punct 2", map.getViewModel().getPoiTitle());
        assertEquals("Scena 2", map.getViewModel().getPoiDescription());
        assertSame(map.getViewModel().getMarkerList().get(1), map.getViewModel().getLastMarker());
        // The bound panel text follows on a later pass, so it is polled.
        Backend.waitUntil(() -> "Punct 2".contentEquals(binding.tvPoiTitle.getText()));
        assertEquals("Scena 2", description(binding));

        // The first Back only hides the legend, and the map stays the current screen.
        activity.onBackPressed();
        Backend.waitUntil(() -> legend.getVisibility() == View.GONE);
        assertSame(map, Screens.screen(activity));
        // The second Back returns to home without finishing the activity.
        activity.onBackPressed();
        Backend.waitUntil(() -> Screens.screen(activity) instanceof HomeFragment);
        assertFalse(activity.isFinishing());
    }

    /** The address or description line under the point's title in the panel. */
    private static String description(FragmentMapBinding binding) {
        // Relies on the panel layout: the description is the second child of the title's parent.
        return ((TextView) ((ViewGroup) binding.tvPoiTitle.getParent()).getChildAt(1)).getText().toString();
    }
}

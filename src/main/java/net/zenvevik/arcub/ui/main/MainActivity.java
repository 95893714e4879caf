/*
 * Maps path strings to fragment classes in a static table. onNavigateTo looks up the path and
 * loads that fragment into the default container with the request's params, and returns false for
 * an unknown path. onCreate installs the toolbar as the support action bar, which AppFragment
 * screens use for their title and colour.
 */
package net.zenvevik.arcub.ui.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import net.zenvevik.app.BaseActivity;
import net.zenvevik.app.components.FragmentComponent;
import net.zenvevik.app.navigation.FragmentOptions;
import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.databinding.ActivityMainBinding;
import net.zenvevik.arcub.ui.about.AboutFragment;
import net.zenvevik.arcub.ui.categories.CategoriesFragment;
import net.zenvevik.arcub.ui.event.EventDetailsFragment;
import net.zenvevik.arcub.ui.gallery.PictureGalleryFragment;
import net.zenvevik.arcub.ui.gallery.PictureListFragment;
import net.zenvevik.arcub.ui.home.HomeFragment;
import net.zenvevik.arcub.ui.map.MapFragment;
import net.zenvevik.arcub.ui.settings.SettingsFragment;

/**
 * Hosts the app's screens in one container; each navigation path opens its fragment with the
 * path's params as arguments.
 */
public class MainActivity extends BaseActivity {

    /**
     * A path missing from this table cannot be opened through onNavigateTo; HomeFragment is not
     * listed and is loaded only by onCreate.
     */
    private static final Map<String, Class<? extends FragmentComponent>> SCREENS = new HashMap<>();

    static {
        SCREENS.put("PATH_CATEGORIES", CategoriesFragment.class);
        SCREENS.put("PATH_SETTINGS", SettingsFragment.class);
        SCREENS.put("PATH_ABOUT", AboutFragment.class);
        SCREENS.put("PATH_EVENT_DETAILS", EventDetailsFragment.class);
        SCREENS.put("PATH_EVENT_GALLERY_DETAILS", PictureGalleryFragment.class);
        SCREENS.put("PATH_EVENT_GALLERY_LISTING", PictureListFragment.class);
        SCREENS.put("PATH_MAP", MapFragment.class);
    }

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // AppFragment screens set their title and colour on this support action bar, so it must be
        // in place before any screen loads.
        setSupportActionBar(binding.toolbar);
        // This is set before the first load, since none of the loads here names a container of its
        // own.
        getFragmentsController().setDefaultContainerId(R.id.fragment_container);
        // The home screen is the bottom of the stack, so Back from it leaves the app.
        if (savedInstanceState == null) {
            // On re-creation no second home screen is loaded; the saved instance state is left to
            // bring the stack back.
            getFragmentsController().load(FragmentOptions.with(HomeFragment.class).addToBackStack(false));
        }
    }

    /**
     * The category bar shows only while the category filter is the screen on top.
     */
    @Override
    public void onFragmentActivated(FragmentComponent fragment) {
        // Nested fragments are ignored, so only a top-level screen changes the category bar.
        if (fragment.getParentFragment() == null) {
            binding.toolbarCategory.setVisibility(fragment instanceof CategoriesFragment ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onNavigateTo(NavSpec navSpec) {
        Class<? extends FragmentComponent> screen = SCREENS.get(navSpec.getPath());
        if (screen == null) {
            // False tells the caller that this activity did not handle the path.
            return false;
        }
        // The params are passed on as the fragment's arguments; for example, path
        // PATH_EVENT_DETAILS with KEY_EVENT_ID "e1" opens EventDetailsFragment with that key in
        // its arguments.
        getFragmentsController().load(FragmentOptions.with(screen).arguments(navSpec.getParams()));
        return true;
    }
}

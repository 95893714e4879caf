/*
 * Hosts the home screen: a tab strip over a pager of child pages, plus an options menu that
 * navigates to categories, settings and about. onBindView sets the title and toolbar colour,
 * builds the pager on the child fragment manager and links the tabs to it. The options menu is
 * enabled in onCreate and again in onBindView.
 */
package net.zenvevik.arcub.ui.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.app.viewmodel.ViewModelWiring;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.databinding.FragmentHomeBinding;
import net.zenvevik.arcub.ui.AppFragment;

@ViewModelWiring(viewModel = HomeViewModel.class)
public class HomeFragment extends AppFragment<HomeViewModel> {

    private FragmentHomeBinding binding;


    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);

        setTitle(R.string.title_home);
        setToolbarColor(R.color.main_accent);
        setHasOptionsMenu(true);

        binding = DataBindingUtil.bind(view);
        ViewPager viewPager = binding.viewPager;
        // The child fragment manager keeps the page fragments owned by this fragment rather than
        // by the activity.
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = binding.tabLayout;
        // setupWithViewPager builds the tabs from the adapter's pages and keeps tab and page
        // selection in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items already in the menu, so the home items are not added on top
        // of them.
        menu.clear();
        inflater.inflate(R.menu.menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();

        if (id == R.id.action_categories) {
            getNavigationService().navigateTo(NavSpec.create("PATH_CATEGORIES"));
        } else if (id == R.id.action_settings) {
            getNavigationService().navigateTo(NavSpec.create("PATH_SETTINGS"));
        } else if (id == R.id.action_about) {
            getNavigationService().navigateTo(NavSpec.create("PATH_ABOUT"));
        } else {
            // The up button runs this fragment's back handling and is still passed to the
            // superclass, whose result is returned.
            if (id == android.R.id.home) {
                onBackPressed();
            }
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}

/*
 * Shows an event's pictures as swipeable full-screen pages, starting on the picture the user
 * opened. The view model supplies both the URL list and the starting position, and the pager
 * adapter turns the URLs into pages. The support action bar stays hidden for as long as the
 * fragment is started.
 */
package net.zenvevik.arcub.ui.gallery;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import net.zenvevik.app.viewmodel.ViewModelWiring;
import net.zenvevik.arcub.AnalyticsHelper;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.databinding.FragmentGalleryBinding;
import net.zenvevik.arcub.ui.AppFragment;

@ViewModelWiring(viewModel = PictureGalleryViewModel.class)
public class PictureGalleryFragment extends AppFragment<PictureGalleryViewModel> {

    private FragmentGalleryBinding binding;


    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_gallery;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);

        binding = DataBindingUtil.bind(view);

        ViewPager viewPager = binding.pagerGallery;
        // getDimension returns pixels as a float, and the cast truncates it to whole pixels for
        // the gap between pages.
        viewPager.setPageMargin((int) getResources().getDimension(R.dimen.margin_small));

        viewPager.setAdapter(new PictureGalleryAdapter(view.getContext(), viewModel.getPictureList()));
        // This must come after setAdapter, because the pager can only move to a page that its
        // adapter provides.
        viewPager.setCurrentItem(viewModel.getInitialIndex());

        AnalyticsHelper.trackScreenName(getActivity(), "Photo Details");
    }

    /**
     * The host must be an AppCompatActivity, and onStop shows the bar again, so hiding and showing
     * stay paired.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }
}

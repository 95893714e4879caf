/*
 * Lists the pictures of one event and opens the full-screen gallery on the picture that was
 * tapped. The view model loads the event in onAttach. onBindView then hands both the fragment and
 * the view model to the layout, so the layout can reach the view model's picture list and the
 * fragment's click listener.
 */
package net.zenvevik.arcub.ui.gallery;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.app.viewmodel.ViewModelWiring;
import net.zenvevik.arcub.AnalyticsHelper;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.databinding.FragmentPictureListBinding;
import net.zenvevik.arcub.ui.AppFragment;
import net.zenvevik.databind.autobind.OnItemClickedListener;

@ViewModelWiring(viewModel = PictureListViewModel.class)
public class PictureListFragment extends AppFragment<PictureListViewModel> {

    private FragmentPictureListBinding binding;


    /**
     * Receives the tapped picture URL and sends it, together with the event id, under the keys
     * that PictureGalleryViewModel reads in onAttach, so the gallery opens on that picture.
     */
    @Bindable
    public OnItemClickedListener<String> itemClickedListener = new OnItemClickedListener<String>() {
        @Override
        public void onItemClicked(String item) {
            getNavigationService().navigateTo(NavSpec
                    .create("PATH_EVENT_GALLERY_DETAILS")
                    .putString("KEY_EVENT_ID", viewModel.getEventItem().getId())
                    .putString("KEY_PHOTO_URL", item));
        }
    };


    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_picture_list;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);

        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);

        setTitle(viewModel.getEventTitle());

        AnalyticsHelper.trackScreenName(getActivity(), "Photo Gallery");
    }
}

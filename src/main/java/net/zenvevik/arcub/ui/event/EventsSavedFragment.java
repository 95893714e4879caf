/*
 * Shows the saved events: onBindView binds the fragment and its view model to the layout, and the
 * public bindable listener opens the details screen for a clicked event by its id. The categories
 * menu action is hidden on this screen.
 */
package net.zenvevik.arcub.ui.event;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import net.zenvevik.app.BaseFragment;
import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.app.viewmodel.ViewModelWiring;
import net.zenvevik.arcub.AnalyticsHelper;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.databinding.FragmentSavedEventListBinding;
import net.zenvevik.arcub.models.EventItem;
import net.zenvevik.databind.autobind.OnItemClickedListener;

@ViewModelWiring(viewModel = EventsSavedViewModel.class)
public class EventsSavedFragment extends BaseFragment<EventsSavedViewModel> {
    private FragmentSavedEventListBinding binding;

    @Bindable
    public OnItemClickedListener<EventItem> itemClickedListener = new OnItemClickedListener<EventItem>() {
        @Override
        public void onItemClicked(EventItem item) {
            getNavigationService().navigateTo(NavSpec.create("PATH_EVENT_DETAILS").putString("KEY_EVENT_ID", item.getId()));
        }
    };

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        // Needed so onCreateOptionsMenu is called and can hide the categories action.
        setHasOptionsMenu(true);
        AnalyticsHelper.trackScreenName(getActivity(), "Saved Events");
    }

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_saved_event_list;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        menu.findItem(R.id.action_categories).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }
}

/*
 * Shows the current events list: onBindView binds the view model and the fragment to the layout
 * and creates the adapter over its recycler. Every view model property change, including the
 * all-properties signal sent when the store's events change, makes the adapter re-read the prompt
 * flag and the event count.
 */
package net.zenvevik.arcub.ui.event;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import net.zenvevik.app.BaseFragment;
import net.zenvevik.app.viewmodel.ViewModelWiring;
import net.zenvevik.arcub.AnalyticsHelper;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.databinding.FragmentEventListBinding;

@ViewModelWiring(viewModel = EventListViewModel.class)
public class EventListFragment extends BaseFragment<EventListViewModel> {
    private FragmentEventListBinding binding;
    private EventListAdapter adapter;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_event_list;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        // The adapter sets itself on the recycler, so no further wiring is needed here.
        adapter = new EventListAdapter(this, binding.recycler);
        setHasOptionsMenu(true);
        AnalyticsHelper.trackScreenName(getActivity(), "Event List");
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        super.onViewModelPropertyChanged(propertyId);
        adapter.refresh();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The categories action is shown on this screen and hidden on the saved events screen.
        menu.findItem(R.id.action_categories).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }
}

/*
 * Feeds the event list recycler with an optional prompt row at position 0, followed by one row per
 * current event. refresh asks the view model whether the prompt is shown and caches its index and
 * the total count, which getItem, getItemViewType and getItemCount rely on until the next refresh.
 * Clicking the prompt opens settings and clears the stored flag; clicking an event opens its
 * details by id.
 */
package net.zenvevik.arcub.ui.event;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.app.navigation.NavigationService;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.models.EventItem;
import net.zenvevik.arcub.utils.NavigationCommand;
import net.zenvevik.databind.BindingViewHolder;
import net.zenvevik.databind.autobind.AutoBindViewHolder;

public class EventListAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private final RecyclerView recycler;
    private final EventListViewModel viewModel;
    private final EventListFragment fragment;
    /**
     * Index of the prompt row, or -1 when it is hidden.
     */
    private int notificationItemIndex = -1;
    private int itemCount = 0;
    private NavigationService navigationService;

    public EventListAdapter(EventListFragment eventListFragment, RecyclerView recyclerView) {
        viewModel = eventListFragment.getViewModel();
        fragment = eventListFragment;
        navigationService = eventListFragment.getNavigationService();
        recycler = recyclerView;
        // Attaches itself and computes the initial count right away, so the fragment's view model
        // must already have its data context.
        recycler.setAdapter(this);
        refresh();
    }

    public void refresh() {
        itemCount = 0;
        notificationItemIndex = -1;
        // With the prompt shown and 5 events, the index becomes 0 and the count 6; with it hidden,
        // the index stays -1 and the count is 5.
        if (viewModel.shouldShowNotificationsItem()) {
            notificationItemIndex = itemCount;
            itemCount++;
        }
        itemCount += viewModel.getEventList().size();
        notifyDataSetChanged();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id returned by getItemViewType, inflated here and then
        // data-bound.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new AutoBindViewHolder(DataBindingUtil.bind(view));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The prompt row is bound with a null item.
        holder.bind(getItem(position));
        if (position == notificationItemIndex) {
            holder.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.getNavigationService().navigateTo(NavSpec.create("PATH_SETTINGS"));
                    // Only the stored flag changes here; the row goes away once refresh runs again
                    // and reads it.
                    viewModel.setShouldShowNotificationItem(false);
                }
            });
        } else {
            // Every position other than the prompt maps to an EventItem, so the cast holds.
            holder.setClickListener(new NavigationCommand(fragment.getNavigationService(), NavSpec.create("PATH_EVENT_DETAILS").putString("KEY_EVENT_ID", ((EventItem) getItem(position)).getId())));
        }
    }

    // The notification item, when shown, occupies the first position and shifts the events by one
    private Object getItem(final int position) {
        // Follows the index that refresh cached, so the rows agree with the cached count even
        // after the stored flag changes.
        return (notificationItemIndex != -1) ? (position == notificationItemIndex) ? null : viewModel.getEventList().get(position - 1) : viewModel.getEventList().get(position);
    }

    @Override
    public int getItemViewType(final int position) {
        return (position == notificationItemIndex) ? R.layout.item_notification_events : R.layout.item_event;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}

/*
 * Supplies the current events and a persisted flag that decides whether the list shows its
 * notification prompt row. While started, it is registered as a listener on the event store, and
 * each store change is passed on as a change to all properties.
 */
package net.zenvevik.arcub.ui.event;

import java.util.List;

import net.zenvevik.app.binding.ComponentViewModel;
import net.zenvevik.arcub.AppDataContext;
import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.InjectDataContext;
import net.zenvevik.arcub.data.EventStore;
import net.zenvevik.arcub.data.Storage;
import net.zenvevik.arcub.models.EventItem;

public class EventListViewModel extends ComponentViewModel implements InjectDataContext, EventStore.EventStoreListener {
    public static final String KEY_SHOW_NOTIFICATION_ITEM = "KEY_SHOW_NOTIFICATION_ITEM";

    private EventStore eventStore;
    private Storage storage;
    /**
     * Only mirrors the last value read or written; shouldShowNotificationsItem reloads it from
     * storage on every call.
     */
    private boolean showNotificationsItem = true;

    @Override
    public void setDataContext(AppDataContext dataContext) {
        eventStore = dataContext.getEventStore();
        storage = dataContext.getStorage();
    }

    public List<EventItem> getEventList() {
        return eventStore.getCurrentEvents();
    }

    public boolean shouldShowNotificationsItem() {
        // Defaults to true, so the prompt shows until it is first dismissed.
        showNotificationsItem = storage.get(KEY_SHOW_NOTIFICATION_ITEM, true);
        return showNotificationsItem;
    }

    public void setShouldShowNotificationItem(final boolean shouldShowNotificationItem) {
        showNotificationsItem = shouldShowNotificationItem;
        storage.setBoolean(KEY_SHOW_NOTIFICATION_ITEM, shouldShowNotificationItem);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so store changes while stopped are not
        // forwarded.
        eventStore.addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventStore.removeListener(this);
    }

    @Override
    public void onEventsChanged() {
        // BR._all marks everything as changed; the fragment refreshes its adapter in
        // response.
        notifyPropertyChange(BR._all);
    }
}

/*
 * Lists the events the store holds as saved and reports whether that list is null or empty.
 * Between onStart and onStop it listens to the store and turns each change into an all-properties
 * update, so the bindings reload the list.
 */
package net.zenvevik.arcub.ui.event;

import java.util.List;

import net.zenvevik.app.binding.ComponentViewModel;
import net.zenvevik.arcub.AppDataContext;
import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.InjectDataContext;
import net.zenvevik.arcub.data.EventStore;
import net.zenvevik.arcub.models.EventItem;
import net.zenvevik.core.util.Lists;

public class EventsSavedViewModel extends ComponentViewModel implements InjectDataContext, EventStore.EventStoreListener {
    private EventStore eventStore;

    @Override
    public void setDataContext(AppDataContext dataContext) {
        eventStore = dataContext.getEventStore();
    }

    @Override
    public void onStart() {
        super.onStart();
        eventStore.addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventStore.removeListener(this);
    }

    public List<EventItem> getEventList() {
        return eventStore.getSavedEvents();
    }

    public boolean isListEmpty() {
        return Lists.isNullOrEmpty(getEventList());
    }

    @Override
    public void onEventsChanged() {
        notifyPropertyChange(BR._all);
    }
}

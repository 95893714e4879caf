package net.zenvevik.arcub.ui.init;

import net.zenvevik.app.binding.ComponentViewModel;
import net.zenvevik.arcub.AppDataContext;
import net.zenvevik.arcub.InjectDataContext;
import net.zenvevik.arcub.data.EventStore;
import net.zenvevik.core.functions.Action1;

/**
 * Presentation model used to communicate with the {@link InitActivity}
 */
public class InitViewModel extends ComponentViewModel implements InjectDataContext {
    private EventStore eventStore;

    @Override
    public void setDataContext(AppDataContext dataContext) {
        // Must run before loadEvents, which uses the store.
        eventStore = dataContext.getEventStore();
    }

    /**
     * Reports true once the upcoming events are loaded, false when loading failed.
     */
    public void loadEvents(Action1<Boolean> result) {
        // The result goes straight to the store's callback.
        eventStore.load(result);
    }
}

/*
 * Loads one event by the id in its navigation arguments and exposes its title and gallery image
 * URLs to the picture list screen. setDataContext has to be called before onAttach, because the
 * lookup there uses the injected event store; every getter then reads that event.
 */
package net.zenvevik.arcub.ui.gallery;

import android.databinding.Bindable;
import android.os.Bundle;

import java.util.List;

import net.zenvevik.app.binding.ComponentViewModel;
import net.zenvevik.arcub.AppDataContext;
import net.zenvevik.arcub.InjectDataContext;
import net.zenvevik.arcub.data.EventStore;
import net.zenvevik.arcub.models.EventItem;

public class PictureListViewModel extends ComponentViewModel implements InjectDataContext {

    private EventStore eventStore;
    private EventItem eventItem;


    @Override
    public void onAttach(Bundle arguments) {
        super.onAttach(arguments);
        String id = arguments.getString("KEY_EVENT_ID");
        eventItem = eventStore.getEvent(id);
    }

    @Override
    public void setDataContext(AppDataContext dataContext) {
        eventStore = dataContext.getEventStore();
    }

    public EventItem getEventItem() {
        return eventItem;
    }

    public String getEventTitle() {
        return getEventItem().getTitle();
    }

    @Bindable
    public List<String> getPictureList() {
        return getEventItem().getGalleryItem().getImageUrlList();
    }
}

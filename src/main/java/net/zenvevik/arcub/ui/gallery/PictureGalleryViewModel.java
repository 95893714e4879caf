/*
 * Resolves, from the navigation arguments, which event's gallery is shown and which of its
 * pictures opens first. The data context must be injected before onAttach, because onAttach looks
 * the event up in the store that setDataContext provides.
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

public class PictureGalleryViewModel extends ComponentViewModel implements InjectDataContext {

    private EventStore eventStore;
    private String photoUrl;
    private EventItem eventItem;


    @Override
    public void onAttach(Bundle arguments) {
        super.onAttach(arguments);

        photoUrl = arguments.getString("KEY_PHOTO_URL");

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

    /**
     * A linear search for the first URL equal to photoUrl: for the list [a, b, c] and photoUrl b
     * it returns 1, and with no match the pager starts at 0.
     */
    public int getInitialIndex() {
        int initialIndex = 0;

        for (int i = 0; i < getPictureList().size(); i++) {
            if (getPictureList().get(i).equals(photoUrl)) {
                initialIndex = i;
                break;
            }
        }
        return initialIndex;
    }

    @Bindable
    public List<String> getPictureList() {
        return getEventItem().getGalleryItem().getImageUrlList();
    }
}

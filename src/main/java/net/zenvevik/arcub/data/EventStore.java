/*
 * Contract for the loaded event list: loading, category filtering, per-category counts, saved
 * events with their notifications, and change listeners.
 */
package net.zenvevik.arcub.data;

import java.util.List;

import net.zenvevik.arcub.models.EventCategoriesCount;
import net.zenvevik.arcub.models.EventItem;
import net.zenvevik.arcub.models.EventNotification;
import net.zenvevik.core.functions.Action1;

public interface EventStore {
    void addListener(EventStoreListener listener);
    void removeListener(EventStoreListener listener);
    boolean isLoaded();
    List<EventItem> getAllEvents();
    List<EventItem> getCurrentEvents();
    List<EventCategoriesCount> getCategories();
    List<EventItem> getSavedEvents();
    List<EventNotification> getNotifications();
    void unSaveEvent(String eventItemId);
    void saveEvent(String eventItemId, long time, int offset, String title);
    String getFilterCategoryId();
    void setFilterCategoryId(String categoryId);
    EventItem getEvent(String id);
    EventNotification getEventNotification(String id);
    /**
     * Reports success or failure through the callback; isLoaded tells whether the last load
     * completed.
     */
    void load(Action1<Boolean> result);

    /**
     * Called when the current list changes, for example after a new filter or a finished load.
     */
    interface EventStoreListener {
        void onEventsChanged();
    }
}

/*
 * Loads upcoming events from Parse into a map keyed by id, counting events per category as it
 * goes. The current list is either all events sorted by start date or those of one filter
 * category. Saved events are kept as a JSON list of notifications in Storage under one key; saving
 * or unsaving rewrites that list, reschedules local notifications and clears the cached
 * saved-event list. After a successful load, reapplying the filter rebuilds the filtered list and
 * notifies listeners.
 */
package net.zenvevik.arcub.data;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.zenvevik.arcub.models.EventCategoriesCount;
import net.zenvevik.arcub.models.EventCategory;
import net.zenvevik.arcub.models.EventItem;
import net.zenvevik.arcub.models.EventNotification;
import net.zenvevik.arcub.notifications.LocalNotificationManager;
import net.zenvevik.core.functions.Action1;
import net.zenvevik.core.util.Lists;
import net.zenvevik.core.util.Logger;
import net.zenvevik.core.util.Objects;

public final class ParseEventStore implements EventStore {

    /**
     * Storage key for the JSON list of saved-event notifications.
     */
    public static final String KEY_SAVED_EVENTS = "KEY_SAVED_EVENTS";
    /**
     * Set to false when a load starts and to true only when it succeeds, so a failed load leaves
     * it false.
     */
    private boolean loaded = false;
    /**
     * Keyed by event id and replaced on each successful load.
     */
    private final Map<String, EventItem> events = new HashMap<>();
    /**
     * One entry per category id, in the order categories are first seen during a load.
     */
    private final List<EventCategoriesCount> categories = new ArrayList<>();
    /**
     * A set, so adding the same listener twice has no effect; callbacks run in set order, not in
     * the order listeners were added.
     */
    private final Set<EventStoreListener> listeners = new HashSet<>();
    private String filterCategoryId;
    /**
     * Null means no filter is active, and getCurrentEvents falls back to all events.
     */
    private List<EventItem> filteredEvents;
    /**
     * Cache built on first request; cleared whenever saved or loaded events change.
     */
    private List<EventItem> savedEvents;
    private final Storage storage;
    private final LocalNotificationManager localNotificationManager;

    public ParseEventStore(Context context, Storage storage, LocalNotificationManager localNotificationManager) {
        this.storage = storage;
        this.localNotificationManager = localNotificationManager;
    }

    @Override
    public void addListener(EventStoreListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventStoreListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public List<EventItem> getAllEvents() {
        // Sorted by start date on every call; events with a missing start date come last.
        List<EventItem> allEvents = new ArrayList<>(events.values());
        Collections.sort(allEvents, new Comparator<EventItem>() {
            @Override
            public int compare(EventItem lhs, EventItem rhs) {
                // For example, lhs without a date and rhs with one gives 1 - 0 = 1, so lhs goes
                // after rhs. Two missing dates compare as equal.
                return lhs.getDateStart() != null && rhs.getDateStart() != null
                        ? lhs.getDateStart().compareTo(rhs.getDateStart())
                        : (lhs.getDateStart() == null ? 1 : 0) - (rhs.getDateStart() == null ? 1 : 0);
            }
        });
        return allEvents;
    }

    @Override
    public List<EventItem> getCurrentEvents() {
        // The filtered list keeps the start-date order of the unfiltered one.
        return Objects.firstNotNull(filteredEvents, getAllEvents());
    }

    @Override
    public List<EventCategoriesCount> getCategories() {
        // Returns the field itself, so callers see load clear and refill it.
        return categories;
    }

    @Override
    public List<EventItem> getSavedEvents() {
        // Built once from notifications against loaded events; a notification whose event is not
        // loaded is left out. Each load, save or unsave clears it, so it is built again.
        if (savedEvents == null) {
            savedEvents = new ArrayList<>();
            // Order follows the saved notifications, not the dates. getAllEvents re-sorts once per
            // notification, and a notification saved twice adds its event twice.
            for (EventNotification eventNotification : getNotifications()) {
                for (EventItem eventItem : getAllEvents()) {
                    if (eventItem.getId().equals(eventNotification.getEventItemId())) {
                        savedEvents.add(eventItem);
                    }
                }
            }
        }
        return savedEvents;
    }

    @Override
    public List<EventNotification> getNotifications() {
        // Parses storage on every call and returns a new list, so callers may change it.
        // Unreadable JSON is logged and treated as empty.
        Gson gson = initializeGson();
        String rawData = storage.get(KEY_SAVED_EVENTS, null);
        List<EventNotification> eventNotifications;
        if (rawData == null) {
            eventNotifications = new ArrayList<>();
        } else {
            try {
                eventNotifications = gson.fromJson(rawData, new TypeToken<List<EventNotification>>() {
                }.getType());
            } catch (Exception e) {
                Logger.e(e);
                eventNotifications = new ArrayList<>();
            }
        }
        return eventNotifications;
    }

    @Override
    public void unSaveEvent(String eventItemId) {
        List<EventNotification> eventNotifications = getNotifications();
        for (EventNotification eventNotification : eventNotifications) {
            if (eventNotification.getEventItemId().equals(eventItemId)) {
                // Removes only the first notification for the id. The break right after the
                // removal keeps the for-each loop from continuing over a list it has modified.
                eventNotifications.remove(eventNotification);
                break;
            }
        }
        Gson gson = initializeGson();
        // Writes the whole list back as JSON; listeners are not notified here.
        storage.setString(KEY_SAVED_EVENTS, gson.toJson(eventNotifications, new TypeToken<List<EventNotification>>() {
        }.getType()));
        // Re-reads from storage, so the notification manager gets exactly what was stored.
        localNotificationManager.setupNotifications(getNotifications());
        savedEvents = null;
    }

    @Override
    public void saveEvent(String eventItemId, long time, int offset, String title) {
        List<EventNotification> eventNotifications = getNotifications();
        // The same id saved twice gives two entries, and one unsave removes only one of them.
        EventNotification eventNotification = new EventNotification(eventItemId, time, offset);
        // A null title leaves the notification's title unset.
        if (title != null) {
            eventNotification.setTitle(title);
        }
        eventNotifications.add(eventNotification);
        Gson gson = initializeGson();
        storage.setString(KEY_SAVED_EVENTS, gson.toJson(eventNotifications, new TypeToken<List<EventNotification>>() {
        }.getType()));
        localNotificationManager.setupNotifications(getNotifications());
        savedEvents = null;
    }

    @Override
    public String getFilterCategoryId() {
        return filterCategoryId;
    }

    @Override
    public void setFilterCategoryId(String categoryId) {
        filterCategoryId = categoryId;
        // Null clears the filter. Either way listeners are notified.
        if (categoryId == null) {
            filteredEvents = null;
        } else {
            // Built from the date-sorted events; each event must have a category, or this throws.
            filteredEvents = new ArrayList<>();
            for (EventItem eventItem : getAllEvents()) {
                if (eventItem.getCategory().getId().equals(categoryId)) {
                    filteredEvents.add(eventItem);
                }
            }
        }
        dispatchChanged();
    }

    @Override
    public EventItem getEvent(String id) {
        // Only events from the last successful load are found; any other id gives null.
        return events.get(id);
    }

    @Override
    public EventNotification getEventNotification(String id) {
        List<EventNotification> eventNotifications = getNotifications();
        if (!Lists.isNullOrEmpty(eventNotifications)) {
            for (EventNotification notification : eventNotifications) {
                // Returns the first notification for the id, or null if there is none.
                if (notification.getEventItemId().equals(id)) {
                    return notification;
                }
            }
        }
        return null;
    }

    @Override
    public void load(final Action1<Boolean> callback) {
        // Each query compares against the time when load is called. Together they ask for events
        // that start later or end later, and the includes fetch the related category, share,
        // address, map, map points and gallery objects with them.
        ParseQuery<EventItem> query1 = ParseQuery.getQuery(EventItem.class).whereGreaterThan("dateStart", new Date());
        ParseQuery<EventItem> query2 = ParseQuery.getQuery(EventItem.class).whereGreaterThan("dateEnd", new Date());
        ParseQuery<EventItem> query = ParseQuery.or(Arrays.asList(query1, query2))
                .include("category.*")
                .include("fbShare.*")
                .include("address.*")
                .include("extendedMap.*")
                .include("extendedMap.poiList.*")
                .include("photoGallery.*");

        // Cleared before the request, so isLoaded is false while the request runs.
        loaded = false;
        query.findInBackground(new FindCallback<EventItem>() {
            @Override
            public void done(List<EventItem> objects, ParseException e) {
                // On error, the previous events and categories stay as they were and listeners are
                // not notified.
                if (e != null) {
                    callback.run(false);
                } else {
                    // The old data is cleared before rebuilding, which also drops the saved-event
                    // cache.
                    events.clear();
                    categories.clear();
                    savedEvents = null;
                    for (EventItem object : objects) {
                        // Events without a category are skipped, so they appear neither in the map
                        // nor in the counts.
                        if (object.getCategory() != null) {
                            long currentTime = Calendar.getInstance().getTimeInMillis();
                            // Rechecks against the time at processing, using at-or-after, so an
                            // event whose start has passed but whose end is still ahead is kept.
                            if ((object.getDateStart() != null && object.getDateStart().getTime() >= currentTime)
                                    || (object.getDateEnd() != null && object.getDateEnd().getTime() >= currentTime)) {
                                events.put(object.getId(), object);
                                EventCategory category = object.getCategory();
                                boolean containsCategory = false;
                                // Linear search by id; for example, events in categories A, B, A
                                // give A with 2 and B with 1, in that order.
                                for (int i = 0; i < categories.size(); i++) {
                                    if (categories.get(i).getId().equals(category.getId())) {
                                        categories.get(i).setCount(categories.get(i).getCount() + 1);
                                        containsCategory = true;
                                        break;
                                    }
                                }
                                if (!containsCategory) {
                                    categories.add(new EventCategoriesCount(category.getId(), category.getTitle(), 1));
                                }
                            }
                        }
                    }
                    loaded = true;
                    // Callback runs before listeners are notified; the filtered list is rebuilt from
                    // the new events as they are.
                    callback.run(true);
                    // Reapplies the current filter, which rebuilds the filtered list from the new
                    // events and is the only listener notification after a load.
                    setFilterCategoryId(filterCategoryId);
                }
            }
        });
    }

    private void dispatchChanged() {
        for (EventStoreListener listener : listeners) {
            listener.onEventsChanged();
        }
    }

    private Gson initializeGson() {
        // A new Gson on each call. UPPER_CAMEL_CASE capitalises JSON keys, so a field eventItemId
        // is stored as EventItemId; changing this policy would stop earlier stored lists from
        // matching their fields.
        return new GsonBuilder()
                .disableHtmlEscaping()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .setPrettyPrinting()
                .serializeNulls()
                .create();
    }

}

/*
 * Holds the shared services handed to view models: event bus, Parse helper, event store, storage
 * and local notifications.
 */
package net.zenvevik.arcub;

import net.zenvevik.arcub.data.EventStore;
import net.zenvevik.arcub.data.Storage;
import net.zenvevik.arcub.notifications.LocalNotificationManager;
import net.zenvevik.arcub.notifications.ParseHelper;

import org.greenrobot.eventbus.EventBus;

public class AppDataContext {
    /**
     * Package-private so App can fill the fields directly; elsewhere they are read only through
     * the getters.
     */
    EventBus eventBus;
    ParseHelper parseHelper;
    EventStore eventStore;
    Storage storage;
    LocalNotificationManager localNotificationManager;

    public EventBus getEventBus() {
        return eventBus;
    }

    public ParseHelper getParseHelper() {
        return parseHelper;
    }

    public EventStore getEventStore() {
        return eventStore;
    }

    public Storage getStorage() {
        return storage;
    }

    public LocalNotificationManager getLocalNotificationManager() {
        return localNotificationManager;
    }
}

/*
 * Wraps a Parse "EventCategory" object, giving its object id and "title" string.
 */
package net.zenvevik.arcub.models;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("EventCategory")
public class EventCategory extends ParseObject {
    public String getId() {
        return getObjectId();
    }

    public String getTitle() {
        return getString("title");
    }
}

/*
 * Wraps a Parse "ExtendedMap" object: its id, its title and the list of points stored under
 * "poiList".
 */
package net.zenvevik.arcub.models;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.List;

@ParseClassName("ExtendedMap")
public class ExtendedMapItem extends ParseObject {

    public String getId() {
        return getObjectId();
    }

    public String getTitle() {
        return getString("title");
    }

    public List<MapItem> getMapItemList() {
        // The list is returned with the MapItem element type assumed; it is not checked.
        return getList("poiList");
    }
}

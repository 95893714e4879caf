/*
 * Wraps a Parse "MapItem" point: its description, image URL, integer index and title, plus an
 * optional position that is returned as a LatLng.
 */
package net.zenvevik.arcub.models;

import com.google.android.gms.maps.model.LatLng;
import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

@ParseClassName("MapItem")
public class MapItem extends ParseObject {

    public String getId() {
        return getObjectId();
    }

    public String getDescription() {
        return getString("description");
    }

    public LatLng getGpsPosition() {
        LatLng position = null;
        // When there is no "gps" key the method returns null instead of a position, so callers
        // must handle null.
        if (has("gps")) {
            final ParseGeoPoint geoPoint = getParseGeoPoint("gps");
            position = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
        }
        return position;
    }

    public int getIndex() {
        // This reads the "index" field through getInt.
        return getInt("index");
    }

    public String getImageUrl() {
        return getString("itemImage");
    }

    public String getTitle() {
        // A missing title gives an empty string instead of null.
        return has("title")? getString("title"): "";
    }
}

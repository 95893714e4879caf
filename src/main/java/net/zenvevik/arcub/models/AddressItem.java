/*
 * Wraps a Parse "Address" object and reads its id, "address" text, "title" and "gps" point, which
 * it returns as a maps LatLng.
 */
package net.zenvevik.arcub.models;

import com.google.android.gms.maps.model.LatLng;
import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

@ParseClassName("Address")
public class AddressItem extends ParseObject {
    public String getId() {
        return getObjectId();
    }

    public String getAddress() {
        return getString("address");
    }

    public LatLng getGpsPosition() {
        // Unlike MapItem, this does not check for the "gps" key before reading the point.
        final ParseGeoPoint geoPoint = getParseGeoPoint("gps");
        // The Parse point's latitude and longitude are copied into a new LatLng on each call.
        return new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
    }

    public String getTitle() {
        return getString("title");

    }
}

/*
 * Wraps a Parse "FbShare" object: its id, its title, its share photo and the link stored under
 * "webLink".
 */
package net.zenvevik.arcub.models;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("FbShare")
public class ShareItem extends ParseObject {
    public String getId() {
        return getObjectId();
    }

    public String getTitle() {
        return getString("title");
    }

    public String getSharePhoto() {
        return getString("sharePhoto");
    }

    public String getShareLink() {
        // The getter name does not match the key; the value comes from "webLink".
        return getString("webLink");
    }
}

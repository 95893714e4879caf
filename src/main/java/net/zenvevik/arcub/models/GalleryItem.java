/*
 * Wraps a Parse "PhotoGallery" object: its id, its title and the list of image URLs stored under
 * "photoList".
 */
package net.zenvevik.arcub.models;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.List;

@ParseClassName("PhotoGallery")
public class GalleryItem extends ParseObject {
    public String getId() {
        return getObjectId();
    }

    public String getTitle() {
        return getString("title");
    }

    public List<String> getImageUrlList() {
        // The element type String is assumed, not checked, on the list stored under "photoList".
        return getList("photoList");
    }

}

package net.zenvevik.arcub.notifications;

import android.content.Context;

import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParsePush;
import com.parse.SaveCallback;

import java.util.List;

import net.zenvevik.arcub.R;
import net.zenvevik.arcub.models.AddressItem;
import net.zenvevik.arcub.models.EventCategory;
import net.zenvevik.arcub.models.EventItem;
import net.zenvevik.arcub.models.ExtendedMapItem;
import net.zenvevik.arcub.models.GalleryItem;
import net.zenvevik.arcub.models.MapItem;
import net.zenvevik.arcub.models.ShareItem;

/**
 * Sets Parse up when built, so it must be created before anything queries Parse; the server and
 * keys come from string resources. Push channels are kept on the current installation.
 */
public class ParseHelper {

    public ParseHelper(Context context) {
        // Subclasses are registered before initialize. A second initialize in the same process is
        // only logged by Parse and ignored, so the first configuration stays in use.
        ParseObject.registerSubclass(AddressItem.class);
        ParseObject.registerSubclass(EventCategory.class);
        ParseObject.registerSubclass(EventItem.class);
        ParseObject.registerSubclass(ExtendedMapItem.class);
        ParseObject.registerSubclass(GalleryItem.class);
        ParseObject.registerSubclass(MapItem.class);
        ParseObject.registerSubclass(ShareItem.class);
        Parse.initialize(new Parse.Configuration.Builder(context)
                .applicationId(context.getString(R.string.parse_application_id))
                .clientKey(context.getString(R.string.parse_client_key))
                .server(context.getString(R.string.parse_server_url))
                .build());
    }

    /**
     * Reads the channels the installation has locally, without asking the server.
     */
    public boolean isChannelSubscribed(String channel) {
        // getList gives null while the installation has no channels, hence the null check.
        List<String> channels = ParseInstallation.getCurrentInstallation().getList("channels");
        return channels != null && channels.contains(channel);
    }

    public void subscribeToChannel(String channel, SaveCallback callback) {
        // The outcome arrives through the callback, with a null exception on success.
        ParsePush.subscribeInBackground(channel, callback);
    }

    public void unsubscribeToChannel(String channel, SaveCallback callback) {
        // Same callback rule as subscribeToChannel.
        ParsePush.unsubscribeInBackground(channel, callback);
    }
}

/*
 * Tracks which push channel the device is subscribed to and switches it on request. setDataContext
 * must supply ParseHelper before onCreate, because onCreate builds the position-to-channel map and
 * asks ParseHelper which channel is active. subscribeChannel sends an asynchronous unsubscribe for
 * the old channel and a subscribe for the new one, and it logs any Parse error. The stored index
 * is the radio position that SettingsFragment reads and sends back.
 */
package net.zenvevik.arcub.ui.settings;

import android.app.Application;
import android.databinding.Bindable;

import com.parse.ParseException;
import com.parse.SaveCallback;

import java.util.HashMap;

import net.zenvevik.app.binding.ComponentViewModel;
import net.zenvevik.arcub.AppDataContext;
import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.InjectDataContext;
import net.zenvevik.arcub.notifications.ParseHelper;
import net.zenvevik.core.util.Logger;
import net.zenvevik.core.util.Strings;

public class SettingsViewModel extends ComponentViewModel implements InjectDataContext {

    private ParseHelper parseHelper;

    /**
     * These positions double as radio-button child positions in SettingsFragment.
     */
    private static final int POSITION_CHANNEL_DAILY = 0;
    private static final int POSITION_CHANNEL_WEEKLY = 1;
    private static final int POSITION_CHANNEL_MONTHLY = 2;
    private static final int POSITION_NO_CHANNEL = 3;

    /**
     * Position 3 maps to null, so choosing it produces no subscribe call, only the unsubscribe of
     * the previous channel.
     */
    private HashMap<Integer, String> channelsMap;
    /**
     * This stays at the no-channel position until checkSubscribedChannel reads the real state in
     * onCreate.
     */
    private int subscribedIndex = POSITION_NO_CHANNEL;

    @Override
    public void setDataContext(AppDataContext dataContext) {
        this.parseHelper = dataContext.getParseHelper();
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        initChannelHash();
        checkSubscribedChannel();
    }

    private void initChannelHash() {
        channelsMap = new HashMap<>();
        channelsMap.put(POSITION_CHANNEL_DAILY, "zilnic");
        channelsMap.put(POSITION_CHANNEL_WEEKLY, "saptamanal");
        channelsMap.put(POSITION_CHANNEL_MONTHLY, "lunar");
        channelsMap.put(POSITION_NO_CHANNEL, null);
    }

    private void checkSubscribedChannel() {
        // The channels are checked in this order, so if the device is subscribed to both "zilnic"
        // and "lunar", the index becomes 0.
        if (parseHelper.isChannelSubscribed("zilnic"))
            subscribedIndex = POSITION_CHANNEL_DAILY;
        else if (parseHelper.isChannelSubscribed("saptamanal"))
            subscribedIndex = POSITION_CHANNEL_WEEKLY;
        else if (parseHelper.isChannelSubscribed("lunar"))
            subscribedIndex = POSITION_CHANNEL_MONTHLY;
        else subscribedIndex = POSITION_NO_CHANNEL;

        notifyPropertyChange(BR._all);
    }

    /**
     * Unsubscribe and subscribe are sent independently. subscribedIndex moves when a subscribe is
     * sent, so a quick second choice unsubscribes the first; choosing position 3 leaves it at the
     * old value.
     */
    public void subscribeChannel(final int index) {
        // An index outside 0 to 3 also gets null from the map and is treated like the no-channel
        // position.
        String subscribedChannel = channelsMap.get(subscribedIndex);
        String newSubscribedChannel = channelsMap.get(index);
        // unsubscribe to previous channel
        if (!Strings.isNullOrEmpty(subscribedChannel)) {
            parseHelper.unsubscribeToChannel(subscribedChannel, new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    // SaveCallback receives a null exception on success.
                    boolean success = e == null;
                    if (!success) {
                        Logger.e("Parse error ", e);
                    }
                }
            });
        }
        // subscribe to new channel
        if (!Strings.isNullOrEmpty(newSubscribedChannel)) {
            subscribedIndex = index;
            parseHelper.subscribeToChannel(newSubscribedChannel, new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    boolean success = e == null;

                    if (success) {
                        // The bindings refresh only after the subscribe succeeds, even though
                        // subscribedIndex was already changed before the call.
                        notifyPropertyChange(BR._all);
                    } else {
                        Logger.e("Parse error ", e);
                    }
                }
            });
        }
    }

    public int getSubscribedIndex() {
        return subscribedIndex;
    }

    /**
     * A fixed label with a line break; nothing is looked up.
     */
    @Bindable
    public String getAppVersion() {
        return "ARCUB App\n v 1.4";
    }

}

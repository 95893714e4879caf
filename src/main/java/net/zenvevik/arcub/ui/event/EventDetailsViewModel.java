/*
 * Backs the event details screen: onAttach looks up the event and any saved reminder by the id in
 * the arguments, and the getters derive display values from that event, with fallbacks for a
 * missing category, pictures, address or share data. The reminder state lives in notificationType,
 * where -1 means none is saved. setNotification, cancelNotification and modifyNotification keep
 * that field in step with the event store and then signal that every bound property changed.
 * setDataContext must run before onAttach, because onAttach reads from the store it provides.
 */
package net.zenvevik.arcub.ui.event;

import android.content.Intent;
import android.databinding.Bindable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.Calendar;
import java.util.List;

import net.zenvevik.app.binding.ComponentViewModel;
import net.zenvevik.arcub.AppDataContext;
import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.InjectDataContext;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.data.EventStore;
import net.zenvevik.arcub.models.AddressItem;
import net.zenvevik.arcub.models.EventItem;
import net.zenvevik.arcub.models.EventNotification;
import net.zenvevik.arcub.models.MapItem;
import net.zenvevik.arcub.models.ShareItem;
import net.zenvevik.arcub.utils.CategoryUtil;
import net.zenvevik.arcub.utils.LocalNotificationUtil;
import net.zenvevik.core.util.Lists;
import net.zenvevik.core.util.Strings;

public class EventDetailsViewModel extends ComponentViewModel implements InjectDataContext {
    /**
     * Number of pictures shown inline; isAllPicturesVisible compares the gallery size against it,
     * so 4 pictures gives true and 3 gives false.
     */
    public static final int MAX_PICTURES = 3;
    /**
     * -1 means no reminder is saved, and isEventSaved tests exactly that value.
     */
    private int notificationType = -1;

    private EventItem eventItem;
    private EventStore eventStore;

    @Override
    public void onAttach(Bundle arguments) {
        super.onAttach(arguments);
        final String eventId = arguments.getString("KEY_EVENT_ID");
        eventItem = eventStore.getEvent(eventId);
        EventNotification eventNotification = eventStore.getEventNotification(eventId);
        // Only a stored notification restores a reminder type; without one the field keeps -1.
        if (eventNotification != null) {
            notificationType = eventNotification.getNotificationType();
        }
    }

    @Override
    public void setDataContext(final AppDataContext dataContext) {
        eventStore = dataContext.getEventStore();
    }

    public EventItem getEventItem() {
        return eventItem;
    }

    public String getCategoryTitle() {
        // A missing category gives the general label; a present category passes its title through
        // Strings.valueOrDefault with that same label as the default.
        return getEventItem().getCategory() != null ? Strings.valueOrDefault(getEventItem().getCategory().getTitle(), getContext().getString(R.string.category_general))
                : getContext().getString(R.string.category_general);
    }

    public boolean isAllPicturesVisible() {
        return hasPictures() && getPictures().size() > MAX_PICTURES;
    }

    /**
     * The field is updated even when the event has no start date, but the store is written and
     * bindings notified only when one exists, because the reminder time is derived from the start
     * time in milliseconds.
     */
    public void setNotification(final int notificationType) {
        this.notificationType = notificationType;
        if (getEventItem().getDateStart() != null) {
            final long notificationTime = LocalNotificationUtil.getNotificationTime(getEventItem().getDateStart().getTime(), notificationType);
            eventStore.saveEvent(getEventItem().getId(), notificationTime, notificationType, getEventItem().getTitle());
            // BR._all tells the binding that every property may have changed.
            notifyPropertyChange(BR._all);
        }
    }

    public void cancelNotification() {
        notificationType = -1;
        eventStore.unSaveEvent(eventItem.getId());
        notifyPropertyChange(BR._all);
    }

    public void modifyNotification(int notificationType) {
        // Removes the stored reminder before setNotification saves one with the new type.
        eventStore.unSaveEvent(eventItem.getId());
        setNotification(notificationType);
    }

    public Intent getShareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        ShareItem shareItem = new ShareItem();
        if (getEventItem().getShareItem() != null) {
            shareItem = getEventItem().getShareItem();
        }
        String subject = "http://www.culture-center.example";
        if (!Strings.isNullOrEmpty(shareItem.getTitle())) {
            subject = shareItem.getTitle();
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.setType("text/plain");
        // The text prefers the share link, then the share photo, and otherwise uses the same site
        // address that the subject falls back to.
        if (!Strings.isNullOrEmpty(shareItem.getShareLink())) {
            intent.putExtra(Intent.EXTRA_TEXT, shareItem.getShareLink());
        } else if (!Strings.isNullOrEmpty(shareItem.getSharePhoto())) {
            intent.putExtra(Intent.EXTRA_TEXT, shareItem.getSharePhoto());
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, "http://www.culture-center.example");
        }
        return intent;
    }

    public String getCategoryId() {
        // Events without a category report the id "General".
        return (getEventItem().getCategory() != null) ? getEventItem().getCategory().getId() : "General";
    }

    @Bindable
    public String getMapImageUrl() {
        String color = "black";
        if (getEventItem().getCategory() != null) {
            // Masking with 0xFFFFFF drops the alpha byte of the resolved color, so 0xFF3366CC
            // becomes "0x3366CC"; without a category the marker stays black.
            color = String.format("0x%06X",
                    0xFFFFFF & ContextCompat.getColor(getContext(), CategoryUtil.getColorForCategory(getEventItem().getCategory().getId())));
        }
        // Returns null when there is no address; otherwise builds a static map request centred on
        // the address position with one marker there, where %7C is the percent-encoded bar that
        // separates the marker color from its coordinates.
        if (getAddressItem() != null) {
            return "http://maps.google.com/maps/api/staticmap?"
                    + "center=" + getAddressItem().getGpsPosition().latitude + "," + getAddressItem().getGpsPosition().longitude + "&"
                    + "zoom=19&size=500x300&sensor=false&scale=2"
                    + "&maptype=roadmap"
                    + "&markers=color:" + color + "%7C" + getAddressItem().getGpsPosition().latitude + "," + getAddressItem().getGpsPosition().longitude
                    + "";
        }
        return null;
    }

    public boolean hasPictures() {
        return getEventItem().getGalleryItem() != null && !Lists.isNullOrEmpty(getEventItem().getGalleryItem().getImageUrlList());
    }

    public List<String> getPictures() {
        // Assumes a gallery exists, so call hasPictures first, as isAllPicturesVisible does.
        return getEventItem().getGalleryItem().getImageUrlList();
    }

    public String getPreview() {
        return getEventItem().getPreviewText();
    }

    @Bindable
    public AddressItem getAddressItem() {
        return getEventItem().getAddressItem();
    }

    public List<MapItem> getMapItems() {
        // Null when the event has no extended map data.
        return getEventItem().getExtendedMapItem() != null ? getEventItem().getExtendedMapItem().getMapItemList() : null;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public boolean isEventSaved() {
        return notificationType != -1;
    }

    public boolean isEventStarted() {
        final boolean hasStarted;
        // An event without a start date never counts as started; with one, it counts only once the
        // current time is strictly after the start, so the exact start millisecond still reads as
        // not started.
        if (eventItem.getDateStart() != null) {
            Calendar calendar = Calendar.getInstance();
            hasStarted = calendar.getTimeInMillis() > eventItem.getDateStart().getTime();
        } else {
            hasStarted = false;
        }
        return hasStarted;
    }
}

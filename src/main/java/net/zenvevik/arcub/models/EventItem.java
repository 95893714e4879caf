/*
 * Wraps a Parse "Event" object and reads its text fields and image URL. It also returns the linked
 * address, category, map, share and gallery objects by casting them to their model classes. The
 * start and end dates are shifted once so that the stored UTC clock time reads as local clock
 * time, and the results are cached in two fields.
 */
package net.zenvevik.arcub.models;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@ParseClassName("Event")
public class EventItem extends ParseObject {

    /**
     * Both are filled on the first getter call and reused after that; they stay null while the
     * stored date is absent.
     */
    private Date adjustedDateStart;
    private Date adjustedDateEnd;

    public String getId() {
        return getObjectId();
    }

    public AddressItem getAddressItem() {
        // The cast throws ClassCastException if "address" holds an object that is not an
        // AddressItem.
        return (AddressItem) getParseObject("address");
    }

    public EventCategory getCategory() {
        return (EventCategory) getParseObject("category");
    }

    public Date getDateStart() {
        if (adjustedDateStart == null) {
            // When "dateStart" is missing, the conversion gives null and nothing is cached, so the
            // next call reads it again.
            final Date dateStart = getDate("dateStart");
            adjustedDateStart = convertParseDate(dateStart);
        }
        return adjustedDateStart;
    }

    public Date getDateEnd() {
        if (adjustedDateEnd == null) {
            final Date dateEnd = getDate("dateEnd");
            adjustedDateEnd = convertParseDate(dateEnd);
        }
        return adjustedDateEnd;
    }

    public ExtendedMapItem getExtendedMapItem() {
        return (ExtendedMapItem) getParseObject("extendedMap");
    }

    public ShareItem getShareItem() {
        return (ShareItem) getParseObject("fbShare");
    }

    public String getFullText() {
        return getString("fullText");
    }

    public String getMainImageUrl() {
        return getString("mainImage");
    }

    public GalleryItem getGalleryItem() {
        return (GalleryItem) getParseObject("photoGallery");
    }

    public String getPreviewText() {
        return getString("previewText");
    }

    public String getSchedule() {
        return getString("schedule");
    }

    public String getSubtitle() {
        return getString("subtitle");
    }

    public String getTitle() {
        return getString("title");
    }

    // Reads the stored date's UTC fields and rebuilds them as local time
    private Date convertParseDate(Date date) {
        if (date == null) {
            return null;
        }
        // Only the time zone is changed after setTime, so the instant stays the same and only the
        // field values read from it change.
        final Calendar utcCalendar = Calendar.getInstance();
        utcCalendar.setTime(date);
        utcCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Rebuilding from UTC fields in the default zone keeps the wall clock time: 18:00 UTC
        // becomes 18:00 local, shifting the instant by the zone offset. Milliseconds are kept too.
        final Calendar localCalendar = Calendar.getInstance();
        localCalendar.set(utcCalendar.get(Calendar.YEAR), utcCalendar.get(Calendar.MONTH),
                utcCalendar.get(Calendar.DAY_OF_MONTH), utcCalendar.get(Calendar.HOUR_OF_DAY),
                utcCalendar.get(Calendar.MINUTE), utcCalendar.get(Calendar.SECOND));
        localCalendar.set(Calendar.MILLISECOND, utcCalendar.get(Calendar.MILLISECOND));
        // For a device at UTC+3, the returned instant is three hours earlier than the stored one.
        return localCalendar.getTime();
    }

}

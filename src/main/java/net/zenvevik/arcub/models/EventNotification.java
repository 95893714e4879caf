/*
 * Holds a reminder for one event: the event id, a long time value, a type code from the constants
 * below, an optional title and an id that is assigned later.
 */
package net.zenvevik.arcub.models;

public class EventNotification {

    /**
     * The type codes 1 to 5 map to one, two or three hours, one day, or never; the constructor
     * does not check that a value is in this range.
     */
    public static final int NOTIFICATION_TYPE_ONE_HOUR = 1;
    public static final int NOTIFICATION_TYPE_TWO_HOURS = 2;
    public static final int NOTIFICATION_TYPE_THREE_HOURS = 3;
    public static final int NOTIFICATION_TYPE_ONE_DAY = 4;
    public static final int NOTIFICATION_TYPE_NEVER = 5;

    private String eventItemId;
    private long notificationTime;
    private int notificationType;
    private String title;
    /**
     * This stays at -1 until setNotificationId is called, so -1 means no id has been assigned yet.
     */
    private int notificationId = -1;


    /**
     * The title is not set here; it stays null until setTitle is called.
     */
    public EventNotification(String eventItemId, long notificationTime, int notificationType) {
        this.eventItemId = eventItemId;
        this.notificationTime = notificationTime;
        this.notificationType = notificationType;
    }

    public String getEventItemId() {
        return eventItemId;
    }

    public long getNotificationTime() {
        return notificationTime;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public String getTitle() {
        return title;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

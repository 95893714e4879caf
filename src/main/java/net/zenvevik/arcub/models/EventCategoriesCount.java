package net.zenvevik.arcub.models;

/**
 * Plain model for one category and how many loaded events it has; it is not stored through Parse.
 */
public class EventCategoriesCount {

    /**
     * Null for the "all categories" row.
     */
    private String id;
    private String title;
    private int count;


    public EventCategoriesCount(String id, String title, int count) {
        this.id = id;
        this.title = title;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    /**
     * The only setter; id and title stay as constructed.
     */
    public void setCount(int count) {
        this.count = count;
    }

}

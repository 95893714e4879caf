/*
 * Integer identifiers for data-binding variables, numbered from 0 upward. Bindings take them in
 * setVariable, and observable objects take them in property-change notifications, so that each
 * side can tell which variable or property is meant.
 */
package net.zenvevik.databind;

public class BR {
    /**
     * Id 0 stands apart from the variables: data binding reads it as meaning every property has
     * changed.
     */
    public static final int _all = 0;
    public static final int addressItem = 1;
    public static final int appVersion = 2;
    public static final int backgroundClickListener = 3;
    public static final int canExpandDescription = 4;
    public static final int canExpandSchedule = 5;
    public static final int cancelClickListener = 6;
    public static final int categories = 7;
    public static final int categoryClickListener = 8;
    /**
     * Only clickListener and item (18) are used by the autobind classes. They are set on every
     * bound row, and setVariable returns false for an id that the row's layout does not declare.
     */
    public static final int clickListener = 9;
    public static final int count = 10;
    public static final int expandDescriptionListener = 11;
    public static final int expandScheduleListener = 12;
    public static final int expandedDescription = 13;
    public static final int expandedSchedule = 14;
    public static final int fragment = 15;
    public static final int holder = 16;
    public static final int id = 17;
    public static final int item = 18;
    public static final int itemClickedListener = 19;
    public static final int mapImageUrl = 20;
    public static final int modifyClickListener = 21;
    public static final int pictureList = 22;
    public static final int poiClickedListener = 23;
    public static final int poiDescription = 24;
    public static final int poiImageUrl = 25;
    public static final int poiIndex = 26;
    public static final int poiPosition = 27;
    public static final int poiTitle = 28;
    public static final int saveClickListener = 29;
    public static final int selected = 30;
    public static final int text = 31;
    public static final int title = 32;
    public static final int viewModel = 33;
}

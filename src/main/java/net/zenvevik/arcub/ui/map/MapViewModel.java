/*
 * Loads one event by the id in the attach arguments and decides whether its map shows a single
 * address or a set of numbered map items. setDataContext must run before onAttach, because
 * onAttach reads the event through the injected EventStore. getMarkerOptionsList builds the marker
 * options for the chosen mode, and the view stores the markers it creates through setMarkerList
 * and setLastMarker. When a marker is picked, setupCurrentPoi(LatLng) finds the map item at
 * exactly that position and records its index. It then copies that item's title, description,
 * position and image URL into the bindable POI fields and notifies all bindings.
 */
package net.zenvevik.arcub.ui.map;

import android.databinding.Bindable;
import android.os.Bundle;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.app.binding.ComponentViewModel;
import net.zenvevik.arcub.AppDataContext;
import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.InjectDataContext;
import net.zenvevik.arcub.data.EventStore;
import net.zenvevik.arcub.models.AddressItem;
import net.zenvevik.arcub.models.EventItem;
import net.zenvevik.arcub.models.MapItem;
import net.zenvevik.arcub.utils.MapUtil;
import net.zenvevik.core.util.Lists;

public class MapViewModel extends ComponentViewModel implements InjectDataContext {


    /**
     * Both constants are compared with equals against mapItemType, and they are passed to
     * MapUtil.getPin to choose between the plain pin and the numbered pin.
     */
    public static final String MAP_TYPE_SINGLE = "MAP_TYPE_SINGLE";
    public static final String MAP_TYPE_EXTENDED = "MAP_TYPE_EXTENDED";

    private EventStore eventStore;

    private EventItem eventItem;
    private String mapItemType;

    private String poiTitle;
    private String poiDescription;
    private String poiImageUrl;
    private LatLng poiPosition;
    /**
     * -1 means no map item is chosen yet; in extended mode setupCurrentPoi() leaves the POI fields
     * unchanged while the index is still -1.
     */
    private int poiIndex = -1;


    /**
     * These are only stored and returned here, so the view that creates the markers keeps them
     * between calls.
     */
    private List<Marker> markerList;
    private Marker lastMarker;

    @Override
    public void onAttach(Bundle arguments) {
        super.onAttach(arguments);

        String eventId = arguments.getString("KEY_EVENT_ID");

        // The result is dereferenced right below, so the store must hold an event for this id.
        eventItem = eventStore.getEvent(eventId);

        //Check if is it a single address or multiple map items
        if (getEventItem().getExtendedMapItem() == null ||
                Lists.isNullOrEmpty(getEventItem().getExtendedMapItem().getMapItemList())) {
            // Single mode covers a missing extended item and an extended item whose list is null
            // or empty; an event with an extended item holding zero map items still gets one
            // address pin.
            mapItemType = MAP_TYPE_SINGLE;
        } else {
            mapItemType = MAP_TYPE_EXTENDED;
        }
    }


    @Override
    public void setDataContext(AppDataContext dataContext) {
        this.eventStore = dataContext.getEventStore();
    }

    public EventItem getEventItem() {
        return eventItem;
    }

    public String getEventTitle() {
        return getEventItem().getTitle();
    }

    public String getEventCategoryId() {
        // An empty id matches no case in CategoryUtil, so an event without a category gets the
        // default gray pin.
        return getEventItem().getCategory() != null ? getEventItem().getCategory().getId() : "";
    }

    public List<MapItem> getMapItems() {
        // This returns null without an extended item; the extended-mode loops rely on onAttach
        // having chosen extended mode only when this list is non-empty.
        return getEventItem().getExtendedMapItem() != null ?
                getEventItem().getExtendedMapItem().getMapItemList() : null;
    }

    public AddressItem getAddressItem() {
        return getEventItem().getAddressItem();
    }

    public String getMapType() {
        return mapItemType;
    }

    @Bindable
    public String getPoiTitle() {
        return poiTitle;
    }

    @Bindable
    public String getPoiDescription() {
        return poiDescription;
    }

    @Bindable
    public String getPoiImageUrl() {
        return poiImageUrl;
    }

    @Bindable
    public LatLng getPoiPosition() {
        return poiPosition;
    }

    @Bindable
    public int getPoiIndex() {
        return poiIndex;
    }

    /**
     * This only stores the index; call setupCurrentPoi() afterwards to copy that item's fields
     * into the bindings.
     */
    public void setCurrentPoiIndex(int poiIndex) {
        this.poiIndex = poiIndex;
    }

    public void setupCurrentPoi(LatLng position) {
        // The coordinates are compared with exact double equality, so the position must carry the
        // same values as the item's own gpsPosition, as a marker built from it does. In single
        // mode nothing is matched here, but the bindings are still notified.
        if (getMapType().equals(MAP_TYPE_EXTENDED)) {
            for (MapItem mapItem : getMapItems()) {
                if (mapItem.getGpsPosition() != null
                        && mapItem.getGpsPosition().longitude == position.longitude
                        && mapItem.getGpsPosition().latitude == position.latitude) {
                    setCurrentPoiIndex(mapItem.getIndex());
                    setupCurrentPoi();
                    break;
                }
            }
        }
        notifyPropertyChange(BR._all);
    }

    public void setupCurrentPoi() {
        if (getMapType().equals(MAP_TYPE_SINGLE)) {
            poiTitle = getAddressItem().getTitle();
            poiDescription = getAddressItem().getAddress();
            poiPosition = getAddressItem().getGpsPosition();
            // A single address has no image, so the URL is cleared and no earlier item's image
            // stays bound.
            poiImageUrl = null;
        } else {
            if (poiIndex != -1) {
                for (MapItem mapItem : getMapItems()) {
                    // The loop does not stop at a match, so if two items share an index, the later
                    // one's fields win.
                    if (mapItem.getIndex() == poiIndex) {
                        poiTitle = mapItem.getTitle();
                        poiDescription = mapItem.getDescription();
                        poiPosition = mapItem.getGpsPosition();
                        poiImageUrl = mapItem.getImageUrl();
                    }
                }
            }
        }

        notifyPropertyChange(BR._all);
    }

    public Marker getLastMarker() {
        return lastMarker;
    }

    public void setLastMarker(Marker lastMarker) {
        this.lastMarker = lastMarker;
    }

    public List<Marker> getMarkerList() {
        return markerList;
    }

    public void setMarkerList(List<Marker> markerList) {
        this.markerList = markerList;
    }

    /**
     * Single mode yields one marker from the address, using the single-pin drawable directly.
     * Extended mode yields one marker for each item that has a GPS position and skips the rest.
     * Each marker's icon has its index drawn onto it by MapUtil.getIcon; for example, an item with
     * index 3 shows "3" on the multi-item pin.
     */
    public List<MarkerOptions> getMarkerOptionsList() {
        List<MarkerOptions> list = new ArrayList<>();
        if (getMapType().equals(MAP_TYPE_SINGLE)) {
            list.add(new MarkerOptions()
                    .position(getAddressItem().getGpsPosition())
                    .title(getAddressItem().getTitle())
                    .icon(BitmapDescriptorFactory.fromResource(MapUtil.getPin(getEventCategoryId(),
                            getMapType()))));
        } else {
            for (MapItem item : getMapItems()) {
                if (item.getGpsPosition() != null) {
                    list.add(new MarkerOptions()
                            .position(item.getGpsPosition())
                            .title(item.getTitle())
                            .icon(MapUtil.getIcon(getContext(), MapUtil.getPin(getEventCategoryId(),
                                    getMapType()), String.valueOf(item.getIndex()))));
                }
            }
        }
        return list;
    }

}

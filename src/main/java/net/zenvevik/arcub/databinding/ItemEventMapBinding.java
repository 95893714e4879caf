/*
 * Binds an EventDetailsViewModel and a click listener to a five-view layout: a root FrameLayout, a
 * map ImageView, a container shown only while a map image URL exists, a title and a location line.
 * Setters and observed changes on the item OR bits into mDirtyFlags and request a rebind.
 * executeBindings then copies and clears the flags under the lock and updates only the views whose
 * inputs changed. The location line shows the address when the item has no map items, and a count
 * of map items otherwise. The static inflate and bind methods check the root view's tag before
 * building the binding.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.bindsupport.BindingAdapters;
import net.zenvevik.arcub.models.AddressItem;
import net.zenvevik.arcub.models.MapItem;
import net.zenvevik.arcub.ui.event.EventDetailsViewModel;
import net.zenvevik.ui.views.ExTextView;

public class ItemEventMapBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =null;
    private static final SparseIntArray sViewsWithIds =null;
    /**
     * Bits: 0x1 item, 0x2 clickListener, 0x4 mapImageUrl, 0x8 addressItem, 0x10 refresh-all. Bits
     * 0x20 and 0x40 are set only on the local copy inside executeBindings. The constructor
     * replaces the initial -1 with 0x10 through invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ExTextView mboundView3;
    @NonNull
    private final ExTextView mboundView4;
    /**
     * Passing 1 to super reserves one observed-field slot, which setItem fills through
     * updateRegistration(0, ...). mapBindings returns the five views by index, and each view's tag
     * is cleared once the view is stored.
     */
    public ItemEventMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item and clickListener variables are accepted; any other id returns false so the
        // caller can tell it was not accepted.
        switch (variableId) {
            case BR.item :
                setItem((EventDetailsViewModel) variable);
                break;
            case BR.clickListener :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    private EventDetailsViewModel mItem;
    /**
     * updateRegistration(0, Item) moves slot 0's observation to the new item, so that item's later
     * property changes reach onFieldChange and onChangeItem.
     */
    public void setItem(@Nullable EventDetailsViewModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public EventDetailsViewModel getItem() {
        return mItem;
    }
    private View.OnClickListener mClickListener;
    /**
     * The listener is stored as a plain value with no observation. Its bit 0x2 is tested only by
     * the root click-listener step.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((EventDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means the whole item changed (0x1). mapImageUrl and addressItem each set their own
     * bit, so only the views that depend on them are rebound. Unknown field ids return false and
     * trigger no rebind.
     */
    private boolean onChangeItem(EventDetailsViewModel Item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.mapImageUrl: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.addressItem: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass, and those bits are not wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemMapItemsSizeLocatiiIndividuale = null;
        List<MapItem> itemMapItems = null;
        AddressItem itemAddressItem = null;
        EventDetailsViewModel item = mItem;
        String itemMapImageUrl = null;
        String itemAddressItemTitle = null;
        String itemAddressItemAddress = null;
        View.OnClickListener clickListener = mClickListener;
        boolean itemMapImageUrlNotNull = false;
        String itemLocationText = null;
        int itemMapItemsSize = 0;
        boolean itemMapItemsNull = false;
    
        // 0x1d covers item, mapImageUrl, addressItem and refresh-all; 0x2 alone, a listener change,
        // skips every item read.
        if ((dirtyFlags & 0x1dL) != 0) {
    
            // 0x19 covers item, addressItem and refresh-all: the inputs behind the title, the
            // location text and the mapItems null check.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (item != null) {
                        // read item.addressItem
                        itemAddressItem = item.getAddressItem();
                        // read item.mapItems
                        itemMapItems = item.getMapItems();
                    }
                    if (itemAddressItem != null) {
                        // read item.addressItem.title
                        itemAddressItemTitle = itemAddressItem.getTitle();
                    }
                    // read item.mapItems == null
                    itemMapItemsNull = (itemMapItems) == (null);
                // This picks which location text to build. If mapItems is null, 0x40 makes the
                // address get read. If mapItems is a list of 3, 0x20 makes the text "3 Locatii
                // individuale".
                if((dirtyFlags & 0x19L) != 0) {
                    if(itemMapItemsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (item != null) {
                        // read item.mapImageUrl
                        itemMapImageUrl = item.getMapImageUrl();
                    }
                    // read item.mapImageUrl != null
                    itemMapImageUrlNotNull = (itemMapImageUrl) != (null);
            }
        }
    
        // Reached only through the null-mapItems branch. If addressItem is also null, the address
        // stays null and the location line is set to null.
        if ((dirtyFlags & 0x40L) != 0 && itemAddressItem != null) {
            // read item.addressItem.address
            itemAddressItemAddress = itemAddressItem.getAddress();
        }
        if ((dirtyFlags & 0x20L) != 0) {
    
                    if(itemMapItems != null) {
                        // read item.mapItems.size
                        itemMapItemsSize = itemMapItems.size();
                    }
                    // A non-null empty list formats as "0 Locatii individuale". Formatting uses
                    // the default locale.
                    itemMapItemsSizeLocatiiIndividuale = String.format("%d Locatii individuale", Integer.valueOf(itemMapItemsSize));
        }
        if ((dirtyFlags & 0x19L) != 0) {
                if(itemMapItemsNull) {
                        itemLocationText = itemAddressItemAddress;
                }
                else {
                        itemLocationText = itemMapItemsSizeLocatiiIndividuale;
                }
        }
        // 0x12 is the listener or refresh-all, so replacing the item leaves the root's listener as
        // it is.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // 0x15: item, mapImageUrl or refresh-all. The container at mboundView2 is shown only while
        // a map image URL exists.
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setImageUrl(this.mboundView1, itemMapImageUrl);
            BindingAdapters.setVisible(this.mboundView2, itemMapImageUrlNotNull);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView3.setText(itemAddressItemTitle);
            this.mboundView4.setText(itemLocationText);
        }
        // 0x11 is the item or refresh-all. The title is visible only while mapItems is null. An
        // addressItem-only change (0x8) recomputes the flag, but it does not reapply visibility.
        if ((dirtyFlags & 0x11L) != 0) {
                BindingAdapters.setVisible(this.mboundView3, itemMapItemsNull);
        }
    }
    @NonNull
    public static ItemEventMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemEventMapBinding>inflate(inflater, net.zenvevik.arcub.R.layout.item_event_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEventMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_event_map with no parent and routes it through bind, so the same tag check
        // applies.
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.item_event_map, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEventMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_event_map_0". Any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/item_event_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventMapBinding(bindingComponent, view);
    }
}

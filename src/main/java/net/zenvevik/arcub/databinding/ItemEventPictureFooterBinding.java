/*
 * Binds the footer row's label from two variables: an EventDetailsViewModel supplying whether the
 * label shows, and a click listener. Setters store the value, set their dirty bit and schedule a
 * rebind; executeBindings takes and clears the bits under the lock and reapplies only the
 * visibility, the listener, or both. The static inflate and bind methods check the layout tag, and
 * the constructor maps the root and label and starts a full bind.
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
import android.widget.TextView;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.bindsupport.BindingAdapters;
import net.zenvevik.arcub.ui.event.EventDetailsViewModel;

/**
 * Binds the item_event_picture_footer layout: the "all photos" label, shown only when the event
 * has more pictures than the details screen lists, with a click listener on it. Bits: 0x1 item,
 * 0x2 listener, 0x4 refresh-all.
 */
public class ItemEventPictureFooterBinding extends ViewDataBinding {
    /**
     * No includes and no id map: both views are found by their binding tags.
     */
    private static final IncludedLayouts sIncludes =null;
    private static final SparseIntArray sViewsWithIds =null;
    /**
     * Every bit set at first; invalidateAll in the constructor then sets 0x4, which falls in both
     * masks, so the first bind applies visibility and listener.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    public ItemEventPictureFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed slots: the adapter rebinds the row whenever the view model changes.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Binding tags are cleared once mapping has placed the views in their fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; nothing is applied before executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with refresh-all, which already covers both groups.
                mDirtyFlags = 0x4L;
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
        // Becomes false only for ids other than item and clickListener.
        boolean variableSet = true;
        switch (variableId) {
            case BR.item :
                // Here the item variable is a view model, not an event; a value of another type
                // throws ClassCastException.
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
     * Sets bit 0x1 only; 0x1 & 0x6 is 0, so the listener is not reapplied when just the view model
     * changes.
     */
    public void setItem(@Nullable EventDetailsViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, not of the view model.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public EventDetailsViewModel getItem() {
        return mItem;
    }
    private View.OnClickListener mClickListener;
    /**
     * Sets bit 0x2 only; 0x2 & 0x5 is 0, so visibility is left unchanged.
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
        // With 0 observed slots there is never a field change to handle.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock; a setter running during the bind
            // sets a new bit and schedules another rebind.
            mDirtyFlags = 0;
        }
        // Defaults to false, so the label is hidden whenever the view model is null.
        boolean itemAllPicturesVisible = false;
        EventDetailsViewModel item = mItem;
        android.view.View.OnClickListener clickListener = mClickListener;
    
        // 0x5 is item or refresh-all. A null item hides the label.
        if ((dirtyFlags & 0x5L) != 0) {
    
                // Reads through the local copy, so the value comes from the same view model
                // throughout this bind.
                if (item != null) {
                    // read item.allPicturesVisible
                    itemAllPicturesVisible = item.isAllPicturesVisible();
                }
        }
        // Same mask as the read above: visibility is written only when it was just recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisible(this.mboundView1, itemAllPicturesVisible);
        }
        // 0x6 is listener or refresh-all. A null listener clears any previous one from the label.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
    }
    @NonNull
    public static ItemEventPictureFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventPictureFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_event_picture_footer, attaches to root only if
        // attachToRoot is true, and creates the binding.
        return DataBindingUtil.<ItemEventPictureFooterBinding>inflate(inflater, net.zenvevik.arcub.R.layout.item_event_picture_footer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEventPictureFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventPictureFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the XML root's layout params are not resolved against a
        // container; bind then checks the tag.
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.item_event_picture_footer, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEventPictureFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventPictureFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not rooted in this layout fails with a RuntimeException naming the tag it
        // carried.
        if (!"layout/item_event_picture_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventPictureFooterBinding(bindingComponent, view);
    }
}

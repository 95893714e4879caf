/*
 * Binds one event row's five views from two variables, an EventItem and a click listener, each set
 * through its own setter or through setVariable by BR id. Each setter stores its value, sets its
 * dirty bit and schedules a rebind; executeBindings then takes and clears the bits under the lock,
 * reads every item-derived value once, and applies only the groups whose bits are set. The static
 * inflate and bind methods check the layout tag before constructing, and the constructor maps the
 * views and schedules a full bind through invalidateAll.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.bindsupport.BindingAdapters;
import net.zenvevik.arcub.models.EventItem;
import net.zenvevik.ui.views.ExTextView;

/**
 * Binds one row of the event lists: image, category icon, start date in the category colour and
 * title, all from one EventItem, plus a click listener on the whole row. Bits: 0x1 item,
 * 0x2 listener, 0x4 refresh-all.
 */
public class ItemEventBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =null;
    /**
     * No includes and no id map: all five views are found through the binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds =null;
    /**
     * -1 sets every bit; the constructor's invalidateAll then replaces it with 0x4, which lies in
     * both masks (0x4 & 0x5 and 0x4 & 0x6 are nonzero), so the first bind applies every view.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ExTextView mboundView3;
    @NonNull
    private final ExTextView mboundView4;
    public ItemEventBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed slots: the item is a plain ParseObject, so changes show only after setItem.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After mapping, each view's binding tag is no longer needed, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it, which lets a
        // recycled row reuse it.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: any pending item or listener bits are dropped, since
                // refresh-all already covers both groups.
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
        // Stays true only for the two known ids; an unknown id returns false so the caller knows
        // this layout lacks the variable.
        boolean variableSet = true;
        switch (variableId) {
            case BR.item :
                // The cast fails with ClassCastException for any other type; null is allowed and
                // clears the row.
                setItem((EventItem) variable);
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
    
    private EventItem mItem;
    /**
     * Only the item group is marked. Example: after a full bind the flags are 0; setItem makes
     * them 0x1, 0x1 & 0x5 is nonzero but 0x1 & 0x6 is 0, so the click listener is not set again.
     */
    public void setItem(@Nullable EventItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its item variable changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public EventItem getItem() {
        return mItem;
    }
    private View.OnClickListener mClickListener;
    /**
     * Marks bit 0x2 alone; since 0x2 & 0x5 is 0, the image, icon, date and title are left as they
     * are.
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
        // The item is not observed (0 slots), so no field change is ever handled.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step; a setter running during the bind
            // sets a new bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMainImageUrl = null;
        boolean itemMainImageUrlNotNull = false;
        java.util.Date itemDateStart = null;
        java.lang.String bindingsBindDataConverterDateToShortDateTimeStringItemDateStart = null;
        net.zenvevik.arcub.models.EventCategory itemCategory = null;
        java.lang.String itemCategoryId = null;
        int itemCategoryColor = 0;
        int itemSmallIcon = 0;
        java.lang.String itemTitle = null;
        EventItem item = mItem;
        android.view.View.OnClickListener clickListener = mClickListener;
    
        // 0x5 is item or refresh-all. Everything derives from the item at once; a null item gives
        // null texts, no icon and the neutral category colour.
        if ((dirtyFlags & 0x5L) != 0) {
    
                // Reads go through the local copy, so the whole bind uses one item even if setItem
                // runs meanwhile.
                if (item != null) {
                    // read item.mainImageUrl
                    itemMainImageUrl = item.getMainImageUrl();
                    // read item.dateStart
                    itemDateStart = item.getDateStart();
                    // read item.category
                    itemCategory = item.getCategory();
                    // read item.title
                    itemTitle = item.getTitle();
                }
                // read item.mainImageUrl != null
                itemMainImageUrlNotNull = (itemMainImageUrl) != (null);
                // read DateConverter.toShortDateTimeString(item.dateStart)
                bindingsBindDataConverterDateToShortDateTimeStringItemDateStart = net.zenvevik.arcub.bindsupport.DateConverter.toShortDateTimeString(itemDateStart);
                // With no category the id stays null, and both the colour and icon lookups receive
                // that null id.
                if (itemCategory != null) {
                    // read item.category.id
                    itemCategoryId = itemCategory.getId();
                }
                // read CategoryUtil.getColorForCategory(item.category.id)
                itemCategoryColor = net.zenvevik.arcub.utils.CategoryUtil.getColorForCategory(itemCategoryId);
                // read CategoryUtil.getSmallIconForCategory(item.category.id); 0 clears the icon
                itemSmallIcon = net.zenvevik.arcub.utils.CategoryUtil.getSmallIconForCategory(itemCategoryId);
        }
        // 0x6 is listener or refresh-all. A null listener clears any previous one from the row.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // Views are written only after every value is computed, so all five come from the same
        // snapshot of the item.
        if ((dirtyFlags & 0x5L) != 0) {
            // A row without an image hides it, so a recycled row does not keep a stale picture
            // visible.
            BindingAdapters.setImageUrl(this.mboundView1, itemMainImageUrl);
            BindingAdapters.setVisible(this.mboundView1, itemMainImageUrlNotNull);
            // Applies the icon looked up from the category id to the second image.
            BindingAdapters.setSrc(this.mboundView2, itemSmallIcon);
            this.mboundView3.setText(bindingsBindDataConverterDateToShortDateTimeStringItemDateStart);
            // The category colour tints only the date text, not the title.
            BindingAdapters.setTextColor(this.mboundView3, itemCategoryColor);
            // A null item leaves itemTitle null here, which empties the title text.
            this.mboundView4.setText(itemTitle);
        }
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_event and creates the binding, attaching to root only if
        // attachToRoot is true.
        return DataBindingUtil.<ItemEventBinding>inflate(inflater, net.zenvevik.arcub.R.layout.item_event, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the XML root's layout params are not resolved against a
        // container, then passed through bind for the tag check.
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.item_event, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout is rejected with a RuntimeException that shows its tag.
        if (!"layout/item_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventBinding(bindingComponent, view);
    }
}

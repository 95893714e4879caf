/*
 * Binds one category item layout to a CategoriesCountViewModel and a click listener. The item's
 * title, count, id and selection state drive the title, count text, icon and selector on the inner
 * layout, and the listener is set on that same layout. Setters and observed property changes each
 * set their own bit in mDirtyFlags. executeBindings tests those bits against masks, so only the
 * views that depend on a changed value are rewritten. Only the item is observed; the listener
 * takes effect on the next pass after its setter runs. The static inflate and bind methods build
 * the binding from the item_category layout.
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
import android.widget.TextView;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.ui.categories.CategoriesCountViewModel;

public class ItemCategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because all five views are found through layout tags, which the constructor clears
     * after the lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final FrameLayout rootFrame;
    // views
    @Nullable
    private final LinearLayout categoryLayout;
    @Nullable
    private final ImageView categoryIcon;
    @Nullable
    private final TextView countText;
    @Nullable
    private final TextView titleText;
    private CategoriesCountViewModel mItem;
    private View.OnClickListener mClickListener;
    /**
     * Bits for pending updates: 0x1 item replaced or all of its properties changed, 0x2 listener,
     * 0x4 id, 0x8 selected, 0x10 count, 0x20 title, 0x40 full refresh. invalidateAll in the
     * constructor replaces the initial all-ones value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ItemCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which holds the item.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.categoryLayout = (LinearLayout) bindings[1];
        this.categoryLayout.setTag(null);
        this.categoryIcon = (ImageView) bindings[2];
        this.categoryIcon.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so this redraws all views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.item:
                setItem((CategoriesCountViewModel) variable);
                break;
            case BR.clickListener:
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CategoriesCountViewModel Item) {
        // Moves the slot 0 subscription to the new item, so its property notifications reach
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public CategoriesCountViewModel getItem() {
        return mItem;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Stored without any subscription, unlike the item; only this setter marks the listener
        // bit.
        this.mClickListener = ClickListener;
        synchronized (this) {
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
        // Only slot 0 is registered; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItem((CategoriesCountViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(CategoriesCountViewModel Item, int fieldId) {
        // Each property has its own bit, so a count change leaves the icon and title alone;
        // BR._all falls back to the item-replaced bit 0x1.
        if (fieldId == BR.id) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.selected) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.count) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during this pass set new bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        // These defaults apply when the item is null: the count text becomes "0", id and title
        // stay null, selected stays false and the icon is 0.
        int itemSmallIcon = 0;
        int itemCount = 0;
        java.lang.String stringValueOfItemCount = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String itemId = null;
        java.lang.String itemTitle = null;
        CategoriesCountViewModel item = mItem;
        boolean itemSelected = false;

        // 0x7d is every bit except the listener bit 0x2, so a change to the listener alone reads
        // nothing from the item.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x51 covers a count change, a new item or a full refresh.
            if ((dirtyFlags & 0x51L) != 0) {
                if (item != null) {
                    // read item.count
                    itemCount = item.getCount();
                }


                // read String.valueOf(item.count)
                stringValueOfItemCount = java.lang.String.valueOf(itemCount);
            }
            // 0x4d covers id or selected. The id is read even when only selected changed, because
            // setCategorySelector needs both. For example, a selected notification sets 0x8: 0x8 &
            // 0x4d is nonzero, so the selector is rebound, but 0x8 & 0x45 is 0, so the icon is not
            // looked up again.
            if ((dirtyFlags & 0x4dL) != 0) {
                if (item != null) {
                    // read item.selected
                    itemSelected = item.isSelected();
                    itemId = item.getId();
                }
                // 0x45 leaves out the selected bit, because the icon depends only on the id.
                if ((dirtyFlags & 0x45L) != 0) {

                    // read net.zenvevik.arcub.utils.CategoryUtil.getSmallIconForCategory(item.id)
                    itemSmallIcon = net.zenvevik.arcub.utils.CategoryUtil.getSmallIconForCategory(itemId);
                }
            }
            // 0x61 covers a title change, a new item or a full refresh.
            if ((dirtyFlags & 0x61L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
            }
        }
        // 0x42 covers the listener bit or a full refresh; a null listener is passed through as is.
        if ((dirtyFlags & 0x42L) != 0) {

            this.categoryLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4dL) != 0) {

            net.zenvevik.arcub.bindsupport.BindingAdapters.setCategorySelector(this.categoryLayout, itemId, itemSelected);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            net.zenvevik.arcub.bindsupport.BindingAdapters.setSrc(this.categoryIcon, itemSmallIcon);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, stringValueOfItemCount);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCategoryBinding>inflate(inflater, R.layout.item_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.item_category, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies this layout, so a view from any other layout is rejected before
        // its children are read, and the message shows the tag that was found.
        if (!"layout/item_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryBinding(bindingComponent, view);
    }
}

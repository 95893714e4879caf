/*
 * Binds one string to a single ExTextView that is itself the layout root. setItem stores the
 * string, sets bit 0x1 and requests a rebind. executeBindings copies and clears mDirtyFlags under
 * the lock and sets the text when the item changed or a refresh-all is pending. The static inflate
 * and bind methods check the root view's tag before building the binding.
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

import net.zenvevik.arcub.BR;
import net.zenvevik.ui.views.ExTextView;

public class ItemEventPreviewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =null;
    private static final SparseIntArray sViewsWithIds =null;
    /**
     * Bits: 0x1 item, 0x4 refresh-all. Bit 0x2 is never set, because the listener setter stores
     * nothing.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ExTextView mboundView0;
    public ItemEventPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots. mapBindings finds one view, the root at index 0.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (ExTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so the next pass sets the text.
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
        boolean variableSet = true;
        // BR.clickListener is still accepted so a shared caller can set a listener on every item
        // binding. Here it has no effect.
        switch (variableId) {
            case BR.item :
                setItem((String) variable);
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
    
    // The click listener is accepted but not used by this layout.
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return null;
    }
    private String mItem;
    public void setItem(@Nullable String Item) {
        // A String is not observed, so this setter is the only way the text gets marked dirty.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public String getItem() {
        return mItem;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever causes a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step keeps bits that setItem raises during the pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;
    
        // A null item sets the text to null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setText(item);
        }
    }
    @NonNull
    public static ItemEventPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemEventPreviewBinding>inflate(inflater, net.zenvevik.arcub.R.layout.item_event_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEventPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_event_preview with no parent and routes it through bind, so the same tag
        // check applies.
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.item_event_preview, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEventPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_event_preview_0", otherwise a RuntimeException
        // is thrown.
        if (!"layout/item_event_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventPreviewBinding(bindingComponent, view);
    }
}

/*
 * Binds an image URL string and a click listener to a FrameLayout root holding one ImageView.
 * Setters OR bits into mDirtyFlags and request a rebind. executeBindings copies and clears the
 * flags under the lock, then loads the image, shows or hides it, and attaches the listener as
 * those bits require. The string is kept as a plain value with no observation, so onFieldChange
 * always returns false. The static inflate and bind methods check the root view's tag before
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

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.bindsupport.BindingAdapters;

public class ItemEventPictureBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =null;
    private static final SparseIntArray sViewsWithIds =null;
    /**
     * Bits: 0x1 item, 0x2 clickListener, 0x4 refresh-all. The constructor replaces the initial -1
     * with 0x4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    public ItemEventPictureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots. mapBindings returns the root at index 0 and the ImageView at
        // index 1.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks tested later (0x5 and 0x6), so the next pass rebinds the
                // image, its visibility and the listener.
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
    
    private String mItem;
    public void setItem(@Nullable String Item) {
        // A String is not observed, so this setter is the only way the image input gets marked
        // dirty.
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
    private View.OnClickListener mClickListener;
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
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step keeps bits that setters raise during the pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanItemNotNull = false;
        java.lang.String item = mItem;
        android.view.View.OnClickListener clickListener = mClickListener;
    
        // 0x5 is the item or refresh-all. A null URL gives setImageUrl null and hides the image,
        // while any non-null URL, even an empty one, shows it.
        if ((dirtyFlags & 0x5L) != 0) {
    
                    // read item != null
                    booleanItemNotNull = (item) != (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setImageUrl(this.mboundView1, item);
            BindingAdapters.setVisible(this.mboundView1, booleanItemNotNull);
        }
        // 0x6 is the listener or refresh-all. The listener goes on the ImageView, not the root, so
        // a hidden image gets no clicks.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
    }
    @NonNull
    public static ItemEventPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemEventPictureBinding>inflate(inflater, net.zenvevik.arcub.R.layout.item_event_picture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEventPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_event_picture with no parent and routes it through bind, so the same tag
        // check applies.
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.item_event_picture, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEventPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventPictureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_event_picture_0", otherwise a RuntimeException
        // is thrown.
        if (!"layout/item_event_picture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventPictureBinding(bindingComponent, view);
    }
}

/*
 * Binds one text view to a String item. setItem stores the value, sets bit 0x1 and requests a
 * rebind, and executeBindings copies the string into the view when the item bit or the full-rebind
 * bit 0x4 is set. No observable object is registered, so onFieldChange never has work and the text
 * changes only through setItem or invalidateAll. setVariable recognises a clickListener variable,
 * but its setter and getter store nothing.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.R;

public class ItemEventTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final net.zenvevik.ui.views.ExTextView mboundView0;
    // variables
    private String mItem;

    public ItemEventTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because a plain String cannot send change notifications.
        super(bindingComponent, root, 0);
        // One tagged view, which is also the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (net.zenvevik.ui.views.ExTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and is part of mask 0x5 in executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.item :
                // A value that is not a String throws ClassCastException here.
                setItem((String) variable);
                break;
            // clickListener is accepted but not used by this layout
            case BR.clickListener :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
    }
    public View.OnClickListener getClickListener() {
        // Always null, since the setter above keeps nothing.
        return null;
    }

    public void setItem(String Item) {
        // There is no updateRegistration call, so calling this setter again is the only way to
        // change the text.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public String getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable was ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String item = mItem;

        // 0x5 combines the item bit 0x1 and the full-rebind bit 0x4. A null item passes null to
        // setText, which leaves the view empty.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setText(item);
        }
    }

    public static ItemEventTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates with the given parent, so layout params come from root even when attachToRoot
        // is false.
        return DataBindingUtil.inflate(inflater, R.layout.item_event_title, root, attachToRoot,
                bindingComponent);
    }

    public static ItemEventTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly.
        return bind(inflater.inflate(R.layout.item_event_title, null, false), bindingComponent);
    }

    public static ItemEventTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_event_title_0 is accepted; any other view throws before
        // construction.
        if (!"layout/item_event_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventTitleBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

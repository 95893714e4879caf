/*
 * Connects one notification-list row to its views: a clickable root LinearLayout and an ExTextView
 * label. Changes are tracked as bits in mDirtyFlags (0x1 for the click listener, 0x2 for a full
 * rebind). setClickListener and invalidateAll set these bits under a lock and request a rebind.
 * executeBindings then takes a snapshot of the bits, clears them and applies only the parts they
 * mark. The static inflate and bind methods are the entry points, and all of them end in the
 * constructor.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.ViewDataBinding;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.R;

public class ItemNotificationEventsBinding extends ViewDataBinding {

    /**
     * Both are null because the row has no included layouts and no views looked up by id, so
     * mapBindings fills its array only with the two bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private android.view.View.OnClickListener mClickListener;
    /**
     * Starts with every bit set, but the constructor calls invalidateAll, which replaces this with
     * 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout mboundView0;
    private final net.zenvevik.ui.views.ExTextView mboundView1;

    public ItemNotificationEventsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The size is 2: slot 0 is the root LinearLayout and slot 1 is the label view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.ui.views.ExTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies the label text and the listener, even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, which is harmless here: a pending 0x1 is still
            // covered because the listener step tests the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use to write them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.clickListener is accepted; any other id returns false and is ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        switch (variableId) {
            case BR.clickListener:
                // A value that is not an OnClickListener throws ClassCastException here instead of
                // returning false.
                setClickListener((android.view.View.OnClickListener) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The field is read again at rebind time, so when several calls land before one pass, only
        // the last listener is applied.
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 marks only the listener as stale, so the next pass skips the label text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The row observes no fields, so a field change never marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a setter that runs during the
            // pass sets its bit again and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so this step and the label step
        // both run; after only setClickListener the flags are 0x1, so only this step runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The label text and its white colour come from resources, so they are applied only on
            // a full rebind (0x2).
            net.zenvevik.arcub.bindsupport.BindingAdapters.setHtmlText(this.mboundView1, getRoot().getResources().getString(R.string.label_notifications), android.databinding.DynamicUtil.getColorFromResource(getRoot(), android.R.color.white));
        }
    }

    public static ItemNotificationEventsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationEventsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemNotificationEventsBinding>inflate(inflater, net.zenvevik.arcub.R.layout.item_notification_events, root, attachToRoot, bindingComponent);
    }

    public static ItemNotificationEventsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationEventsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then passed to bind for the tag
        // check.
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.item_notification_events, null, false), bindingComponent);
    }

    public static ItemNotificationEventsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationEventsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must name the item_notification_events layout; any other view, or one with no
        // tag, throws instead of being bound.
        if (!"layout/item_notification_events_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotificationEventsBinding(bindingComponent, view);
    }
}

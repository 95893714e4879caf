/*
 * Holds the notification-settings screen: a RadioGroup with five radio buttons and a save view.
 * All of them are exposed as public final fields, so callers read them directly. Lookup is by id:
 * sViewsWithIds places each id at a fixed slot of the array that mapBindings returns, and the
 * constructor copies each slot into its field. The dirty bits follow the same lock, snapshot and
 * clear pattern as other bindings, but executeBindings writes nothing to the views. The item and
 * click-listener accessors neither store nor return a value.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.ViewDataBinding;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.R;

public class LayoutNotificationsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is taken by the root layout, so
     * the ids use slots 1 to 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.radio_group_notifications, 1);
        sViewsWithIds.put(R.id.radio_one_hour, 2);
        sViewsWithIds.put(R.id.radio_two_hour, 3);
        sViewsWithIds.put(R.id.radio_three_hour, 4);
        sViewsWithIds.put(R.id.radio_one_day, 5);
        sViewsWithIds.put(R.id.radio_never, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
    }

    // views
    public final net.zenvevik.ui.views.ExTextView btnSave;
    public final android.widget.RadioGroup radioGroupNotifications;
    public final android.widget.RadioButton radioNever;
    public final android.widget.RadioButton radioOneDay;
    public final android.widget.RadioButton radioOneHour;
    public final android.widget.RadioButton radioThreeHour;
    public final android.widget.RadioButton radioTwoHour;
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout mboundView0;

    public LayoutNotificationsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves one observed field, which is local id 0 as handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Eight slots hold the root at 0 plus the seven ids mapped above; each cast below must
        // match its slot, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSave = (net.zenvevik.ui.views.ExTextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroupNotifications = (android.widget.RadioGroup) bindings[1];
        this.radioNever = (android.widget.RadioButton) bindings[6];
        this.radioOneDay = (android.widget.RadioButton) bindings[5];
        this.radioOneHour = (android.widget.RadioButton) bindings[2];
        this.radioThreeHour = (android.widget.RadioButton) bindings[4];
        this.radioTwoHour = (android.widget.RadioButton) bindings[3];
        setRootTag(root);
        // Marks the binding fully dirty so a first pass is requested, even though that pass only
        // clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full rebind; 0x1 is set when the item reports BR._all.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR.clickListener and BR.item are accepted and return true, but the value is not stored
     * anywhere.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        switch (variableId) {
            case BR.clickListener:
            case BR.item:
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(net.zenvevik.arcub.ui.event.EventDetailsViewModel Item) {
    }

    public net.zenvevik.arcub.ui.event.EventDetailsViewModel getItem() {
        return null;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
    }

    public android.view.View.OnClickListener getClickListener() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the item slot; a change reported for any other id returns false.
            case 0:
                return onChangeItem((net.zenvevik.arcub.ui.event.EventDetailsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all marks the binding dirty; other field changes return false.
     */
    private boolean onChangeItem(net.zenvevik.arcub.ui.event.EventDetailsViewModel Item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                // OR-ing keeps a pending 0x4 full-rebind bit instead of replacing it.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is cleared under the lock, and no view is updated from it, so its only
            // effect is to reset hasPendingBindings to false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LayoutNotificationsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNotificationsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutNotificationsBinding>inflate(inflater, net.zenvevik.arcub.R.layout.layout_notifications, root, attachToRoot, bindingComponent);
    }

    public static LayoutNotificationsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNotificationsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.layout_notifications, null, false), bindingComponent);
    }

    public static LayoutNotificationsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNotificationsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must name the layout_notifications layout; any other view, or one with no tag,
        // throws.
        if (!"layout/layout_notifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNotificationsBinding(bindingComponent, view);
    }
}

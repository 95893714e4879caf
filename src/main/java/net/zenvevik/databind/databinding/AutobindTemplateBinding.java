/*
 * Binding class for the _autobind_template layout, whose only bound view is the root. It accepts
 * the item and clickListener ids, but its setters store nothing and executeBindings only clears
 * the dirty flags, so no view ever changes. The static inflate and bind methods check the root's
 * layout tag and construct the binding. The constructor then marks the binding dirty and requests
 * a rebind.
 */
package net.zenvevik.databind.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.databind.BR;
import net.zenvevik.databind.R;

public class AutobindTemplateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no views with ids, mapBindings collects just the tagged
        // root view.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final View mboundView0;
    /**
     * Bit mask of pending changes. Every bit starts set, and the constructor's invalidateAll then
     * reduces it to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AutobindTemplateBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Requests a single bound view, returned at index 0; that view is root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the layout tag now that the binding holds the view; setRootTag then lets
        // DataBindingUtil find this binding from the root later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only flag this class ever sets.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports item and clickListener as handled even though nothing is stored. Callers that
        // fall back to the root view's own click listener therefore skip that fallback for this
        // layout.
        switch (variableId) {
            case BR.item:
                setItem(variable);
                break;
            case BR.clickListener:
                setClickListener(variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(@Nullable Object Item) {
    }

    @Nullable
    public Object getItem() {
        return null;
    }

    public void setClickListener(@Nullable Object ClickListener) {
    }

    @Nullable
    public Object getClickListener() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the same lock that invalidateAll uses, so a concurrent
        // invalidation is not lost between the two steps.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AutobindTemplateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AutobindTemplateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil yields this class for the template layout and attaches
        // the view to root when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout._autobind_template, root, attachToRoot, bindingComponent);
    }

    public static AutobindTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AutobindTemplateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks the tag.
        return bind(inflater.inflate(R.layout._autobind_template, null, false), bindingComponent);
    }

    public static AutobindTemplateBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AutobindTemplateBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not match this layout's root, for example a view
        // inflated from another layout.
        if (!"layout/_autobind_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AutobindTemplateBinding(bindingComponent, view);
    }
}

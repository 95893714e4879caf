/*
 * Wraps an inflated activity_main view tree and hands out typed references to four of its views.
 * The static inflate and bind methods either inflate the layout or take a view already inflated,
 * check the root's layout tag, and construct the binding, whose constructor locates the views
 * through viewsWithIds. The layout declares no variables, so setVariable and onFieldChange always
 * decline and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.zenvevik.arcub.R;

/**
 * Binding for the activity_main layout: exposes the toolbar, the category bar with its done button
 * and the fragment container. It has no variables, so its only dirty bit is 0x1, the full-refresh
 * bit.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings walks only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Every exposed view is found through its id; the values are indexes in the bindings array,
     * after the root (0).
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.toolbar_category, 2);
        viewsWithIds.put(R.id.category_done, 3);
        viewsWithIds.put(R.id.fragment_container, 4);
    }
    
    @NonNull
    private final LinearLayout mboundView0;
    // views
    @NonNull
    public final TextView categoryDone;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Toolbar toolbarCategory;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five views: the root at index 0 and the four views located through viewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root was matched by its layout tag, which serves no purpose once mapping is done, so
        // it is cleared.
        this.mboundView0.setTag(null);
        // Views matched by id keep their tags.
        this.categoryDone = (TextView) bindings[3];
        this.fragmentContainer = (FrameLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarCategory = (Toolbar) bindings[2];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view
        // later.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings also takes, so a concurrent rebind
                // cannot clear the flag halfway through.
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; a caller that needs it to run now uses
        // executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller this layout has no such variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observed slots, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step; with no expressions to apply,
            // clearing them is all a rebind does here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only if attachToRoot is true,
        // and creates this binding.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, net.zenvevik.arcub.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params on the XML root are not resolved against any
        // container, then goes through bind for the tag check.
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs, including the root of another layout, is rejected with a
        // RuntimeException naming the tag found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}

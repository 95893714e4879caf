/*
 * Wraps an inflated fragment_home view tree and exposes its tab strip and pager as typed fields.
 * The static inflate methods inflate the layout and bind accepts an existing view after checking
 * its layout tag; both create the binding, whose constructor maps the root plus the two views
 * listed in viewsWithIds. Having no variables, the binding declines every setVariable and field
 * change, and executeBindings just resets the dirty flag.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.zenvevik.arcub.R;

/**
 * Exposes the tab strip and the pager of fragment_home. It has no variables, so its only dirty bit
 * is 0x1, the full-refresh bit.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    /**
     * No included layouts, so only this layout's own views are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Both views are found through their ids, which map to indexes 1 and 2 of the bindings array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tab_layout, 1);
        viewsWithIds.put(R.id.view_pager, 2);
    }
    
    @NonNull
    private final LinearLayout mboundView0;
    // views
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Every bit set initially, so the binding reports pending work until the first rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views: the root at index 0, then the tabs and the pager located through
        // viewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag only served to locate it while mapping, so it is cleared.
        this.mboundView0.setTag(null);
        // Views matched by id keep their tags.
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        // Records this binding on the root so DataBindingUtil.getBinding can return it for the
        // view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Held under the lock shared with executeBindings, which reads and clears this
                // flag.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later; executePendingBindings runs it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True until executeBindings resets the flag to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id: the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots were registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flag under the lock is the whole rebind, as no expressions
            // are bound.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only if attachToRoot is true,
        // and builds the binding.
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, net.zenvevik.arcub.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the XML root's layout params are not resolved against a
        // container; bind then checks the tag.
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of fragment_home with a RuntimeException naming
        // the tag found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}

/*
 * Wraps an inflated fragment_gallery view tree and exposes its pager as a typed field. Static
 * inflate methods inflate the layout, while bind accepts an existing view after checking its
 * layout tag; both end in the constructor, which maps the root and the pager. With no variables,
 * setVariable and onFieldChange always return false, and executeBindings has nothing to apply
 * beyond resetting the dirty flag.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.zenvevik.arcub.R;

/**
 * Exposes the photo pager of fragment_gallery. It has no variables, so its only dirty bit is 0x1,
 * the full-refresh bit.
 */
public class FragmentGalleryBinding extends ViewDataBinding {
    /**
     * No included layouts; mapBindings looks only at this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The pager is found through its id, which maps to index 1 of the bindings array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.pager_gallery, 1);
    }
    
    @NonNull
    private final FrameLayout mboundView0;
    // views
    @NonNull
    public final ViewPager pagerGallery;
    /**
     * All bits set at first, so hasPendingBindings is true even before the constructor's
     * invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentGalleryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views: the root at index 0 and the pager at index 1, located through viewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag was only needed to find it during mapping, so it is cleared.
        this.mboundView0.setTag(null);
        // The pager's tag is left untouched, since it is matched by id rather than by tag.
        this.pagerGallery = (ViewPager) bindings[1];
        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the same lock executeBindings uses to read and clear the flag.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it; executePendingBindings forces it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; false tells callers the layout lacks it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed slots there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flag together is the whole rebind, since the layout binds no
            // expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component for callers that pass none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and creates the binding, attaching to root only when
        // attachToRoot is true.
        return DataBindingUtil.<FragmentGalleryBinding>inflate(inflater, net.zenvevik.arcub.R.layout.fragment_gallery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the XML root's layout params are not resolved against a
        // container; bind then verifies the tag.
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.fragment_gallery, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails this check and raises a RuntimeException that shows
        // the tag it carried.
        if (!"layout/fragment_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGalleryBinding(bindingComponent, view);
    }
}

/*
 * Binds fragment_event_list: a ProgressFrameLayout root with a RecyclerView inside, exposed as the
 * public recycler field. The binding never sets anything on either view. The accepted variable ids
 * store nothing, and the typed getters return null. The dirty-flag word still cycles:
 * invalidateAll sets 0x4, whole-object changes in observable slots 0 and 1 set 0x1 or 0x2, and
 * executeBindings clears it under the lock.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.ui.event.EventListFragment;
import net.zenvevik.arcub.ui.event.EventListViewModel;
import net.zenvevik.ui.views.ProgressFrameLayout;

public class FragmentEventListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to indices in the bindings array, so mapBindings can also collect views that
     * carry an id rather than a binding tag.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The view with id R.id.recycler lands at index 1, after the root.
        viewsWithIds.put(R.id.recycler, 1);
    }
    
    /**
     * The root, found by its binding tag at index 0 and kept private, unlike recycler.
     */
    @NonNull
    private final ProgressFrameLayout mboundView0;
    // views
    @NonNull
    public final RecyclerView recycler;
    /**
     * Starts as -1, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentEventListBinding(DataBindingComponent bindingComponent, View root) {
        // 2 reserves observable slots 0 and 1, the ids that onFieldChange maps to the view model
        // and the fragment.
        super(bindingComponent, root, 2);
        // Two entries: the tagged root at index 0 and the id-mapped RecyclerView at index 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.mboundView0 = (ProgressFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root's tag is cleared; the RecyclerView was located by id, so its tag is left
        // as it was.
        this.recycler = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, above the two variable bits; executeBindings clears
                // all three alike.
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
            // BR.fragment and BR.viewModel return true without storing the value. Any other id
            // returns false.
            case BR.fragment :
            case BR.viewModel :
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EventListViewModel ViewModel) {
    }
    @Nullable
    public EventListViewModel getViewModel() {
        return null;
    }
    public void setFragment(@Nullable EventListFragment Fragment) {
    }
    @Nullable
    public EventListFragment getFragment() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The object in slot 0 must be an EventListViewModel and the one in slot 1 an
                // EventListFragment, or the cast throws ClassCastException; other slots return
                // false.
                return onChangeViewModel((EventListViewModel) object, fieldId);
            case 1 :
                return onChangeFragment((EventListFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EventListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, BR._all, dirties the binding. Other field ids return
            // false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFragment(EventListFragment Fragment, int fieldId) {
        switch (fieldId) {
            // Mirrors the view-model case, with bit 0x2 for the fragment; any other fragment field
            // id returns false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps any bit set after the swap for the next pass and makes
            // hasPendingBindings false right after it.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root, attaching to
        // root only when attachToRoot is true.
        return DataBindingUtil.<FragmentEventListBinding>inflate(inflater, net.zenvevik.arcub.R.layout.fragment_event_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and passed through bind, so the tag check applies.
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.fragment_event_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEventListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEventListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the tag for a view not inflated from fragment_event_list,
        // including one with no tag.
        if (!"layout/fragment_event_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventListBinding(bindingComponent, view);
    }
	/* flag mapping
		flag 0 (0x1L): viewModel
		flag 1 (0x2L): fragment
	flag mapping end*/
}

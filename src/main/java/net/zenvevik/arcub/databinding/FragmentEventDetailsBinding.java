/*
 * Binds fragment_event_details, whose root is a RecyclerView exposed through the public recycler
 * field, and writes nothing to it. The typed setters leave no state and the getters return null,
 * so the only moving part is the dirty-flag word. invalidateAll sets 0x4, whole-object changes in
 * observable slots 0 and 1 set 0x1 or 0x2, and executeBindings clears the word under the lock.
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
import net.zenvevik.arcub.ui.event.EventDetailsFragment;
import net.zenvevik.arcub.ui.event.EventDetailsViewModel;

public class FragmentEventDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    
    // views
    @NonNull
    public final RecyclerView recycler;
    /**
     * Starts as -1, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentEventDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 2 reserves observable slots 0 and 1, the ids that onFieldChange maps to the view model
        // and the fragment.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.recycler = (RecyclerView) bindings[0];
        // The layout tag is cleared once the view is mapped, before setRootTag links the binding
        // to it.
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two variable bits, so a full refresh is kept apart from a
                // variable change; executeBindings clears all three alike.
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

    public void setViewModel(@Nullable EventDetailsViewModel ViewModel) {
    }
    @Nullable
    public EventDetailsViewModel getViewModel() {
        return null;
    }
    public void setFragment(@Nullable EventDetailsFragment Fragment) {
    }
    @Nullable
    public EventDetailsFragment getFragment() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The object in slot 0 must be an EventDetailsViewModel and the one in slot 1 an
        // EventDetailsFragment, or the cast throws ClassCastException; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EventDetailsViewModel) object, fieldId);
            case 1 :
                return onChangeFragment((EventDetailsFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EventDetailsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, BR._all, dirties the binding. Other field ids return
            // false and do not schedule a rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFragment(EventDetailsFragment Fragment, int fieldId) {
        switch (fieldId) {
            // Mirrors the view-model case, with bit 0x2 for the fragment.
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
            // Zeroing inside the lock keeps any bit set after the swap for the next pass and makes
            // hasPendingBindings false right after it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root, attaching to
        // root only when attachToRoot is true.
        return DataBindingUtil.<FragmentEventDetailsBinding>inflate(inflater, net.zenvevik.arcub.R.layout.fragment_event_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and passed through bind, so the tag check applies.
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.fragment_event_details, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEventDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEventDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the tag for a view not inflated from
        // fragment_event_details, including one with no tag.
        if (!"layout/fragment_event_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventDetailsBinding(bindingComponent, view);
    }
	/* flag mapping
		flag 0 (0x1L): viewModel
		flag 1 (0x2L): fragment
	flag mapping end*/
}

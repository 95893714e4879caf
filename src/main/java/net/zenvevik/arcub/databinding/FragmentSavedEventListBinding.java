/*
 * Binds a saved-events layout to an EventsSavedViewModel and an EventsSavedFragment. The view
 * model supplies the EventItem list for an AutoBindRecyclerView and an empty flag for a text
 * view's visibility, and the fragment supplies the item click listener. Setters and observer
 * callbacks set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears the
 * bits under the instance lock. Bit 0x1 marks a new or wholly changed view model, 0x2 a new
 * fragment, 0x4 an itemClickedListener change and 0x8 a full refresh.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.models.EventItem;
import net.zenvevik.arcub.ui.event.EventsSavedFragment;
import net.zenvevik.arcub.ui.event.EventsSavedViewModel;

public class FragmentSavedEventListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final net.zenvevik.ui.views.ProgressFrameLayout progressLayout;

    private final net.zenvevik.ui.views.ExTextView emptyView;

    public final net.zenvevik.databind.autobind.AutoBindRecyclerView recycler;

    // variables

    private EventsSavedViewModel mViewModel;

    private EventsSavedFragment mFragment;

    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * Two observable slots, 0 for the view model and 1 for the fragment; three views are mapped,
     * the root in slot 0, the recycler in slot 1 and the empty view in slot 2.
     */
    public FragmentSavedEventListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.progressLayout = (net.zenvevik.ui.views.ProgressFrameLayout) bindings[0];

        this.progressLayout.setTag(null);

        this.emptyView = (net.zenvevik.ui.views.ExTextView) bindings[2];

        this.emptyView.setTag(null);

        this.recycler = (net.zenvevik.databind.autobind.AutoBindRecyclerView) bindings[1];

        this.recycler.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * 0x8 is in both masks of executeBindings, so the list, the empty view and the listener are
     * all reapplied.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            return mDirtyFlags != 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel takes the view model and BR.fragment the fragment. Other ids return false.
        switch (variableId) {

            case BR.viewModel:

                setViewModel((EventsSavedViewModel) variable);

                break;
            case BR.fragment:

                setFragment((EventsSavedFragment) variable);

                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Registers the view model in slot 0 and sets 0x1 so the list and the empty flag are read
     * again. Besides this setter, only a whole-object notice or invalidateAll makes the list be
     * read again, since mask 0x9 holds just 0x1 and 0x8.
     */
    public void setViewModel(EventsSavedViewModel viewModel) {
        updateRegistration(0, viewModel);

        this.mViewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.viewModel);

        super.requestRebind();
    }

    public EventsSavedViewModel getViewModel() {

        return mViewModel;
    }

    /**
     * Registers the fragment in slot 1 and sets 0x2, so itemClickedListener is read again; a null
     * fragment gives the recycler a null listener.
     */
    public void setFragment(EventsSavedFragment fragment) {
        updateRegistration(1, fragment);

        this.mFragment = fragment;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.fragment);

        super.requestRebind();
    }

    public EventsSavedFragment getFragment() {

        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0:

                return onChangeViewModel((EventsSavedViewModel) object, fieldId);

            case 1:

                return onChangeFragment((EventsSavedFragment) object, fieldId);

            default:

                return false;
        }
    }

    /**
     * Only a whole-object notification (BR._all) is handled. A change to a single property of this
     * view model returns false, and the list is not rebound.
     */
    private boolean onChangeViewModel(EventsSavedViewModel eventsSavedViewModel, int fieldId) {
        switch (fieldId) {

            case BR._all:
                synchronized (this) {

                    mDirtyFlags |= 0x1L;
                }

                return true;
        }

        return false;
    }

    /**
     * A whole-fragment notice sets 0x2 and an itemClickedListener notice sets 0x4, both inside
     * mask 0xE, so either one reapplies only the listener; other fields return false.
     */
    private boolean onChangeFragment(EventsSavedFragment eventsSavedFragment, int fieldId) {
        switch (fieldId) {

            case BR._all:
                synchronized (this) {

                    mDirtyFlags |= 0x2L;
                }

                return true;

            case BR.itemClickedListener:
                synchronized (this) {

                    mDirtyFlags |= 0x4L;
                }

                return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        // Copying and clearing in one locked block lets notices that arrive mid-pass set bits for
        // the next pass.
        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        boolean viewModelIsListEmpty = false;

        java.util.List<EventItem> viewModelEventList = null;

        EventsSavedViewModel viewModel = mViewModel;

        net.zenvevik.databind.autobind.OnItemClickedListener<EventItem> fragmentItemClickedListener = null;

        EventsSavedFragment fragment = mFragment;

        // The list and the empty flag are read together under mask 0x9 (0x8 | 0x1). With a null
        // view model the items become null and setVisible gets false.
        if ((dirtyFlags & 0x9L) != 0) {

            if (viewModel != null) {

                viewModelEventList = viewModel.getEventList();

                viewModelIsListEmpty = viewModel.isListEmpty();

            }
        }
        // Example: an itemClickedListener notice alone gives 0x4, which passes 0xE but fails 0x9,
        // so the list is left alone and only the listener is reset.
        if ((dirtyFlags & 0xEL) != 0) {

            if (fragment != null) {

                fragmentItemClickedListener = fragment.itemClickedListener;

            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The empty view follows isListEmpty, not the size of the list given to the recycler;
            // the two values come from separate view model calls.
            net.zenvevik.arcub.bindsupport.BindingAdapters.setVisible(this.emptyView, viewModelIsListEmpty);

            this.recycler.setItems(viewModelEventList);
        }
        if ((dirtyFlags & 0xEL) != 0) {

            this.recycler.setItemClickedListener(fragmentItemClickedListener);
        }
    }

    public static FragmentSavedEventListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(
                inflater,
                root,
                attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSavedEventListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {

        return android.databinding.DataBindingUtil.<FragmentSavedEventListBinding>inflate(
                inflater,
                net.zenvevik.arcub.R.layout.fragment_saved_event_list,
                root,
                attachToRoot,
                bindingComponent);
    }

    public static FragmentSavedEventListBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, then goes through bind to check the root tag.
     */
    public static FragmentSavedEventListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {

        return bind(
                inflater.inflate(net.zenvevik.arcub.R.layout.fragment_saved_event_list, null, false),
                bindingComponent);
    }

    public static FragmentSavedEventListBinding bind(View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root whose tag differs from this layout's tag, a null tag included, makes this throw a
     * RuntimeException before any binding is built.
     */
    public static FragmentSavedEventListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {

        if (!"layout/fragment_saved_event_list_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new FragmentSavedEventListBinding(bindingComponent, view);
    }
}

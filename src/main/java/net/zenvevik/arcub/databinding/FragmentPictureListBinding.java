/*
 * Binds a picture list layout to a PictureListViewModel and a PictureListFragment. It feeds the
 * view model's list of strings and the fragment's item click listener into an
 * AutoBindRecyclerView. Setters and observer callbacks set bits in mDirtyFlags and request a
 * rebind, and executeBindings takes and clears those bits under the instance lock before touching
 * the recycler. Bits 0x1 and 0x2 mark a new view model or fragment, 0x4 a pictureList change, 0x8
 * an itemClickedListener change, and 0x10 a full refresh.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.ui.gallery.PictureListFragment;
import net.zenvevik.arcub.ui.gallery.PictureListViewModel;

public class FragmentPictureListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Null means no view id is mapped to a slot of the bindings array.
        sViewsWithIds = null;
    }

    // views
    private final net.zenvevik.ui.views.ProgressFrameLayout progressLayout;

    public final net.zenvevik.databind.autobind.AutoBindRecyclerView recycler;

    // variables

    private PictureListViewModel mViewModel;

    private PictureListFragment mFragment;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * Two observable slots: 0 for the view model and 1 for the fragment. Of the two mapped views,
     * the root is slot 0 and the recycler slot 1.
     */
    public FragmentPictureListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.progressLayout = (net.zenvevik.ui.views.ProgressFrameLayout) bindings[0];

        this.progressLayout.setTag(null);

        this.recycler = (net.zenvevik.databind.autobind.AutoBindRecyclerView) bindings[1];

        this.recycler.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * 0x10 is in both masks of executeBindings, so the list and the listener are both reapplied.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x10L;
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

                setViewModel((PictureListViewModel) variable);

                break;
            case BR.fragment:

                setFragment((PictureListFragment) variable);

                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Registers the view model in slot 0 so its notices reach onChangeViewModel, then sets 0x1 so
     * the list is read again; a null view model sets the recycler items to null.
     */
    public void setViewModel(PictureListViewModel viewModel) {
        updateRegistration(0, viewModel);

        this.mViewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.viewModel);

        super.requestRebind();
    }

    public PictureListViewModel getViewModel() {

        return mViewModel;
    }

    /**
     * Registers the fragment in slot 1 and sets 0x2 so itemClickedListener is read again; a null
     * fragment gives the recycler a null listener.
     */
    public void setFragment(PictureListFragment fragment) {
        updateRegistration(1, fragment);

        this.mFragment = fragment;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.fragment);

        super.requestRebind();
    }

    public PictureListFragment getFragment() {

        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0:

                return onChangeViewModel((PictureListViewModel) object, fieldId);

            case 1:

                return onChangeFragment((PictureListFragment) object, fieldId);

            default:

                return false;
        }
    }

    private boolean onChangeViewModel(PictureListViewModel pictureListViewModel, int fieldId) {
        switch (fieldId) {

            // BR._all means the whole view model changed. It is handled the same as a new
            // assignment.
            case BR._all:
                synchronized (this) {

                    mDirtyFlags |= 0x1L;
                }

                return true;

            case BR.pictureList:
                synchronized (this) {

                    mDirtyFlags |= 0x4L;
                }

                return true;
        }

        return false;
    }

    /**
     * A whole-fragment notice sets 0x2 and an itemClickedListener notice sets 0x8; both fall in
     * mask 0x1A, so either one reapplies only the listener. Other fields return false.
     */
    private boolean onChangeFragment(PictureListFragment pictureListFragment, int fieldId) {
        switch (fieldId) {

            case BR._all:
                synchronized (this) {

                    mDirtyFlags |= 0x2L;
                }

                return true;

            case BR.itemClickedListener:
                synchronized (this) {

                    mDirtyFlags |= 0x8L;
                }

                return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {

        // Copying and clearing the bits in one locked block lets a notice that arrives during this
        // pass set new bits for a later pass.
        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        java.util.List<java.lang.String> viewModelPictureList = null;

        PictureListViewModel viewModel = mViewModel;

        net.zenvevik.databind.autobind.OnItemClickedListener<java.lang.String> fragmentItemClickedListener = null;

        PictureListFragment fragment = mFragment;

        // 0x15 is 0x10 | 0x4 | 0x1. Example: a pictureList notice alone gives 0x4, which passes
        // here and fails 0x1A, so the list is reset and the listener left as it is.
        if ((dirtyFlags & 0x15L) != 0) {

            if (viewModel != null) {

                viewModelPictureList = viewModel.getPictureList();

            }
        }
        if ((dirtyFlags & 0x1AL) != 0) {

            if (fragment != null) {

                fragmentItemClickedListener = fragment.itemClickedListener;

            }
        }
        // When both are dirty, as after invalidateAll, the listener is set on the recycler before
        // the items.
        if ((dirtyFlags & 0x1AL) != 0) {

            this.recycler.setItemClickedListener(fragmentItemClickedListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.recycler.setItems(viewModelPictureList);
        }
    }

    public static FragmentPictureListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(
                inflater,
                root,
                attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPictureListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {

        return android.databinding.DataBindingUtil.<FragmentPictureListBinding>inflate(
                inflater,
                net.zenvevik.arcub.R.layout.fragment_picture_list,
                root,
                attachToRoot,
                bindingComponent);
    }

    public static FragmentPictureListBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, then goes through bind, which checks the root tag.
     */
    public static FragmentPictureListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {

        return bind(
                inflater.inflate(net.zenvevik.arcub.R.layout.fragment_picture_list, null, false),
                bindingComponent);
    }

    public static FragmentPictureListBinding bind(View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root whose tag differs from this layout's tag, a null tag included, makes this throw a
     * RuntimeException.
     */
    public static FragmentPictureListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {

        if (!"layout/fragment_picture_list_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new FragmentPictureListBinding(bindingComponent, view);
    }
}

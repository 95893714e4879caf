/*
 * Binds fragment_categories: a ScrollView holding two children. One is a FrameLayout whose click
 * listener comes from the fragment; the other is a LinearLayout filled with item_category rows for
 * the view model's categories. setViewModel and setFragment register their objects in observable
 * slots 0 and 1, so later property changes come back through onFieldChange and set narrower bits
 * than the setters do. executeBindings swaps out the flags under the lock and reads only the
 * values whose masks are hit. It then resets the background listener, rebuilds the rows through
 * AutoBindBindingAdaptor.setupItems, or both. A null view model or fragment leaves the matching
 * local null, and that null is passed on.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.ui.categories.CategoriesCountViewModel;
import net.zenvevik.arcub.ui.categories.CategoriesFragment;
import net.zenvevik.arcub.ui.categories.CategoriesViewModel;
import net.zenvevik.databind.autobind.AutoBindBindingAdaptor;
import net.zenvevik.databind.autobind.OnItemClickedListener;

/**
 * Binds a background click listener and a category list. Flags: 0x1 viewModel, 0x2 fragment, 0x4
 * viewModel categories, 0x8 fragment backgroundClickListener, 0x10 fragment
 * categoryClickListener, 0x20 full refresh.
 */
public class FragmentCategoriesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    
    private final ScrollView mboundView0;
    /**
     * Click target for the fragment's backgroundClickListener.
     */
    private final FrameLayout mboundView1;
    /**
     * Container handed to setupItems together with the category list and the row click listener.
     */
    private final LinearLayout mboundView2;
    @Nullable
    private CategoriesViewModel mViewModel;
    @Nullable
    private CategoriesFragment mFragment;
    /**
     * Starts as -1, so every bit, both masks included, is set before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable slots, matching local ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Three views are collected by their tags: the ScrollView, FrameLayout and LinearLayout at
        // indices 0 to 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in both 0x37 and 0x2a, so a full refresh rewrites both the listener
                // and the list.
                mDirtyFlags = 0x20L;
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
            // BR.viewModel sets the view model and BR.fragment sets the fragment. A value of the
            // wrong type throws ClassCastException.
            case BR.viewModel :
                setViewModel((CategoriesViewModel) variable);
                break;
            case BR.fragment :
                setFragment((CategoriesFragment) variable);
                break;
            default:
                variableSet = false;
                break;
                
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CategoriesViewModel ViewModel) {
        // Moves the slot-0 listener to the new view model, so its property changes arrive in
        // onFieldChange with local id 0 and the replaced one is no longer heard.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in 0x37 but not in 0x2a, so a new view model rebuilds only the list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public CategoriesViewModel getViewModel() {
        return mViewModel;
    }
    public void setFragment(@Nullable CategoriesFragment Fragment) {
        // Same scheme in slot 1 for the fragment, whose changes arrive with local id 1.
        updateRegistration(1, Fragment);
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 is in both masks, since the fragment supplies both the background listener and
            // the category click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Nullable
    public CategoriesFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other id returns false, and no
        // rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CategoriesViewModel) object, fieldId);
            case 1 :
                return onChangeFragment((CategoriesFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CategoriesViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all marks the whole view model dirty, the same bit that setViewModel sets.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // categories sets 0x4. That bit is only in mask 0x37, so only the item list is rebound.
            case BR.categories: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Any other view-model property is ignored and returns false.
        return false;
    }
    private boolean onChangeFragment(CategoriesFragment Fragment, int fieldId) {
        switch (fieldId) {
            // A whole-object change on the fragment sets 0x2, the same bit that setFragment sets.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // backgroundClickListener sets 0x8. That bit is only in mask 0x2a, so only the
            // background listener is rebound.
            case BR.backgroundClickListener: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // categoryClickListener sets 0x10. That bit is only in mask 0x37, so only the item list
            // is rebound.
            case BR.categoryClickListener: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            mDirtyFlags = 0;
        }
        // Locals start null, so when the view model or fragment is null, null reaches setupItems
        // or setOnClickListener.
        CategoriesViewModel viewModel = mViewModel;
        List<CategoriesCountViewModel> viewModelCategories = null;
        OnItemClickedListener<CategoriesCountViewModel> fragmentCategoryClickListener = null;
        View.OnClickListener fragmentBackgroundClickListener = null;
        CategoriesFragment fragment = mFragment;

        // 0x37 = 0x1|0x2|0x4|0x10|0x20. It leaves out 0x8, so a change to the fragment's
        // backgroundClickListener does not touch the list.
        if ((dirtyFlags & 0x37L) != 0) {


            if (((dirtyFlags & 0x37L) != 0)) {

                    // Each list pass calls getCategories afresh rather than keeping an earlier
                    // list.
                    if (viewModel != null) {
                        // read viewModel.categories
                        viewModelCategories = viewModel.getCategories();
                    }
            }
            if (((dirtyFlags & 0x37L) != 0)) {

                    // categoryClickListener is read as a plain field, so a new value only shows
                    // after the fragment reports BR.categoryClickListener or another list bit is
                    // set.
                    if (fragment != null) {
                        // read fragment.categoryClickListener
                        fragmentCategoryClickListener = fragment.categoryClickListener;
                    }
            }
        }
        // 0x2a = 0x2|0x8|0x20: the fragment was replaced, its backgroundClickListener changed, or a
        // full refresh.
        if ((dirtyFlags & 0x2aL) != 0) {

                // Example: the fragment reports backgroundClickListener and the flags become 0x8;
                // 0x8 & 0x2a is 0x8, so the listener is read and set, while 0x8 & 0x37 is 0 and
                // the list is untouched.
                if (fragment != null) {
                    // read fragment.backgroundClickListener
                    fragmentBackgroundClickListener = fragment.backgroundClickListener;
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // A null listener removes any earlier one from the frame.
            this.mboundView1.setOnClickListener(fragmentBackgroundClickListener);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            // Example: after setViewModel(vm) the flags are 0x1, and only the 0x37 test passes.
            // setupItems then gets vm.getCategories(), item_category as the row layout and the
            // current fragment's categoryClickListener.
            AutoBindBindingAdaptor.setupItems(this.mboundView2, viewModelCategories, R.layout.item_category, fragmentCategoryClickListener);
        }
    }
    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCategoriesBinding>inflate(inflater, net.zenvevik.arcub.R.layout.fragment_categories, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.fragment_categories, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCategoriesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the tag for a view not inflated from fragment_categories,
        // including one with no tag.
        if (!"layout/fragment_categories_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCategoriesBinding(bindingComponent, view);
    }
}

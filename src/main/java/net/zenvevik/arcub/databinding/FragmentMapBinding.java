/*
 * Binds a map layout to a MapViewModel and a MapFragment. It copies the point-of-interest title,
 * description, index and image into views, and sets the fragment's click listener on the
 * directions icon. Setters and observer callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock and updates
 * only the views whose bits are set. Bit 0x1 marks a new view model, 0x2 a new fragment, 0x4 to
 * 0x40 single properties, and 0x80 a full refresh.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.ui.map.MapFragment;
import net.zenvevik.arcub.ui.map.MapViewModel;

public class FragmentMapBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to the slot it fills in the bindings array; the view with id R.id.recycler
     * goes to slot 6, the slot recycler is read from.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 6);
    }

    // views
    public final android.widget.ImageView ivDirections;

    public final android.widget.ImageView ivPoi;

    private final android.widget.FrameLayout containerLayout;

    private final net.zenvevik.ui.views.ExTextView poiIndexView;

    private final net.zenvevik.ui.views.ExTextView poiDescriptionView;

    public final android.support.v7.widget.RecyclerView recycler;

    public final net.zenvevik.ui.views.ExTextView tvPoiTitle;

    // variables

    private MapViewModel mViewModel;

    private MapFragment mFragment;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 2 passed to the superclass is the number of observable slots: slot 0 holds the view
     * model and slot 1 the fragment, matching the indices used by updateRegistration and
     * onFieldChange.
     */
    public FragmentMapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.ivDirections = (android.widget.ImageView) bindings[3];

        this.ivDirections.setTag(null);

        this.ivPoi = (android.widget.ImageView) bindings[1];

        this.ivPoi.setTag(null);

        this.containerLayout = (android.widget.FrameLayout) bindings[0];

        this.containerLayout.setTag(null);

        this.poiIndexView = (net.zenvevik.ui.views.ExTextView) bindings[2];

        this.poiIndexView.setTag(null);

        this.poiDescriptionView = (net.zenvevik.ui.views.ExTextView) bindings[5];

        this.poiDescriptionView.setTag(null);

        this.recycler = (android.support.v7.widget.RecyclerView) bindings[6];

        this.tvPoiTitle = (net.zenvevik.ui.views.ExTextView) bindings[4];

        this.tvPoiTitle.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x80, which every mask in executeBindings includes, so the
     * next pass rebinds every view.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x80L;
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
        // BR.viewModel takes the view model and BR.fragment the fragment. Any other id returns
        // false and changes nothing.
        switch (variableId) {

            case BR.viewModel:

                setViewModel((MapViewModel) variable);

                break;
            case BR.fragment:

                setFragment((MapFragment) variable);

                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Registers the view model in observable slot 0 so its property notices reach
     * onChangeViewModel, then sets bit 0x1, which each view-model mask contains. With null, the
     * next pass sets no title or description, sets the index text to 0, and passes false to
     * setVisible for the image and index views.
     */
    public void setViewModel(MapViewModel viewModel) {
        updateRegistration(0, viewModel);

        this.mViewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.viewModel);

        super.requestRebind();
    }

    public MapViewModel getViewModel() {

        return mViewModel;
    }

    /**
     * Registers the fragment in slot 1 and sets 0x2, so poiClickedListener is read again; a null
     * fragment puts a null listener on ivDirections.
     */
    public void setFragment(MapFragment fragment) {
        updateRegistration(1, fragment);

        this.mFragment = fragment;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.fragment);

        super.requestRebind();
    }

    public MapFragment getFragment() {

        return mFragment;
    }

    /**
     * Routes a change notice by observable slot; a true result means a bit was set and a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0:

                return onChangeViewModel((MapViewModel) object, fieldId);

            case 1:

                return onChangeFragment((MapFragment) object, fieldId);

            default:

                return false;
        }
    }

    private boolean onChangeViewModel(MapViewModel mapViewModel, int fieldId) {
        switch (fieldId) {

            // BR._all means the whole object changed, so it dirties the same bit as assigning a
            // new view model.
            case BR._all:
                synchronized (this) {

                    mDirtyFlags |= 0x1L;
                }

                return true;

            // Each single property sets its own bit so only its views are updated: description
            // 0x20, image URL 0x4, index 0x8, title 0x10.
            case BR.poiDescription:
                synchronized (this) {

                    mDirtyFlags |= 0x20L;
                }

                return true;

            case BR.poiImageUrl:
                synchronized (this) {

                    mDirtyFlags |= 0x4L;
                }

                return true;

            case BR.poiIndex:
                synchronized (this) {

                    mDirtyFlags |= 0x8L;
                }

                return true;

            case BR.poiTitle:
                synchronized (this) {

                    mDirtyFlags |= 0x10L;
                }

                return true;
        }

        return false;
    }

    /**
     * A whole-fragment notice sets 0x2 and a poiClickedListener notice sets 0x40; both fall in
     * mask 0xC2, which rebinds only the directions listener. Other fields return false.
     */
    private boolean onChangeFragment(MapFragment mapFragment, int fieldId) {
        switch (fieldId) {

            case BR._all:
                synchronized (this) {

                    mDirtyFlags |= 0x2L;
                }

                return true;

            case BR.poiClickedListener:
                synchronized (this) {

                    mDirtyFlags |= 0x40L;
                }

                return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {

        // Bits are copied and cleared in one locked block, so a notice that arrives while views
        // are being updated sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        boolean viewModelHasPoiImage = false;

        java.lang.String viewModelPoiTitle = null;

        java.lang.String viewModelPoiDescription = null;

        int viewModelPoiIndex = 0;

        java.lang.String stringValueOfViewModelPoiIndex = null;

        java.lang.String viewModelPoiImageUrl = null;

        MapViewModel viewModel = mViewModel;

        android.view.View.OnClickListener fragmentPoiClickedListener = null;

        MapFragment fragment = mFragment;

        // 0xBD gathers every view-model bit plus 0x80. Example: a poiIndex notice alone gives 0x8,
        // which passes this test and 0x89 but fails 0x91, 0x85 and 0xA1, so only the index text is
        // read and set.
        if ((dirtyFlags & 0xBDL) != 0) {

            if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {

                    viewModelPoiTitle = viewModel.getPoiTitle();

                }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                if (viewModel != null) {

                    viewModelPoiImageUrl = viewModel.getPoiImageUrl();

                }

                // The image counts as present only when the URL is non-null, so a null view model
                // or a null URL gives false.
                viewModelHasPoiImage = (viewModelPoiImageUrl) != null;
            }
            if ((dirtyFlags & 0xA1L) != 0) {

                if (viewModel != null) {

                    viewModelPoiDescription = viewModel.getPoiDescription();

                }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {

                    viewModelPoiIndex = viewModel.getPoiIndex();

                }

                // A null view model leaves the index at 0, so the text becomes "0" rather than
                // null.
                stringValueOfViewModelPoiIndex =
                        java.lang.String.valueOf(viewModelPoiIndex);
            }
        }
        // 0xC2 is the fragment bit 0x2, the listener bit 0x40 and 0x80.
        if ((dirtyFlags & 0xC2L) != 0) {

            if (fragment != null) {

                fragmentPoiClickedListener = fragment.poiClickedListener;

            }
        }
        if ((dirtyFlags & 0xC2L) != 0) {

            this.ivDirections.setOnClickListener(fragmentPoiClickedListener);
        }
        // A URL change updates three views at once: the image goes into ivPoi, and ivPoi and
        // poiIndexView get the same visibility value.
        if ((dirtyFlags & 0x85L) != 0) {

            net.zenvevik.arcub.bindsupport.BindingAdapters.setImageUrl(this.ivPoi, viewModelPoiImageUrl);

            net.zenvevik.arcub.bindsupport.BindingAdapters.setVisible(this.ivPoi, viewModelHasPoiImage);

            net.zenvevik.arcub.bindsupport.BindingAdapters.setVisible(this.poiIndexView, viewModelHasPoiImage);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.poiIndexView, stringValueOfViewModelPoiIndex);
        }
        if ((dirtyFlags & 0xA1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.poiDescriptionView, viewModelPoiDescription);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoiTitle, viewModelPoiTitle);
        }
    }

    public static FragmentMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(
                inflater,
                root,
                attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {

        return android.databinding.DataBindingUtil.<FragmentMapBinding>inflate(
                inflater,
                net.zenvevik.arcub.R.layout.fragment_map,
                root,
                attachToRoot,
                bindingComponent);
    }

    public static FragmentMapBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, then goes through bind, which checks the root tag.
     */
    public static FragmentMapBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {

        return bind(
                inflater.inflate(net.zenvevik.arcub.R.layout.fragment_map, null, false),
                bindingComponent);
    }

    public static FragmentMapBinding bind(View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root whose tag differs from this layout's tag, a null tag included, makes this throw a
     * RuntimeException before any binding is built.
     */
    public static FragmentMapBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {

        if (!"layout/fragment_map_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new FragmentMapBinding(bindingComponent, view);
    }
}

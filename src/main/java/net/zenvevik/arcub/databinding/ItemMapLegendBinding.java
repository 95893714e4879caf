/*
 * Binds a row made of a container, an image and three text views to a MapItem, a MapViewModel and
 * a click listener. The item supplies the image URL, index, title and description. The container
 * is highlighted when the item's index equals the view model's poiIndex, and the click listener
 * goes on the container. Only the view model is observed, so a poiIndex notification sets bit 0x8
 * and recolours the row, while item and listener changes arrive only through their setters.
 * executeBindings takes and clears the collected bits and refreshes only the views whose masks
 * match.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.bindsupport.BindingAdapters;
import net.zenvevik.arcub.models.MapItem;
import net.zenvevik.arcub.ui.map.MapViewModel;

public class ItemMapLegendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final net.zenvevik.ui.views.ExTextView tvPoiTitle;
    public final android.widget.ImageView ivPoi;
    private final android.widget.RelativeLayout mboundView0;
    private final net.zenvevik.ui.views.ExTextView mboundView2;
    private final net.zenvevik.ui.views.ExTextView mboundView4;
    // variables
    private net.zenvevik.arcub.ui.map.MapViewModel mViewModel;
    private net.zenvevik.arcub.models.MapItem mItem;
    private android.view.View.OnClickListener mClickListener;

    public ItemMapLegendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, used by the view model.
        super(bindingComponent, root, 1);
        // Index 0 is the root container, 1 the image, 2 the index text, 3 the title and 4 the
        // description.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivPoi = (android.widget.ImageView) bindings[1];
        this.ivPoi.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPoiTitle = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.tvPoiTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and is contained in every mask tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
            case BR.viewModel :
                setViewModel((net.zenvevik.arcub.ui.map.MapViewModel) variable);
                break;
            case BR.item :
                setItem((net.zenvevik.arcub.models.MapItem) variable);
                break;
            case BR.clickListener :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(net.zenvevik.arcub.ui.map.MapViewModel ViewModel) {
        // Registers the view model so that its poiIndex notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public net.zenvevik.arcub.ui.map.MapViewModel getViewModel() {
        return mViewModel;
    }

    public void setItem(net.zenvevik.arcub.models.MapItem Item) {
        // The item is not registered, so changes inside a MapItem appear only after setItem is
        // called again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public net.zenvevik.arcub.models.MapItem getItem() {
        return mItem;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.arcub.ui.map.MapViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.arcub.ui.map.MapViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // viewModel.poiIndex
            case BR.poiIndex: {
                synchronized(this) {
                    // Bit 0x8 is only in mask 0x1b, so a poiIndex change recomputes just the
                    // background colour and leaves the text and image alone.
                    mDirtyFlags |= 0x8L;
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
        MapViewModel viewModel = mViewModel;
        int backgroundColor = 0;
        MapItem item = mItem;
        String itemImageUrl = null;
        View.OnClickListener clickListener = mClickListener;
        String itemIndexString = null;
        String itemTitle = null;
        int viewModelPoiIndex = 0;
        int itemIndex = 0;
        String itemDescription = null;

        // 0x1b covers the view model, item, poiIndex and full-rebind bits, which is everything the
        // background depends on.
        if ((dirtyFlags & 0x1bL) != 0) {
                // A null view model or item reads as index 0, so with both null the indices match
                // and the row gets the highlighted colour.
                if (viewModel != null) {
                    // read viewModel.poiIndex
                    viewModelPoiIndex = viewModel.getPoiIndex();
                }
                if (item != null) {
                    // read item.index
                    itemIndex = item.getIndex();
                }
                // Example: an item with index 3 gets municipalitate while poiIndex is 3 and
                // dark_color once poiIndex becomes 5.
                boolean itemIndexViewModelPoiIndex = (itemIndex) == (viewModelPoiIndex);
            if((dirtyFlags & 0x1bL) != 0) {
                if(itemIndexViewModelPoiIndex) {
                        // These branch bits are set only in the local copy and never written back
                        // to mDirtyFlags.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // the selected point of interest is highlighted
                backgroundColor = itemIndexViewModelPoiIndex ? DynamicUtil.getColorFromResource(getRoot(), R.color.municipalitate) : DynamicUtil.getColorFromResource(getRoot(), R.color.dark_color);
            // 0x12 (item plus full rebind) lies entirely inside 0x1b, so nesting these reads in
            // the outer block never skips them.
            if ((dirtyFlags & 0x12L) != 0) {
                // A null item still yields "0" here, while the title, description and image URL
                // stay null.
                itemIndexString = String.valueOf(itemIndex);
            }
            if ((dirtyFlags & 0x12L) != 0 && item != null) {
                itemImageUrl = item.getImageUrl();
                itemTitle = item.getTitle();
                itemDescription = item.getDescription();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setImageUrl(this.ivPoi, itemImageUrl);
            // All four views are refreshed together from the same item whenever the item bit or
            // the full-rebind bit is set.
            TextViewBindingAdapter.setText(this.mboundView2, itemIndexString);
            TextViewBindingAdapter.setText(this.mboundView4, itemDescription);
            TextViewBindingAdapter.setText(this.tvPoiTitle, itemTitle);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // The colour is resolved through the root view's resources and wrapped in a drawable
            // before it becomes the background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
        }
        // 0x14 is the clickListener and full-rebind bits; a null listener removes any earlier one
        // from the container.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
    }

    public static ItemMapLegendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMapLegendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates with the given parent, so layout params come from root even when attachToRoot
        // is false.
        return DataBindingUtil.inflate(inflater, R.layout.item_map_legend, root, attachToRoot,
                bindingComponent);
    }

    public static ItemMapLegendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMapLegendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly.
        return bind(inflater.inflate(R.layout.item_map_legend, null, false), bindingComponent);
    }

    public static ItemMapLegendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMapLegendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_map_legend_0 is accepted, so a foreign view is rejected
        // before any of its children are cast.
        if (!"layout/item_map_legend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMapLegendBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): item
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): viewModel.poiIndex
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): item.index != viewModel.poiIndex (R.color.dark_color)
        flag 6 (0x40L): item.index == viewModel.poiIndex (R.color.municipalitate)
    flag mapping end*/
}

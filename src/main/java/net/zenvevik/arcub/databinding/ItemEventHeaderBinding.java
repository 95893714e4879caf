/*
 * Binds an event header row from an EventItem: the header image, title, subtitle and address, a
 * start date, and either an end date or a start hour. No object is observed, so views change only
 * when setItem or invalidateAll sets a bit and a later executeBindings pass reads the item. That
 * pass reads each item field once and converts dates to strings through DateConverter. It uses
 * DateUtil.isSameDate on the start and end dates to choose which date views show. The category
 * color tints both title and subtitle.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.models.EventItem;

/**
 * Keeps the eleven views of item_event_header, found at indices 0 to 10 of the mapBindings array.
 */
public class ItemEventHeaderBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView ivHeader;
    public final net.zenvevik.ui.views.ExTextView tvAddress;
    public final net.zenvevik.ui.views.ExTextView tvDayEnd;
    public final net.zenvevik.ui.views.ExTextView tvDayStart;
    public final net.zenvevik.ui.views.ExTextView tvHour;
    public final net.zenvevik.ui.views.ExTextView tvMonthEnd;
    public final net.zenvevik.ui.views.ExTextView tvMonthStart;
    public final android.view.View separator;
    /**
     * mboundView7 shows the title and mboundView10 the subtitle; both take the category color.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final net.zenvevik.ui.views.ExTextView mboundView10;
    private final net.zenvevik.ui.views.ExTextView mboundView7;
    // variables
    private EventItem mItem;

    public ItemEventHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable slots, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivHeader = (android.widget.ImageView) bindings[1];
        this.ivHeader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (net.zenvevik.ui.views.ExTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView7 = (net.zenvevik.ui.views.ExTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.separator = (android.view.View) bindings[4];
        this.separator.setTag(null);
        this.tvAddress = (net.zenvevik.ui.views.ExTextView) bindings[9];
        this.tvAddress.setTag(null);
        this.tvDayEnd = (net.zenvevik.ui.views.ExTextView) bindings[5];
        this.tvDayEnd.setTag(null);
        this.tvDayStart = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.tvDayStart.setTag(null);
        this.tvHour = (net.zenvevik.ui.views.ExTextView) bindings[8];
        this.tvHour.setTag(null);
        this.tvMonthEnd = (net.zenvevik.ui.views.ExTextView) bindings[6];
        this.tvMonthEnd.setTag(null);
        this.tvMonthStart = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.tvMonthStart.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with the 0x1 from setItem it forms the
                // single 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after setItem or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.item is the only variable; any other id returns false.
        switch(variableId) {
            case BR.item :
                setItem((EventItem) variable);
                return true;
        }
        return false;
    }

    public void setItem(EventItem item) {
        this.mItem = item;
        synchronized(this) {
            // Any new item, null included, marks the whole header for rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public EventItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered for observation, so a change inside an EventItem shows only
        // after setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock so a setItem arriving mid-pass sets a fresh bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.arcub.models.AddressItem itemAddressItem = null;
        java.lang.String itemAddressItemTitle = null;
        boolean itemAddressItemNonNull = false;
        java.lang.String bindingsBindDataConverterDateToDayStringItemDateStart = null;
        java.lang.String bindingsBindDataConverterDateToMonthStringItemDateStart = null;
        java.lang.String itemSubtitle = null;
        java.util.Date itemDateEnd = null;
        int itemCategoryColor = 0;
        net.zenvevik.arcub.models.EventCategory itemCategory = null;
        java.util.Date itemDateStart = null;
        java.lang.String itemCategoryId = null;
        EventItem item = mItem;
        java.lang.String bindingsBindDataConverterDateToDayStringItemDateEnd = null;
        java.lang.String itemMainImageUrl = null;
        java.lang.String itemTitle = null;
        java.lang.String bindingsBindDataConverterDateToHourStringItemDateStart = null;
        java.lang.String bindingsBindDataConverterDateToMonthStringItemDateEnd = null;
        boolean bindingsBindDataUtilIsSameDateItemDateStartItemDateEnd = false;
        boolean bindingsBindDataUtilIsSameDateItemDateStartItemDateEndBoolFalse = false;

        // Both bits lead to the same full recompute, since the item is the only input. With a null
        // item every local keeps its default (null, 0 or false) before being passed to the
        // converters, DateUtil and CategoryUtil.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.addressItem
                    itemAddressItem = item.getAddressItem();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.dateEnd
                    itemDateEnd = item.getDateEnd();
                    // read item.mainImageUrl
                    itemMainImageUrl = item.getMainImageUrl();
                    // read item.dateStart
                    itemDateStart = item.getDateStart();
                    // read item.category
                    itemCategory = item.getCategory();
                    // read item.title
                    itemTitle = item.getTitle();
                }
                // A missing address leaves its title null and makes itemAddressItemNonNull false,
                // which hides tvAddress.
                if (itemAddressItem != null) {
                    // read item.addressItem.title
                    itemAddressItemTitle = itemAddressItem.getTitle();
                }
                // read item.addressItem != null
                itemAddressItemNonNull = itemAddressItem != null;
                // read DateConverter.toMonthString(item.dateEnd)
                bindingsBindDataConverterDateToMonthStringItemDateEnd = net.zenvevik.arcub.bindsupport.DateConverter.toMonthString(itemDateEnd);
                // read DateConverter.toDayString(item.dateEnd)
                bindingsBindDataConverterDateToDayStringItemDateEnd = net.zenvevik.arcub.bindsupport.DateConverter.toDayString(itemDateEnd);
                // read DateConverter.toDayString(item.dateStart)
                bindingsBindDataConverterDateToDayStringItemDateStart = net.zenvevik.arcub.bindsupport.DateConverter.toDayString(itemDateStart);
                // read DateUtil.isSameDate(item.dateStart, item.dateEnd)
                bindingsBindDataUtilIsSameDateItemDateStartItemDateEnd = net.zenvevik.arcub.bindsupport.DateUtil.isSameDate(itemDateStart, itemDateEnd);
                // read DateConverter.toMonthString(item.dateStart)
                bindingsBindDataConverterDateToMonthStringItemDateStart = net.zenvevik.arcub.bindsupport.DateConverter.toMonthString(itemDateStart);
                // read DateConverter.toHourString(item.dateStart)
                bindingsBindDataConverterDateToHourStringItemDateStart = net.zenvevik.arcub.bindsupport.DateConverter.toHourString(itemDateStart);
                // A missing category passes a null id to CategoryUtil.getColorForCategory.
                if (itemCategory != null) {
                    // read item.category.id
                    itemCategoryId = itemCategory.getId();
                }


                // read !DateUtil.isSameDate(item.dateStart, item.dateEnd)
                bindingsBindDataUtilIsSameDateItemDateStartItemDateEndBoolFalse = !(bindingsBindDataUtilIsSameDateItemDateStartItemDateEnd);
                // read CategoryUtil.getColorForCategory(item.category.id)
                itemCategoryColor = net.zenvevik.arcub.utils.CategoryUtil.getColorForCategory(itemCategoryId);
        }
        // Same 0x3 mask as the compute block, so values are written only in passes that computed
        // them. When isSameDate returns true, tvHour shows and the separator, tvDayEnd and
        // tvMonthEnd are hidden; when it returns false, those three show and tvHour is hidden.
        // tvDayStart and tvMonthStart are always filled and have no visibility binding.
        if ((dirtyFlags & 0x3L) != 0) {

            net.zenvevik.arcub.bindsupport.BindingAdapters.setImageUrl(this.ivHeader, itemMainImageUrl);
            this.mboundView10.setText(itemSubtitle);
            net.zenvevik.arcub.bindsupport.BindingAdapters.setTextColor(this.mboundView10, itemCategoryColor);
            net.zenvevik.arcub.bindsupport.BindingAdapters.setTextColor(this.mboundView7, itemCategoryColor);
            // The title goes through setHtmlText with an extra color argument, the platform white
            // color resource. This runs after setTextColor has applied the category color to the
            // same view.
            net.zenvevik.arcub.bindsupport.BindingAdapters.setHtmlText(this.mboundView7, itemTitle, android.databinding.DynamicUtil.getColorFromResource(getRoot(), android.R.color.white));
            net.zenvevik.arcub.bindsupport.BindingAdapters.setVisible(this.separator, bindingsBindDataUtilIsSameDateItemDateStartItemDateEndBoolFalse);
            net.zenvevik.arcub.bindsupport.BindingAdapters.setVisible(this.tvAddress, itemAddressItemNonNull);
            this.tvAddress.setText(itemAddressItemTitle);
            this.tvDayEnd.setText(bindingsBindDataConverterDateToDayStringItemDateEnd);
            net.zenvevik.arcub.bindsupport.BindingAdapters.setVisible(this.tvDayEnd, bindingsBindDataUtilIsSameDateItemDateStartItemDateEndBoolFalse);
            this.tvDayStart.setText(bindingsBindDataConverterDateToDayStringItemDateStart);
            this.tvHour.setText(bindingsBindDataConverterDateToHourStringItemDateStart);
            net.zenvevik.arcub.bindsupport.BindingAdapters.setVisible(this.tvHour, bindingsBindDataUtilIsSameDateItemDateStartItemDateEnd);
            this.tvMonthEnd.setText(bindingsBindDataConverterDateToMonthStringItemDateEnd);
            net.zenvevik.arcub.bindsupport.BindingAdapters.setVisible(this.tvMonthEnd, bindingsBindDataUtilIsSameDateItemDateStartItemDateEndBoolFalse);
            this.tvMonthStart.setText(bindingsBindDataConverterDateToMonthStringItemDateStart);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default DataBindingComponent; the overload below inflates item_event_header through
     * DataBindingUtil with the given parent and attach flag.
     */
    public static ItemEventHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemEventHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemEventHeaderBinding>inflate(inflater, net.zenvevik.arcub.R.layout.item_event_header, root, attachToRoot, bindingComponent);
    }
    public static ItemEventHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then goes through bind, so the tag check applies.
     */
    public static ItemEventHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.item_event_header, null, false), bindingComponent);
    }
    public static ItemEventHeaderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemEventHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_event_header_0. Any other view makes bind throw
        // a RuntimeException whose message includes the tag it found.
        if (!"layout/item_event_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventHeaderBinding(bindingComponent, view);
    }
}

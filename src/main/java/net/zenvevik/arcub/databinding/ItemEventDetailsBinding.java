/*
 * Binds one event-details row. It fills a description block and a schedule block from an
 * EventItem, and makes each block collapsible through state held on an
 * EventDetailsAdapter.EventDetailsViewHolder. The setters and holder property callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later copies and clears those bits,
 * then refreshes only the views whose bits are set. The item is read once per pass, while the
 * holder is also observed, so changes to its expand flags or listeners reach the views without
 * calling setHolder again.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.models.EventItem;
import net.zenvevik.arcub.ui.event.EventDetailsAdapter;

/**
 * Keeps the seven views of the item_event_details layout, found at indices 0 to 6 of the array
 * returned by mapBindings.
 */
public class ItemEventDetailsBinding extends ViewDataBinding {
    
    /**
     * Both are null: the layout includes no other layouts and lists no extra views by id, so
     * mapBindings finds every view through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final net.zenvevik.ui.views.ExTextView tvEventDescription;
    public final net.zenvevik.ui.views.ExTextView tvEventSchedule;
    /**
     * mboundView1 and mboundView4 wrap the description and schedule blocks, and each is hidden
     * when its item text is null; mboundView3 and mboundView6 are the toggles for those blocks,
     * taking a label, an arrow drawable and a click listener from the holder.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final net.zenvevik.ui.views.ExTextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final net.zenvevik.ui.views.ExTextView mboundView6;
    // variables
    private EventDetailsAdapter.EventDetailsViewHolder mHolder;
    /**
     * Last values given to setItem and setHolder; executeBindings copies them into locals at the
     * start of each pass, so one pass works on a single item and holder even if a setter runs
     * meanwhile.
     */
    private EventItem mItem;

    /**
     * The 1 passed to super reserves one observed-object slot, which setHolder fills as local
     * field id 0; the 7 tells mapBindings how many tagged views to collect.
     */
    public ItemEventDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag that let mapBindings find this view is set to null; every bound view below gets
        // the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (net.zenvevik.ui.views.ExTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvEventDescription = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.tvEventDescription.setTag(null);
        this.tvEventSchedule = (net.zenvevik.ui.views.ExTextView) bindings[5];
        this.tvEventSchedule.setTag(null);
        // Links the root view to this binding so DataBindingUtil can look the binding up from the
        // view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x100, so the first pass binds
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings (0x102, 0x1fd, 0x181 and
                // the rest), so the next pass recomputes and reapplies every value.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter, holder change or invalidateAll until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Sets a variable by its BR id. It returns false for ids this layout does not declare, so
        // the caller can tell the value was ignored.
        switch(variableId) {
            case BR.holder :
                setHolder((EventDetailsAdapter.EventDetailsViewHolder) variable);
                return true;
            case BR.item :
                setItem((EventItem) variable);
                return true;
        }
        return false;
    }

    public void setItem(EventItem item) {
        // Bit 0x2 only meets the 0x102 mask, so a new item refreshes the two texts and block
        // visibility but leaves the holder-driven toggles alone.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public EventItem getItem() {
        return mItem;
    }
    public void setHolder(EventDetailsAdapter.EventDetailsViewHolder holder) {
        // Registers the holder under local field id 0 so its property changes arrive in
        // onFieldChange; a later call registers the new holder in the same slot.
        updateRegistration(0, holder);
        this.mHolder = holder;
        synchronized(this) {
            // Bit 0x1 is in every holder mask, so a new holder makes the next pass reread all of
            // its fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }
    public EventDetailsAdapter.EventDetailsViewHolder getHolder() {
        return mHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, by setHolder. Any other slot reports no change, and returning
        // false means no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeHolder((EventDetailsAdapter.EventDetailsViewHolder) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each holder property id to its own dirty bit, so one property change redraws only the
     * views that depend on it. For example, expandedDescription sets 0x4, which matches the 0x105
     * mask inside 0x1fd, so only the description row limit, label and arrow are redone. BR._all
     * sets 0x1, the bit shared by all holder masks. Returning true lets the binding schedule a
     * rebind; unknown ids return false.
     */
    private boolean onChangeHolder(EventDetailsAdapter.EventDetailsViewHolder holder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.canExpandDescription: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.canExpandSchedule: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.expandedDescription: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.expandedSchedule: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.expandDescriptionListener: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.expandScheduleListener: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock before any view work, so a change that
        // arrives while views are being updated sets fresh bits for another pass instead of being
        // wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean holderExpandedSchedule = false;
        java.lang.String itemFullText = null;
        java.lang.String holderExpandedDescriptionBoolTrueHolderExpandedDescriptionViewMboundView3AndroidStringBtnLessHolderExpandedDescriptionViewMboundView3AndroidStringBtnDescMore = null;
        java.lang.String holderExpandedScheduleBoolTrueHolderExpandedScheduleViewMboundView6AndroidStringBtnLessHolderExpandedScheduleViewMboundView6AndroidStringBtnSchedMore = null;
        int holderExpandedScheduleBoolTrueHolderExpandedScheduleViewTvEventScheduleAndroidIntegerMaxDescriptionRowsHolderExpandedScheduleViewTvEventScheduleAndroidIntegerMinDescriptionRows = 0;
        android.graphics.drawable.Drawable holderExpandedScheduleBoolTrueHolderExpandedScheduleViewMboundView6AndroidDrawableArrowUpHolderExpandedScheduleViewMboundView6AndroidDrawableArrowDown = null;
        android.view.View.OnClickListener holderExpandScheduleListener = null;
        android.graphics.drawable.Drawable holderExpandedDescriptionBoolTrueHolderExpandedDescriptionViewMboundView3AndroidDrawableArrowUpHolderExpandedDescriptionViewMboundView3AndroidDrawableArrowDown = null;
        java.lang.String itemSchedule = null;
        int holderExpandedDescriptionBoolTrueHolderExpandedDescriptionViewTvEventDescriptionAndroidIntegerMaxDescriptionRowsHolderExpandedDescriptionViewTvEventDescriptionAndroidIntegerMinDescriptionRows = 0;
        android.view.View.OnClickListener holderExpandDescriptionListener = null;
        boolean holderCanExpandDescription = false;
        boolean holderCanExpandDescriptionBoolFalse = false;
        EventItem item = mItem;
        boolean holderCanExpandSchedule = false;
        boolean holderCanExpandScheduleBoolFalse = false;
        EventDetailsAdapter.EventDetailsViewHolder holder = mHolder;
        boolean holderExpandedDescription = false;
        boolean itemFullTextNonNull = false;
        boolean itemScheduleNonNull = false;

        // Item section, run on 0x2 or 0x100. With a null item both strings stay null, both NonNull
        // flags are false, and both blocks are hidden below.
        if ((dirtyFlags & 0x102L) != 0) {



                if (item != null) {
                    // read item.fullText
                    itemFullText = item.getFullText();
                    // read item.schedule
                    itemSchedule = item.getSchedule();
                }


                // read item.fullText != null
                itemFullTextNonNull = itemFullText != null;
                // read item.schedule != null
                itemScheduleNonNull = itemSchedule != null;
        }
        // 0x1fd is the union of the holder bits 0x1 and 0x4 through 0x80 plus 0x100, so this whole
        // section is skipped when only the item changed. Each inner mask is 0x101 plus one
        // property bit. With a null holder every boolean keeps its false default and both
        // listeners stay null.
        if ((dirtyFlags & 0x1fdL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    // Holder state is read from public fields, not getters.
                    if (holder != null) {
                        // read holder.canExpandSchedule
                        holderCanExpandSchedule = holder.canExpandSchedule;
                    }


                    // read !(holder.canExpandSchedule)
                    holderCanExpandScheduleBoolFalse = !(holderCanExpandSchedule);
            }
            // Expanded picks max_description_rows, arrow_up and btn_less. Collapsed, which
            // includes a null holder, picks min_description_rows, arrow_down and btn_desc_more.
            // Integers and strings come from the root view's resources, and the drawable comes
            // from mboundView3's.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (holder != null) {
                        // read holder.expandedDescription
                        holderExpandedDescription = holder.expandedDescription;
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(holderExpandedDescription) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read holder.expandedDescription ? @integer/max_description_rows : @integer/min_description_rows
                    holderExpandedDescriptionBoolTrueHolderExpandedDescriptionViewTvEventDescriptionAndroidIntegerMaxDescriptionRowsHolderExpandedDescriptionViewTvEventDescriptionAndroidIntegerMinDescriptionRows = ((holderExpandedDescription) ? (getRoot().getResources().getInteger(R.integer.max_description_rows)) : (getRoot().getResources().getInteger(R.integer.min_description_rows)));
                    // read holder.expandedDescription ? @drawable/arrow_up : @drawable/arrow_down
                    holderExpandedDescriptionBoolTrueHolderExpandedDescriptionViewMboundView3AndroidDrawableArrowUpHolderExpandedDescriptionViewMboundView3AndroidDrawableArrowDown = ((holderExpandedDescription) ? (getDrawableFromResource(mboundView3, R.drawable.arrow_up)) : (getDrawableFromResource(mboundView3, R.drawable.arrow_down)));
                    // read holder.expandedDescription ? @string/btn_less : @string/btn_desc_more
                    holderExpandedDescriptionBoolTrueHolderExpandedDescriptionViewMboundView3AndroidStringBtnLessHolderExpandedDescriptionViewMboundView3AndroidStringBtnDescMore = ((holderExpandedDescription) ? (getRoot().getResources().getString(R.string.btn_less)) : (getRoot().getResources().getString(R.string.btn_desc_more)));
            }
            // A null holder leaves the listener null, which removes any click listener from
            // mboundView6 when it is applied below.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (holder != null) {
                        // read holder.expandScheduleListener
                        holderExpandScheduleListener = holder.expandScheduleListener;
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (holder != null) {
                        // read holder.expandDescriptionListener
                        holderExpandDescriptionListener = holder.expandDescriptionListener;
                    }
            }
            // Same choice as for the description, except the collapsed label is btn_sched_more;
            // both blocks share the max and min row integers.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (holder != null) {
                        // read holder.expandedSchedule
                        holderExpandedSchedule = holder.expandedSchedule;
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(holderExpandedSchedule) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read holder.expandedSchedule ? @integer/max_description_rows : @integer/min_description_rows
                    holderExpandedScheduleBoolTrueHolderExpandedScheduleViewTvEventScheduleAndroidIntegerMaxDescriptionRowsHolderExpandedScheduleViewTvEventScheduleAndroidIntegerMinDescriptionRows = ((holderExpandedSchedule) ? (getRoot().getResources().getInteger(R.integer.max_description_rows)) : (getRoot().getResources().getInteger(R.integer.min_description_rows)));
                    // read holder.expandedSchedule ? @drawable/arrow_up : @drawable/arrow_down
                    holderExpandedScheduleBoolTrueHolderExpandedScheduleViewMboundView6AndroidDrawableArrowUpHolderExpandedScheduleViewMboundView6AndroidDrawableArrowDown = ((holderExpandedSchedule) ? (getDrawableFromResource(mboundView6, R.drawable.arrow_up)) : (getDrawableFromResource(mboundView6, R.drawable.arrow_down)));
                    // read holder.expandedSchedule ? @string/btn_less : @string/btn_sched_more
                    holderExpandedScheduleBoolTrueHolderExpandedScheduleViewMboundView6AndroidStringBtnLessHolderExpandedScheduleViewMboundView6AndroidStringBtnSchedMore = ((holderExpandedSchedule) ? (getRoot().getResources().getString(R.string.btn_less)) : (getRoot().getResources().getString(R.string.btn_sched_more)));
            }
            // A null holder yields false here and true after negation, so mboundView3 is hidden.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (holder != null) {
                        // read holder.canExpandDescription
                        holderCanExpandDescription = holder.canExpandDescription;
                    }


                    // read !(holder.canExpandDescription)
                    holderCanExpandDescriptionBoolFalse = !(holderCanExpandDescription);
            }
        }
        // Apply phase. Each view update repeats the mask that guarded its computation, so defaults
        // left in a skipped section are never written over the views.
        if ((dirtyFlags & 0x181L) != 0) {

            // Passing true hides the schedule toggle.
            net.zenvevik.arcub.bindsupport.BindingAdapters.setInvisible(this.mboundView6, holderCanExpandScheduleBoolFalse);
        }
        // Each block is visible only when its text is non-null. The texts, null included, go
        // through BindingAdapters.setHtmlText.
        if ((dirtyFlags & 0x102L) != 0) {

            net.zenvevik.arcub.bindsupport.BindingAdapters.setVisible(this.mboundView1, itemFullTextNonNull);
            net.zenvevik.arcub.bindsupport.BindingAdapters.setVisible(this.mboundView4, itemScheduleNonNull);
            net.zenvevik.arcub.bindsupport.BindingAdapters.setHtmlText(this.tvEventDescription, itemFullText);
            net.zenvevik.arcub.bindsupport.BindingAdapters.setHtmlText(this.tvEventSchedule, itemSchedule);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // A null listener detaches the previous one.
            this.mboundView6.setOnClickListener(holderExpandScheduleListener);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, holderExpandedScheduleBoolTrueHolderExpandedScheduleViewMboundView6AndroidStringBtnLessHolderExpandedScheduleViewMboundView6AndroidStringBtnSchedMore);
            net.zenvevik.arcub.bindsupport.BindingAdapters.setDrawableLeft(this.mboundView6, holderExpandedScheduleBoolTrueHolderExpandedScheduleViewMboundView6AndroidDrawableArrowUpHolderExpandedScheduleViewMboundView6AndroidDrawableArrowDown);
            // setMaxLines caps the visible schedule rows; expanding swaps min_description_rows for
            // max_description_rows.
            this.tvEventSchedule.setMaxLines(holderExpandedScheduleBoolTrueHolderExpandedScheduleViewTvEventScheduleAndroidIntegerMaxDescriptionRowsHolderExpandedScheduleViewTvEventScheduleAndroidIntegerMinDescriptionRows);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.mboundView3.setOnClickListener(holderExpandDescriptionListener);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, holderExpandedDescriptionBoolTrueHolderExpandedDescriptionViewMboundView3AndroidStringBtnLessHolderExpandedDescriptionViewMboundView3AndroidStringBtnDescMore);
            net.zenvevik.arcub.bindsupport.BindingAdapters.setDrawableLeft(this.mboundView3, holderExpandedDescriptionBoolTrueHolderExpandedDescriptionViewMboundView3AndroidDrawableArrowUpHolderExpandedDescriptionViewMboundView3AndroidDrawableArrowDown);
            this.tvEventDescription.setMaxLines(holderExpandedDescriptionBoolTrueHolderExpandedDescriptionViewTvEventDescriptionAndroidIntegerMaxDescriptionRowsHolderExpandedDescriptionViewTvEventDescriptionAndroidIntegerMinDescriptionRows);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Passing true hides the description toggle.
            net.zenvevik.arcub.bindsupport.BindingAdapters.setInvisible(this.mboundView3, holderCanExpandDescriptionBoolFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default DataBindingComponent; the overload below inflates item_event_details
     * through DataBindingUtil with the given parent and attach flag.
     */
    public static ItemEventDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemEventDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemEventDetailsBinding>inflate(inflater, net.zenvevik.arcub.R.layout.item_event_details, root, attachToRoot, bindingComponent);
    }
    public static ItemEventDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then goes through bind, so the tag check applies.
     */
    public static ItemEventDetailsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.item_event_details, null, false), bindingComponent);
    }
    public static ItemEventDetailsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemEventDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_event_details_0. Any other view makes bind throw
        // a RuntimeException whose message includes the tag it found.
        if (!"layout/item_event_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventDetailsBinding(bindingComponent, view);
    }
}

/*
 * Binds a linear container and three text views to an EventDetailsViewModel and an
 * EventSaveViewHolder. The view model's eventStarted and eventSaved decide which text views are
 * visible, and the holder supplies one click listener for each of them. Setters and change
 * callbacks only OR bits into mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose inputs are flagged. Instances
 * come from the static inflate and bind methods, and bind checks the root tag before constructing.
 */
package net.zenvevik.arcub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.bindsupport.BindingAdapters;
import net.zenvevik.arcub.ui.event.EventDetailsAdapter;
import net.zenvevik.arcub.ui.event.EventDetailsViewModel;

public class ItemEventSaveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final net.zenvevik.ui.views.ExTextView mboundView1;
    private final net.zenvevik.ui.views.ExTextView mboundView2;
    private final net.zenvevik.ui.views.ExTextView mboundView3;
    /**
     * mboundView0 is the root container; in this code it only has its tag cleared and never
     * receives a bound value.
     */
    private final android.widget.LinearLayout mboundView0;
    // variables
    private EventDetailsViewModel mViewModel;
    private EventDetailsAdapter.EventSaveViewHolder mHolder;

    public ItemEventSaveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 holds the view model and slot 1 the
        // holder, matching the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2);
        // mapBindings collects the 4 tagged views of the layout into an array indexed by binding
        // position, with index 0 being the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.ui.views.ExTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Associates this binding with the root view so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit alone before
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x20 is part of every mask that
                // executeBindings tests, so every view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a single listener bit, means executeBindings still has work to do.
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
                setViewModel((EventDetailsViewModel) variable);
                break;
            case BR.holder :
                setHolder((EventDetailsAdapter.EventSaveViewHolder) variable);
                break;
            default:
                // Unknown ids return false so the caller can tell that the variable does not
                // belong to this layout.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(EventDetailsViewModel ViewModel) {
        // Registers the view model in slot 0, so its change notifications come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bits from several setters accumulate in mDirtyFlags until the pending pass runs.
        super.requestRebind();
    }
    public EventDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public void setHolder(EventDetailsAdapter.EventSaveViewHolder Holder) {
        // The holder goes in slot 1, so notifications about its listener fields reach
        // onChangeHolder.
        updateRegistration(1, Holder);
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }
    public EventDetailsAdapter.EventSaveViewHolder getHolder() {
        return mHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the slot it was registered in, not by the object's type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EventDetailsViewModel) object, fieldId);
            case 1 :
                return onChangeHolder((EventDetailsAdapter.EventSaveViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EventDetailsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the view model dirty; a notification for a
            // single property id falls through and returns false, so nothing is scheduled for it.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHolder(EventDetailsAdapter.EventSaveViewHolder Holder, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole object changed, so it is treated like a new holder (0x2),
            // which every listener mask covers.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // holder.cancelClickListener
            case BR.cancelClickListener: {
                synchronized(this) {
                    // Bit 0x10 appears only in mask 0x32 (besides 0x3e), so only the third view's
                    // listener is reapplied.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // holder.modifyClickListener
            case BR.modifyClickListener: {
                synchronized(this) {
                    // Bit 0x8 lies in mask 0x2a, so only the second view's listener is reapplied.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // holder.saveClickListener
            case BR.saveClickListener: {
                synchronized(this) {
                    // Bit 0x4 lies in mask 0x26, so only the first view's listener is reapplied.
                    mDirtyFlags |= 0x4L;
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
            // Copying and clearing under the lock means that a change arriving during the pass
            // sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works on one view model and one
        // holder.
        EventDetailsViewModel viewModel = mViewModel;
        boolean notViewModelEventStarted = false;
        View.OnClickListener holderSaveClickListener = null;
        EventDetailsAdapter.EventSaveViewHolder holder = mHolder;
        boolean viewModelEventStarted = false;
        boolean saveVisible = false;
        boolean notViewModelEventSaved = false;
        View.OnClickListener holderModifyClickListener = null;
        View.OnClickListener holderCancelClickListener = null;
        boolean viewModelEventSaved = false;
        boolean modifyVisible = false;

        if ((dirtyFlags & 0x21L) != 0) {
                // With a null view model both flags stay false, which ends with the save view
                // shown and the modify and cancel views hidden.
                if (viewModel != null) {
                    // read viewModel.eventStarted
                    viewModelEventStarted = viewModel.isEventStarted();
                    // read viewModel.eventSaved
                    viewModelEventSaved = viewModel.isEventSaved();
                }
                notViewModelEventStarted = !viewModelEventStarted;
                if((dirtyFlags & 0x21L) != 0) {
                    if(notViewModelEventStarted) {
                            // These branch bits exist only in the local copy; 0x80 marks the
                            // not-started side and is what enables the notViewModelEventSaved
                            // computation below.
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0x3eL) != 0) {
                // A null holder leaves each listener null, so the matching view's listener is
                // cleared rather than kept.
                if ((dirtyFlags & 0x26L) != 0 && holder != null) {
                    // read holder.saveClickListener
                    holderSaveClickListener = holder.saveClickListener;
                }
                if ((dirtyFlags & 0x2aL) != 0 && holder != null) {
                    // read holder.modifyClickListener
                    holderModifyClickListener = holder.modifyClickListener;
                }
                if ((dirtyFlags & 0x32L) != 0 && holder != null) {
                    // read holder.cancelClickListener
                    holderCancelClickListener = holder.cancelClickListener;
                }
        }
        // When the event has started this stays false, which has no effect because saveVisible
        // ignores it on that side.
        if ((dirtyFlags & 0x80L) != 0) {
            notViewModelEventSaved = !viewModelEventSaved;
        }
        // modify is offered for a saved event that has not started yet
        if ((dirtyFlags & 0x21L) != 0) {
            modifyVisible = notViewModelEventStarted ? viewModelEventSaved : false;
        }
        // save is offered for an unsaved event that has not started yet
        if ((dirtyFlags & 0x21L) != 0) {
            saveVisible = notViewModelEventStarted ? notViewModelEventSaved : false;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Example: a saved event that has not started hides save and shows modify and cancel.
            // Once it has started, save and modify hide while cancel still follows eventSaved
            // alone.
            BindingAdapters.setVisible(this.mboundView1, saveVisible);
            BindingAdapters.setVisible(this.mboundView2, modifyVisible);
            BindingAdapters.setVisible(this.mboundView3, viewModelEventSaved);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // 0x26 is the holder, saveClickListener and full-rebind bits, so a new holder
            // reapplies all three listeners.
            this.mboundView1.setOnClickListener(holderSaveClickListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.mboundView2.setOnClickListener(holderModifyClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView3.setOnClickListener(holderCancelClickListener);
        }
    }

    public static ItemEventSaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventSaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates with the given parent, so layout params come from root even when attachToRoot
        // is false.
        return DataBindingUtil.inflate(inflater, R.layout.item_event_save, root, attachToRoot,
                bindingComponent);
    }

    public static ItemEventSaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventSaveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so no parent layout params are applied.
        return bind(inflater.inflate(R.layout.item_event_save, null, false), bindingComponent);
    }

    public static ItemEventSaveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventSaveBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_event_save_0, so a view from another layout is
        // rejected before any of its children are cast.
        if (!"layout/item_event_save_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventSaveBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): holder
        flag 2 (0x4L): holder.saveClickListener
        flag 3 (0x8L): holder.modifyClickListener
        flag 4 (0x10L): holder.cancelClickListener
        flag 5 (0x20L): full rebind
        flags 6-9 (0x40L-0x200L): branches of !viewModel.eventStarted
    flag mapping end*/
}

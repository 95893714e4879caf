/*
 * Binds the settings screen layout to a SettingsViewModel. The only bound value is the view
 * model's app version text, which goes into the version label; the radio group and its buttons are
 * only exposed as fields. Setting the view model, or an observed change to it, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits and
 * rewrites the label only when a relevant bit is set. The static inflate and bind methods build
 * the binding from the fragment_settings layout.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.R;
import net.zenvevik.ui.views.ExTextView;

public class FragmentSettingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the view IDs of the radio group and buttons to their slots 2 to 6 in the array that
     * mapBindings returns. Slots 0 and 1, the root frame and the version label, are found through
     * layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.radio_group_settings, 2);
        sViewsWithIds.put(R.id.radio_daily, 3);
        sViewsWithIds.put(R.id.radio_weekly, 4);
        sViewsWithIds.put(R.id.radio_monthly, 5);
        sViewsWithIds.put(R.id.radio_never, 6);
    }

    @Nullable

    public final RadioButton radioDaily;
    @Nullable

    public final RadioGroup radioGroupSettings;
    @Nullable
    public final RadioButton radioMonthly;
    @Nullable

    public final RadioButton radioNever;
    @Nullable
    public final RadioButton radioWeekly;
    private final FrameLayout rootFrame;
    // views
    private final ExTextView appVersionText;
    private net.zenvevik.arcub.ui.settings.SettingsViewModel mViewModel;
    /**
     * Bits for pending updates: 0x1 means the view model was replaced or all of its properties
     * changed, 0x2 the fragment changed, 0x4 appVersion changed and 0x8 a full refresh. The value
     * starts with every bit set, but invalidateAll in the constructor overwrites it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots: slot 0 for the view model and slot 1, which
        // onFieldChange routes to onChangeFragment.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootFrame = (FrameLayout) bindings[0];
        // The tags that mapBindings used to find the views are cleared once the views are found.
        this.rootFrame.setTag(null);
        this.appVersionText = (ExTextView) bindings[1];
        this.appVersionText.setTag(null);
        this.radioDaily = (RadioButton) bindings[3];
        this.radioGroupSettings = (RadioGroup) bindings[2];
        this.radioMonthly = (RadioButton) bindings[5];
        this.radioNever = (RadioButton) bindings[6];
        this.radioWeekly = (RadioButton) bindings[4];
        setRootTag(root);
        // Forces a first bind pass, so the label is written even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x8 on its own already passes every mask in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((net.zenvevik.arcub.ui.settings.SettingsViewModel) variable);
                break;
            // fragment, not bound to any view
            case BR.fragment:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable net.zenvevik.arcub.ui.settings.SettingsFragment Fragment) {
    }

    @Nullable
    public net.zenvevik.arcub.ui.settings.SettingsFragment getFragment() {
        return null;
    }

    public void setViewModel(@Nullable net.zenvevik.arcub.ui.settings.SettingsViewModel ViewModel) {
        // Moves the slot 0 subscription to the new view model, so its property notifications
        // arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public net.zenvevik.arcub.ui.settings.SettingsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class that the binding is now dirty; unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((net.zenvevik.arcub.ui.settings.SettingsViewModel) object, fieldId);
            case 1:
                return onChangeFragment((net.zenvevik.arcub.ui.settings.SettingsFragment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(net.zenvevik.arcub.ui.settings.SettingsViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it is treated like a new view model; any
        // property other than appVersion is ignored.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.appVersion: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFragment(net.zenvevik.arcub.ui.settings.SettingsFragment Fragment, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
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
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppVersion = null;
        net.zenvevik.arcub.ui.settings.SettingsViewModel viewModel = mViewModel;

        // 0xd covers a new view model (0x1), appVersion (0x4) and a full refresh (0x8); a
        // fragment-only change (0x2) skips it. For example, an appVersion notification sets 0x4,
        // 0x4 & 0xd is nonzero, so the label is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {


            // With no view model, viewModelAppVersion stays null and the label is given null text.
            if (viewModel != null) {
                // read viewModel.appVersion
                viewModelAppVersion = viewModel.getAppVersion();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionText, viewModelAppVersion);
        }
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; with attachToRoot false,
        // root only supplies layout parameters.
        return DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies this layout, so binding a view from any other layout fails at
        // once, and the message shows the tag that was found.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, view);
    }
}

/*
 * Binds fragment_about, a ScrollView holding one TextView whose content comes from a single
 * nullable String. setText, or setVariable with BR.text, stores the string, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2 for a full refresh. executeBindings takes and
 * clears the flags under the lock. When either bit is set, it hands the string to
 * BindingAdapters.setHtmlText for the TextView. The string is not observed, so the view only
 * changes after another setText call or a full refresh.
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
import android.widget.ScrollView;
import android.widget.TextView;

import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.bindsupport.BindingAdapters;

public class FragmentAboutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    
    private final ScrollView mboundView0;
    private final TextView mboundView1;
    @Nullable
    private String mText;
    /**
     * Starts as -1, so a pass is pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views are collected by their layout tags: the ScrollView at index 0 and the TextView
        // at index 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full refresh rewrites the TextView even if
                // setText was never called, in which case null is passed.
                mDirtyFlags = 0x2L;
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
            // BR.text is routed to setText. A value that is not a String fails the cast with
            // ClassCastException.
            case BR.text :
                setText((String) variable);
                break;
            default:
                variableSet = false;
                break;
                
        }
        return variableSet;
    }

    public void setText(@Nullable String Text) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new
        // string.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        // requestRebind schedules executeBindings rather than running it inline, so several
        // setText calls in a row are handled by a pass that reads the last value.
        super.requestRebind();
    }
    @Nullable
    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // text is a plain String with no observable registration, so no field change can arrive
        // for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;

        // Example: after setText("<b>Hi</b>") the flags are 0x1, 0x1 & 0x3 is non-zero and
        // setHtmlText runs; with flags 0 the TextView is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setHtmlText(this.mboundView1, text);
        }
    }
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAboutBinding>inflate(inflater, net.zenvevik.arcub.R.layout.fragment_about, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(net.zenvevik.arcub.R.layout.fragment_about, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the tag for a view whose tag is missing or belongs to
        // another layout.
        if (!"layout/fragment_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAboutBinding(bindingComponent, view);
    }
	/* flag mapping
		flag 0 (0x1L): text
		flag 1 (0x2L): null
	flag mapping end*/
}

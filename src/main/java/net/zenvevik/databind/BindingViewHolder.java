/*
 * Base RecyclerView holder that keeps a generated data binding and uses the binding's root view as
 * the row. Subclasses fill the binding from a view model in bind. The holder is also an
 * Observable: callbacks collect in a PropertyChangeRegistry, and subclasses fire them through
 * notifyPropertyChange with an id from BR.
 */
package net.zenvevik.databind;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BindingViewHolder<VB extends ViewDataBinding, VM> extends RecyclerView.ViewHolder
        implements Observable {
    protected final VB binding;
    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public BindingViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Called for each element that is shown; implementations push viewModel into the binding's
     * variables.
     */
    public abstract void bind(VM viewModel);

    public void setClickListener(View.OnClickListener clickListener) {
        // Override when needed
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    protected void notifyPropertyChange(int propertyId) {
        // Every registered callback receives this holder as the sender, together with the given
        // property id.
        propertyChangeRegistry.notifyChange(this, propertyId);
    }
}

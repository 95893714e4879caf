package net.zenvevik.app.binding;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import net.zenvevik.app.viewmodel.ViewModel;

/**
 * View model that bindings and screens can observe; subclasses announce changes through
 * notifyPropertyChange.
 */
public class ObservableViewModel implements ViewModel, Observable {

    /**
     * Each instance has its own registry, so its callbacks never hear other view models.
     */
    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    /**
     * propertyId should be one of the BR ids; _all refreshes every property bound to this view
     * model.
     */
    protected void notifyPropertyChange(int propertyId) {
        // This view model is the sender, which is what BindingFragment compares against before
        // forwarding.
        propertyChangeRegistry.notifyChange(this, propertyId);
    }
}

package net.zenvevik.app.binding;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.app.components.FragmentComponent;
import net.zenvevik.app.viewmodel.ViewModelControl;

/**
 * Fragment counterpart of BindingActivity. The view model comes with the config that the host
 * activity applies in FragmentComponent.onCreate; every call is skipped while it is null.
 */
public abstract class BindingFragment<VM extends ComponentViewModel>
        extends FragmentComponent
        implements ViewModelControl<VM>, Observable {

    /**
     * Null until the host applies the config, and it may stay null; subclasses must check it as
     * every call here does.
     */
    protected VM viewModel;
    /**
     * Observers of this fragment itself, kept apart from the view model's own registry.
     */
    protected PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super runs first because FragmentComponent.onCreate has the host apply the config, which
        // calls setViewModel.
        super.onCreate(savedInstanceState);
        if (viewModel != null) viewModel.onAttach(getArguments());
    }

    /**
     * Override to give the layout inflated as this fragment's view; 0 means the fragment has no
     * view, and then onBindView is not called.
     */
    protected int onInflateLayout() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = onInflateLayout();
        if (layoutId == 0) {
            // A layout id of 0 leaves the choice of view to the superclass.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; attaching it here as well fails with an IllegalStateException.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindView(view, savedInstanceState);
        // Registered only after onBindView, so anything built there (adapters) exists when the
        // first change arrives; onDestroyView removes it again.
        if (viewModel != null) viewModel.addOnPropertyChangedCallback(viewModelPropertyChangeCallback);
    }

    /**
     * Override to bind the view inflated from onInflateLayout; runs each time the view is created.
     */
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        // Removed before super, mirroring onViewCreated; the same callback instance is used, so
        // the removal matches the registration.
        if (viewModel != null) viewModel.removeOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view model sees each result after the fragment's own handling.
        if (viewModel != null) viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Started only after the fragment itself has started.
        if (viewModel != null) viewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopped only after the fragment itself has stopped.
        if (viewModel != null) viewModel.onStop();
    }

    @Override
    public void onDestroy() {
        // onDetach runs before super.onDestroy, which may release the config and call the view
        // model's onDestroy, so detach always comes before destroy.
        if (viewModel != null) viewModel.onDetach();
        super.onDestroy();
    }

    /**
     * Forwards only events whose sender is the current view model, so events from a replaced view
     * model are dropped.
     */
    private Observable.OnPropertyChangedCallback viewModelPropertyChangeCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == viewModel) {
                onViewModelPropertyChanged(propertyId);
            }
        }
    };

    /**
     * Override to receive property changes events from viewModel
     *
     * @param propertyId the id of changed property
     */
    protected void onViewModelPropertyChanged(int propertyId) {
    }

    @Override
    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void setViewModel(VM viewModel) {
        // Only stores the reference. The property callback stays on whichever view model it was
        // added to in onViewCreated, and after a swap the sender check drops that model's events.
        this.viewModel = viewModel;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    /**
     * Notifies callbacks registered on this fragment itself, not those on the view model.
     */
    protected void notifyPropertyChange(int fieldId) {
        propertyChangeRegistry.notifyChange(this, fieldId);
    }
}

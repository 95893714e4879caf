/*
 * Connects an activity to a view model that outlives activity recreation. During
 * ActivityComponent.onCreate, the companion fragment's ComponentManager reuses the ViewModelConfig
 * stored under the activity's restoration id, or builds one through ConfigFactory, which resolves
 * a view model for the activity class and calls its onCreate. onApply then hands the view model to
 * setViewModel. The activity forwards attach, start, stop, result and detach events to it and
 * listens to its property changes from onPostCreate until onDestroy. Separately, the activity is
 * an Observable with its own registry.
 */
package net.zenvevik.app.binding;

import android.app.Application;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Bundle;

import net.zenvevik.app.components.ActivityComponent;
import net.zenvevik.app.components.Component;
import net.zenvevik.app.components.ComponentManager;
import net.zenvevik.app.viewmodel.ViewModelControl;
import net.zenvevik.app.viewmodel.ViewModelResolver;

public abstract class BindingActivity<VM extends ComponentViewModel>
        extends ActivityComponent
        implements ViewModelControl<VM>, Observable {

    protected VM viewModel;
    protected PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel is set only inside super.onCreate, when the companion fragment applies its
        // config, so this call must follow it. viewModel stays null when the resolver returns
        // nothing.
        if (viewModel != null) viewModel.onAttach(getIntent().getExtras());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent becomes getIntent(), so the view model gets its extras.
        setIntent(intent);
        if (viewModel != null) viewModel.onAttach(getIntent().getExtras());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (viewModel != null) viewModel.addOnPropertyChangedCallback(viewModelPropertyChangeCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (viewModel != null) viewModel.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewModel != null) viewModel.onStop();
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            // The callback is removed before super.onDestroy because after a configuration change
            // the same view model is applied to the new activity, and it would otherwise keep
            // reporting to this destroyed one. onDetach runs here; the view model's onDestroy runs
            // later from super.onDestroy, and only when the component is released.
            viewModel.removeOnPropertyChangedCallback(viewModelPropertyChangeCallback);
            viewModel.onDetach();
        }
        super.onDestroy();
    }

    @Override
    protected ComponentManager.ConfigFactory onCreateConfigFactory() {
        // ActivityComponent calls this only when the companion fragment is not yet initialized, so
        // one factory serves the retained fragment across recreations.
        return new ConfigFactory(getApplication(),
                ViewModelResolver.getDefault());
    }

    private Observable.OnPropertyChangedCallback viewModelPropertyChangeCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Drops events whose sender is not the current view model, such as one replaced
            // through setViewModel that still holds this callback.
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

    protected void notifyPropertyChange(int fieldId) {
        // Notifies callbacks registered on the activity itself, with the activity as sender, apart
        // from the view model's own registry.
        propertyChangeRegistry.notifyChange(this, fieldId);
    }

    /**
     * Holds the view model for one restoration id for as long as ComponentManager keeps the
     * config, so every activity instance sharing that id receives the same object.
     */
    protected static class ViewModelConfig implements ComponentManager.ComponentConfig {

        ComponentViewModel viewModel;

        @Override
        public void onApply(Component component) {
            if (component instanceof ViewModelControl) {
                ((ViewModelControl)component).setViewModel(viewModel);
            }
        }

        @Override
        public void onDestroy(Component component) {
            // The view model is null when the component is not a ViewModelControl or the resolver
            // found none. This runs only on final release, not on a configuration change.
            if (viewModel != null)
                viewModel.onDestroy();
        }
    }

    protected static class ConfigFactory implements
            ComponentManager.ConfigFactory<ViewModelConfig> {

        private final Application application;
        private final ViewModelResolver viewModelResolver;

        public ConfigFactory(Application application, ViewModelResolver viewModelResolver) {
            this.application = application;
            this.viewModelResolver = viewModelResolver;
        }

        @Override
        public ViewModelConfig createComponentConfig(Component component) {

            ViewModelConfig config = new ViewModelConfig();
            prepareViewModel(component, config);
            return config;
        }

        protected void prepareViewModel(Component component, ViewModelConfig config) {
            // The view model is resolved from the component's concrete class. onCreate receives
            // the application only once, when the config is first built; later setups reuse the
            // config without calling it again.
            if (component instanceof ViewModelControl) {
                @SuppressWarnings({"unchecked", "rawtypes"}) // Not really resolvable
                ComponentViewModel viewModel =
                        (ComponentViewModel) viewModelResolver.getViewModel((Class) component.getClass());

                if (viewModel != null)
                    viewModel.onCreate(application);
                config.viewModel = viewModel;
            }
        }
    }
}

/*
 * Base activity that receives a NavigationService and a FragmentsController through
 * ComponentConfig.onApply. It then ties the controller to the support fragment manager and
 * registers itself for navigation events. ConfigFactory builds one config per component: each
 * config gets a new FragmentsController, while all of them share the single NavigationService the
 * factory was built with. Back presses go to the controller first, and onDestroy undoes both
 * links, so both setters must have run before back is pressed or the activity is destroyed.
 */
package net.zenvevik.app;

import android.app.Application;

import net.zenvevik.app.binding.BindingActivity;
import net.zenvevik.app.binding.ComponentViewModel;
import net.zenvevik.app.components.Component;
import net.zenvevik.app.components.ComponentManager;
import net.zenvevik.app.navigation.FragmentsController;
import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.app.navigation.NavigationEventHandler;
import net.zenvevik.app.navigation.NavigationService;
import net.zenvevik.app.viewmodel.ViewModelResolver;

public class BaseActivity<VM extends ComponentViewModel> extends BindingActivity<VM> implements NavigationEventHandler
{
    /**
     * Null until setFragmentsController runs; onBackPressed and onDestroy dereference it without a
     * check.
     */
    private FragmentsController fragmentsController;
    private NavigationService navigationService;

    /**
     * Returns false for every NavSpec, declining all navigation unless a subclass overrides this.
     */
    @Override
    public boolean onNavigateTo(NavSpec navSpec)
    {
        return false;
    }

    /**
     * Creates a new NavigationService for each factory; every component configured by that factory
     * shares this one instance.
     */
    @Override
    protected ComponentManager.ConfigFactory onCreateConfigFactory()
    {
        return new ConfigFactory(getApplication(), new NavigationService(), ViewModelResolver.getDefault());
    }

    public FragmentsController getFragmentsController()
    {
        return fragmentsController;
    }

    public void setFragmentsController(FragmentsController fragmentsController)
    {
        this.fragmentsController = fragmentsController;
        fragmentsController.setFragmentManager(getSupportFragmentManager());
    }

    public NavigationService getNavigationService()
    {
        return navigationService;
    }

    /**
     * The registration made here is undone in onDestroy, so the service stops calling this
     * activity once it is destroyed.
     */
    public void setNavigationService(NavigationService navigationService)
    {
        this.navigationService = navigationService;
        navigationService.registerNavigationEventHandler(this);
    }

    /**
     * Unregisters and detaches the fragment manager before super.onDestroy, while both fields are
     * still set.
     */
    @Override
    protected void onDestroy()
    {
        navigationService.unregisterNavigationEventHandler(this);
        fragmentsController.setFragmentManager(null);
        super.onDestroy();
    }

    /**
     * The default activity back behavior runs only when the controller reports that it did not
     * handle the press.
     */
    @Override
    public void onBackPressed()
    {
        if (!fragmentsController.handleBackPressed()) super.onBackPressed();
    }

    protected static class ConfigFactory extends BindingActivity.ConfigFactory
    {
        private final NavigationService navigationService;

        public ConfigFactory(Application application,
                             NavigationService navigationService,
                             ViewModelResolver viewModelResolver)
        {
            super(application, viewModelResolver);
            this.navigationService = navigationService;
        }

        /**
         * Each call gets a fresh FragmentsController but the factory's shared NavigationService.
         * prepareViewModel runs on the same config before it is returned.
         */
        @Override
        public ComponentConfig createComponentConfig(Component component)
        {
            ComponentConfig config = new ComponentConfig();
            config.fragmentsController = new FragmentsController();
            config.navigationService = navigationService;
            prepareViewModel(component, config);
            return config;
        }
    }

    private static class ComponentConfig extends BindingActivity.ViewModelConfig
    {
        FragmentsController fragmentsController;
        NavigationService navigationService;

        @Override
        public void onApply(Component component)
        {
            // A component that is neither a BaseActivity nor a BaseFragment skips both blocks and
            // only gets super.onApply.
            if (component instanceof BaseActivity)
            {
                ((BaseActivity) component).setNavigationService(navigationService);
                ((BaseActivity) component).setFragmentsController(fragmentsController);
            }
            if (component instanceof BaseFragment)
            {
                ((BaseFragment) component).setNavigationService(navigationService);
                ((BaseFragment) component).setFragmentsController(fragmentsController);
            }
            super.onApply(component);
        }

        @Override
        public void onDestroy(Component component)
        {
            super.onDestroy(component);
            // The null check covers a config whose fragmentsController was never assigned, since
            // the field has no default value.
            if (fragmentsController != null) fragmentsController.onDestroy();
        }
    }
}

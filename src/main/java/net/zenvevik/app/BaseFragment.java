/*
 * Fragment counterpart of BaseActivity: it receives its FragmentsController and NavigationService
 * through setters (as in BaseActivity's ComponentConfig.onApply) and binds the controller to its
 * child fragment manager for the span from onCreate to onDestroy. setFragmentsController must run
 * before onCreate, otherwise the call there throws NullPointerException.
 */
package net.zenvevik.app;

import android.os.Bundle;

import net.zenvevik.app.binding.BindingFragment;
import net.zenvevik.app.binding.ComponentViewModel;
import net.zenvevik.app.navigation.FragmentsController;
import net.zenvevik.app.navigation.NavigationService;

public class BaseFragment<VM extends ComponentViewModel> extends BindingFragment<VM>
{
    private FragmentsController fragmentsController;
    private NavigationService navigationService;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Uses the child fragment manager, so the controller manages fragments nested inside this
        // one.
        fragmentsController.setFragmentManager(getChildFragmentManager());
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        fragmentsController.setFragmentManager(null);
    }

    public FragmentsController getFragmentsController()
    {
        return fragmentsController;
    }

    public void setFragmentsController(FragmentsController fragmentsController)
    {
        this.fragmentsController = fragmentsController;
    }

    public void setNavigationService(NavigationService navigationService)
    {
        this.navigationService = navigationService;
    }

    public NavigationService getNavigationService()
    {
        return navigationService;
    }

    /**
     * Returns the controller's answer; true means the back press was consumed here.
     */
    @Override
    public boolean onBackPressed()
    {
        return fragmentsController.handleBackPressed();
    }
}

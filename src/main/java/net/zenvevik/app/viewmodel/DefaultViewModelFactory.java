/*
 * Creates view models through an accessible no-argument constructor, wrapping any reflective
 * failure in a RuntimeException; ViewModelResolver.Config installs it when no factory was set.
 */
package net.zenvevik.app.viewmodel;

public class DefaultViewModelFactory implements ViewModelFactory {

    @Override
    public <T extends ViewModel> T createViewModel(Class<T> viewModelClass) {
        try {
            return viewModelClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

/*
 * Creates a view model for a concrete class; ViewModelResolver calls it when no registered
 * instance matches.
 */
package net.zenvevik.app.viewmodel;

public interface ViewModelFactory {

    <T extends ViewModel> T createViewModel(Class<T> viewModelClass);
}

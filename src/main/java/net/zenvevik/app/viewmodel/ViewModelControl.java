/*
 * Implemented by a component holding a view model of type VM, read and replaced through this
 * getter and setter.
 */
package net.zenvevik.app.viewmodel;

public interface ViewModelControl<VM extends ViewModel> {

    VM getViewModel();

    void setViewModel(VM viewModel);
}

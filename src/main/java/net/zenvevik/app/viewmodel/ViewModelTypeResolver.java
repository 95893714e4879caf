/*
 * Strategy mapping a control class to its view model class, or to null when none is found.
 */
package net.zenvevik.app.viewmodel;

import android.support.annotation.Nullable;

public interface ViewModelTypeResolver {

    @Nullable
    Class<? extends ViewModel> resolve(Class<? extends ViewModelControl> viewModelControl);
}

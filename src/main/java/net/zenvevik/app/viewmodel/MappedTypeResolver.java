/*
 * Resolves view model classes from an explicit map filled by map() calls; an unmapped control
 * resolves to null.
 */
package net.zenvevik.app.viewmodel;

import java.util.HashMap;
import java.util.Map;

public class MappedTypeResolver implements ViewModelTypeResolver {

    private final Map<Class<? extends ViewModelControl>, Class<? extends ViewModel>> controlClassMap = new HashMap<>();

    /**
     * The generics tie the mapped class to the control's VM type, so a mismatched pair fails to
     * compile; mapping the same control again replaces the earlier entry.
     */
    public <VM extends ViewModel> MappedTypeResolver map(
            final Class<? extends ViewModelControl<VM>> viewModelControl,
            final Class<? extends VM> viewModelClass) {
        controlClassMap.put(viewModelControl, viewModelClass);
        return this;
    }

    @Override
    public Class<? extends ViewModel> resolve(Class<? extends ViewModelControl> viewModelControl) {
        return controlClassMap.get(viewModelControl);
    }
}

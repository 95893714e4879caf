/*
 * Maps a ViewModelControl class to the ViewModel class named in its ViewModelWiring annotation,
 * caching every answer in a HashMap so reflection runs once per class.
 */
package net.zenvevik.app.viewmodel;

import java.util.HashMap;
import java.util.Map;

public class AnnotationTypeResolver implements ViewModelTypeResolver {

    private final Map<Class<? extends ViewModelControl>, Class<? extends ViewModel>> controlClassMap = new HashMap<>();

    @Override
    public Class<? extends ViewModel> resolve(Class<? extends ViewModelControl> viewModelControl) {
        // containsKey instead of a null check on get, so a cached null for an unannotated class is
        // returned without repeating the reflective lookup.
        if (controlClassMap.containsKey(viewModelControl)) {
            return controlClassMap.get(viewModelControl);
        }

        ViewModelWiring viewModelWiring = viewModelControl.getAnnotation(ViewModelWiring.class);
        if (viewModelWiring == null) {
            controlClassMap.put(viewModelControl, null);
            return null;
        }

        Class<? extends ViewModel> viewModelClass = viewModelWiring.viewModel();
        controlClassMap.put(viewModelControl, viewModelClass);
        return viewModelClass;
    }
}

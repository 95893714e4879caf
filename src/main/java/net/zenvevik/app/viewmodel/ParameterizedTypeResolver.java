/*
 * Derives a control's view model class from the first generic type argument of its direct
 * superclass, caching each result, null included. For example, a control declared as extending
 * BaseControl<MyViewModel> resolves to MyViewModel, while one extending a plain class resolves to
 * null.
 */
package net.zenvevik.app.viewmodel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ParameterizedTypeResolver implements ViewModelTypeResolver {

    private final Map<Class<? extends ViewModelControl>, Class<? extends ViewModel>> controlClassMap = new HashMap<>();

    @Override
    public Class<? extends ViewModel> resolve(Class<? extends ViewModelControl> viewModelControl) {
        if (controlClassMap.containsKey(viewModelControl)) {
            return controlClassMap.get(viewModelControl);
        }

        // Only the immediate superclass is inspected, so a control that implements
        // ViewModelControl<VM> directly, or extends a raw class, resolves to null.
        if (!(viewModelControl.getGenericSuperclass() instanceof ParameterizedType)) {
            controlClassMap.put(viewModelControl, null);
            return null;
        }

        ParameterizedType parameterizedType = (ParameterizedType) viewModelControl.getGenericSuperclass();
        Type[] typeArguments = parameterizedType.getActualTypeArguments();

        if (typeArguments.length == 0) {
            controlClassMap.put(viewModelControl, null);
            return null;
        }

        // The cast to Class requires a plain class argument; a type variable or a parameterized
        // type here throws ClassCastException.
        Class<? extends ViewModel> viewModelClass = (Class<? extends ViewModel>) typeArguments[0];

        controlClassMap.put(viewModelControl, viewModelClass);
        return viewModelClass;
    }

}

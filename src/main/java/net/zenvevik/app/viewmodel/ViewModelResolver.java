/*
 * Supplies view models to controls through one process-wide instance built with configure() and
 * published by Config.install(). getViewModel asks the type resolver which ViewModel class a
 * control needs, returns a registered instance for that class or for its registered implementation
 * class, and otherwise has the factory create a new one. install must run before getDefault and
 * can run only once. From outside this package, instances and implementations can be registered
 * only through Config before install.
 */
package net.zenvevik.app.viewmodel;

import java.util.HashMap;
import java.util.Map;

public class ViewModelResolver {

    /**
     * Set once by installDefault and never cleared; getDefault throws while it is null.
     */
    private static ViewModelResolver DEFAULT_INSTANCE;

    /**
     * Registered singletons: a class found here returns the same object on every call, with no
     * factory call.
     */
    private final Map<Class<? extends ViewModel>, ViewModel> viewModelInstances = new HashMap<>();

    /**
     * Maps a requested view model class to the class to look up or create in its place.
     */
    private final Map<Class<? extends ViewModel>, Class<? extends ViewModel>> viewModelImpl = new HashMap<>();

    private ViewModelTypeResolver typeResolver;

    private ViewModelFactory factory;

    public static ViewModelResolver getDefault() {
        if (DEFAULT_INSTANCE == null) {
            throw new IllegalStateException("ViewModelResolver not initialized");
        }
        return DEFAULT_INSTANCE;
    }

    public static Config configure() {
        return new Config();
    }

    private static void installDefault(ViewModelResolver defaultInstance) {
        // A second install throws, so configuration happens once per process.
        if (DEFAULT_INSTANCE != null) {
            throw new IllegalStateException("ViewModelResolver already initialized");
        }
        DEFAULT_INSTANCE = defaultInstance;
    }

    ViewModelResolver() {
    }

    <VM extends ViewModel> ViewModelResolver registerInstance(
            final Class<VM> viewModelClass,
            final VM viewModel) {
        viewModelInstances.put(viewModelClass, viewModel);
        return this;
    }

    <VM extends ViewModel> ViewModelResolver registerImpl(
            final Class<VM> viewModelClass,
            final Class<? extends VM> viewModelImplementation) {
        viewModelImpl.put(viewModelClass, viewModelImplementation);
        return this;
    }

    public ViewModel getViewModel(Class<? extends ViewModelControl> viewModelControl) {
        // A null from the type resolver passes through resolveViewModel as a null view model.
        Class<? extends ViewModel> viewModelClass = typeResolver.resolve(viewModelControl);
        return resolveViewModel(viewModelClass);
    }

    protected ViewModel resolveViewModel(Class<? extends ViewModel> viewModelClass) {
        if (viewModelClass == null) {
            return null;
        }

        // Resolve from registered view model instances
        if (viewModelInstances.containsKey(viewModelClass)) {
            return viewModelInstances.get(viewModelClass);
        }

        // Resolve implementation class
        if (viewModelImpl.containsKey(viewModelClass)) {
            // Only one level of indirection: the implementation class is not looked up in
            // viewModelImpl again. With registerImpl(A, AImpl) and registerInstance(AImpl, x),
            // resolving A returns x; without that instance, the factory creates a new AImpl.
            viewModelClass = viewModelImpl.get(viewModelClass);
            if (viewModelInstances.containsKey(viewModelClass)) {
                return viewModelInstances.get(viewModelClass);
            }
        }

        // Create new instance of view model
        return factory.createViewModel(viewModelClass);
    }

    public static class Config {

        /**
         * Config fills this resolver's fields directly before install publishes it as the default.
         */
        private ViewModelResolver container = new ViewModelResolver();

        Config() {
        }

        public Config typeResolver(ViewModelTypeResolver resolver) {
            container.typeResolver = resolver;
            return this;
        }

        public Config factory(ViewModelFactory factory) {
            container.factory = factory;
            return this;
        }

        public <VM extends ViewModel> Config registerInstance(
                final Class<VM> viewModelClass,
                final VM viewModel) {
            container.registerInstance(viewModelClass, viewModel);
            return this;
        }

        public <VM extends ViewModel> Config registerImpl(
                final Class<VM> viewModelClass,
                final Class<? extends VM> viewModelImplementation) {
            container.registerImpl(viewModelClass, viewModelImplementation);
            return this;
        }

        public void install() {
            // The defaults, DefaultViewModelFactory and AnnotationTypeResolver, are applied only
            // to components the caller left unset.
            if (container.factory == null) {
                container.factory = new DefaultViewModelFactory();
            }
            if (container.typeResolver == null) {
                container.typeResolver = new AnnotationTypeResolver();
            }
            // If another Config was already installed this throws, and this container is never
            // published.
            installDefault(container);
        }
    }
}

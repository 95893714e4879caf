/*
 * Maps component restoration ids to configs. setupComponent builds a config through the factory
 * only the first time an id is seen, and applies it on every call. So a recreated component with a
 * saved id, say a second activity instance with id A, gets the config built for the first.
 * releaseComponent removes the entry and calls its onDestroy.
 */
package net.zenvevik.app.components;

import java.util.HashMap;
import java.util.Map;

import net.zenvevik.app.AppBaseLogger;

public class ComponentManager {

    private final ConfigFactory configFactory;
    private final Map<String, ComponentConfig> configMap;

    public ComponentManager(ConfigFactory configFactory) {
        this.configFactory = configFactory;
        this.configMap = new HashMap<>();
    }

    public void setupComponent(Component component) {
        ComponentConfig config = configMap.get(component.getRestorationId());

        if (config == null) {
            config = configFactory.createComponentConfig(component);
            configMap.put(component.getRestorationId(), config);
        }

        config.onApply(component);
        AppBaseLogger.i("Setup", component.getClass().getSimpleName(),
                component.getRestorationId(), configMap.size());
    }

    public void releaseComponent(Component component) {
        // The entry is removed first, so a later setup under the same id builds a fresh config.
        ComponentConfig config = configMap.remove(component.getRestorationId());
        config.onDestroy(component);
        AppBaseLogger.i("Release", component.getClass().getSimpleName(),
                component.getRestorationId(), configMap.size());
    }

    public interface ConfigFactory<T extends ComponentConfig> {

        T createComponentConfig(Component component);
    }

    public interface ComponentConfig {

        void onApply(Component component);

        void onDestroy(Component component);
    }
}

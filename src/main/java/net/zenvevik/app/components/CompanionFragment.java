/*
 * Retained headless fragment that owns the ComponentManager across activity recreation. setup
 * applies a component's config and subscribes to that component's destruction. When a component is
 * destroyed, its config is released unless prepareConfigurationChange was called since the last
 * attach; the host calls it during a configuration change.
 */
package net.zenvevik.app.components;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.zenvevik.app.AppBaseLogger;

public class CompanionFragment extends Fragment implements Component.LifecycleListener {

    private ComponentManager componentManager;
    private boolean initialized = false;
    private boolean changingConfiguration;

    public CompanionFragment() {
        // Retaining the instance is what lets the manager and its configs survive recreation.
        setRetainInstance(true);
    }

    public void init(ComponentManager.ConfigFactory configFactory) {
        if (isInitialized()) {
            throw new IllegalStateException("CompanionFragment already initialized");
        }
        componentManager = new ComponentManager(configFactory);
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Reset on each attach, so after reattaching to the recreated activity a real destroy
        // releases configs again.
        changingConfiguration = false;
        AppBaseLogger.i("Companion fragment attached");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppBaseLogger.i("Companion fragment detached");
    }

    @Override
    public void onDestroy(Component component) {
        AppBaseLogger.i("Detached", component.getClass().getSimpleName());
        component.removeLifecycleListener(this);

        if (!changingConfiguration)
            componentManager.releaseComponent(component);
    }

    public void setup(Component component) {
        componentManager.setupComponent(component);
        component.addLifecycleListener(this);
    }

    public void prepareConfigurationChange() {
        changingConfiguration = true;
    }
}

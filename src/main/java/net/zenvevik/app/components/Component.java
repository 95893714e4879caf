/*
 * Contract for objects identified by a restoration id that report their destruction to registered
 * lifecycle listeners.
 */
package net.zenvevik.app.components;

public interface Component {

    interface LifecycleListener {

        void onDestroy(Component component);
    }

    String getRestorationId();

    void addLifecycleListener(LifecycleListener lifecycleListener);

    void removeLifecycleListener(LifecycleListener lifecycleListener);
}

/*
 * Callback that NavigationService offers each NavSpec to; returning true claims it and stops later
 * handlers.
 */
package net.zenvevik.app.navigation;

public interface NavigationEventHandler {

    boolean onNavigateTo(NavSpec nav);
}

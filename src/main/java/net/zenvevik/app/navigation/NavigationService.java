/*
 * Dispatches each NavSpec to registered handlers in registration order until one returns true.
 * navigateTo returns false when no handler claims the request, including when none are registered.
 */
package net.zenvevik.app.navigation;

import java.util.ArrayList;
import java.util.List;

public class NavigationService {

    private final List<NavigationEventHandler> navigationEventHandlers = new ArrayList<>();

    public void registerNavigationEventHandler(NavigationEventHandler navigationEventHandler) {
        // A repeated registration is ignored, so one handler is called at most once per
        // navigation.
        if (!navigationEventHandlers.contains(navigationEventHandler)) {
            navigationEventHandlers.add(navigationEventHandler);
        }
    }

    public void unregisterNavigationEventHandler(NavigationEventHandler navigationEventHandler) {
        navigationEventHandlers.remove(navigationEventHandler);
    }

    public boolean navigateTo(NavSpec nav) {
        for (NavigationEventHandler handler : navigationEventHandlers) {
            if (handler.onNavigateTo(nav)) {
                return true;
            }
        }
        return false;
    }

}

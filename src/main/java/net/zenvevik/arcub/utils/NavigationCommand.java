/*
 * Holds a NavigationService and a fixed NavSpec, and navigates to that spec on every click. This
 * lets a navigation target be attached to any view as its click listener.
 */
package net.zenvevik.arcub.utils;

import android.view.View;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.app.navigation.NavigationService;

public class NavigationCommand implements View.OnClickListener {

    private NavigationService navigationService;
    private NavSpec navSpec;

    /**
     * Both values are stored as given; a null service only fails when a click arrives.
     */
    public NavigationCommand(NavigationService navigationService,
                             NavSpec navSpec) {
        this.navigationService = navigationService;
        this.navSpec = navSpec;
    }

    @Override
    public void onClick(View v) {
        navigationService.navigateTo(navSpec);
    }
}

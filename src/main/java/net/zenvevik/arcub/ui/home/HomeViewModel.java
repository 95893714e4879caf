package net.zenvevik.arcub.ui.home;

import net.zenvevik.app.binding.ComponentViewModel;

/**
 * Presentation model used to communicate with the {@link HomeFragment}
 */
public class HomeViewModel extends ComponentViewModel {
}

package net.zenvevik.arcub.ui.about;

import net.zenvevik.app.binding.ComponentViewModel;
import net.zenvevik.arcub.utils.FileUtils;

/**
 * Presentation model used to communicate with the {@link AboutFragment}
 */
public class AboutViewModel extends ComponentViewModel {

    private static final String ABOUT_FILE = "about.txt";

    public String getText() {
        // Read from the file on every call; nothing is cached.
        return FileUtils.readFile(getContext(), ABOUT_FILE);
    }
}

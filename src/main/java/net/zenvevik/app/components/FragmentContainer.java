package net.zenvevik.app.components;

/**
 * Implemented by the hosts of {@link FragmentComponent} instances.
 */
public interface FragmentContainer {

    /**
     * Gives the config to the fragment; called from its onCreate.
     */
    void setup(FragmentComponent fragment);

    void onFragmentActivated(FragmentComponent fragment);
}

package net.zenvevik.app.components;

/**
 * Delegate interface to be implemented by parents, such as the parent
 * fragment or activity. This is used for interaction between a {@link
 * FragmentComponent} and its parent.
 */
public interface FragmentDelegate {

}

package net.zenvevik.core.functions;

/**
 * A callback without arguments.
 */
public interface Action0 {

    /**
     * Nothing is returned; the action works only through its side effects.
     */
    void run();
}

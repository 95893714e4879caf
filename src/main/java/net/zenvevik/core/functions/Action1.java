package net.zenvevik.core.functions;

/**
 * A callback with one argument.
 */
public interface Action1<T> {

    /**
     * The action gets one value and returns nothing.
     */
    void run(T value);
}

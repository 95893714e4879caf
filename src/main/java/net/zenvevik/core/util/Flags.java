/*
 * Bit-mask helpers. Each returns the new mask and leaves the caller's int unchanged.
 */
package net.zenvevik.core.util;

public final class Flags {

    public static int add(int field, int flag) {
        return field |= flag;
    }

    public static int remove(int field, int flag) {
        return field &= ~flag;
    }

    public static boolean has(int field, int flag) {
        // A zero flag always counts as present.
        return (field & flag) == flag;
    }

    public static int toggle(int field, int flag) {
        return field ^= flag;
    }
}

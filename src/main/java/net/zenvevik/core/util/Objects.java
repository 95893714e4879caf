package net.zenvevik.core.util;

public final class Objects {

    /**
     * first when it is not null, otherwise second (which may be null too).
     */
    public static <T> T firstNotNull(T first, T second) {
        // Both arguments are evaluated by the caller, even when first is returned.
        return first != null ? first : second;
    }
}

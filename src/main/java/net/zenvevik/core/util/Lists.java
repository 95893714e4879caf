/*
 * Null-safe emptiness check in which a null list counts as empty.
 */
package net.zenvevik.core.util;

import java.util.List;

public final class Lists {

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}

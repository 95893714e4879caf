/*
 * Compares two Bundles by content. They must have the same size, and each key of the first must
 * hold an equal value in the second, with nested Bundles compared recursively.
 */
package net.zenvevik.core.util;

import android.os.Bundle;

import java.util.Set;

public final class Bundles {

    public static boolean equals(Bundle bundle1, Bundle bundle2) {
        if (bundle1 == null || bundle2 == null) {
            return (bundle1 == null && bundle2 == null);
        }

        if (bundle1.size() != bundle2.size()) {
            return false;
        }

        Set<String> keys = bundle1.keySet();
        for (String key : keys) {
            Object value1 = bundle1.get(key);
            Object value2 = bundle2.get(key);
            if (value1 instanceof Bundle && value2 instanceof Bundle) {
                // nested bundles are compared by content
                if (!equals((Bundle) value1, (Bundle) value2)) {
                    return false;
                }
                continue;
            }

            // A null value in bundle1 matches only a key that bundle2 holds with a null value. So
            // {a: null} differs from {b: null}, even though both have size 1.
            if (value1 == null ? !(value2 == null && bundle2.containsKey(key)) : !value1.equals(value2)) {
                return false;
            }
        }

        return true;
    }
}

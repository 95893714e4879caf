/*
 * Checks Bundles.equals for nulls, for a different key or value, for null values, and for nested
 * bundles compared by content.
 */
package net.zenvevik.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bundles.equals compares keys and values, nested bundles by content. */
@RunWith(RobolectricTestRunner.class)
public class BundlesTest {

    @Test
    public void equalsComparesKeysValuesAndNestedBundles() {
        // Two nulls are equal. A null against a bundle is unequal in either order.
        assertTrue(Bundles.equals(null, null));
        assertFalse(Bundles.equals(bundle("a", 1), null));
        assertFalse(Bundles.equals(null, bundle("a", 1)));
        assertTrue(Bundles.equals(bundle("a", 1), bundle("a", 1)));
        assertFalse(Bundles.equals(bundle("a", 1), bundle("a", 2)));
        assertFalse(Bundles.equals(bundle("a", 1), bundle("b", 1)));
        // A non-empty bundle against an empty one differs in its keys.
        assertFalse(Bundles.equals(bundle("a", 1), new Bundle()));

        Bundle nullValue = new Bundle();
        nullValue.putString("a", null);
        Bundle otherKey = new Bundle();
        otherKey.putString("b", null);
        // deepCopy gives a separate bundle with the same null-valued key, and that must match. The
        // same null value under a different key must not.
        assertTrue(Bundles.equals(nullValue, nullValue.deepCopy()));
        assertFalse(Bundles.equals(nullValue, otherKey));

        Bundle outer1 = bundle("n", 1);
        outer1.putBundle("inner", bundle("x", 1));
        Bundle outer2 = bundle("n", 1);
        outer2.putBundle("inner", bundle("x", 1));
        // The two inner bundles are different instances, so equality here depends on comparing
        // content. Setting x to 2 in one of them then makes the outer bundles unequal.
        assertTrue(Bundles.equals(outer1, outer2));
        outer2.getBundle("inner").putInt("x", 2);
        assertFalse(Bundles.equals(outer1, outer2));
    }

    /**
     * Builds a bundle holding one int under key.
     */
    private static Bundle bundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }
}

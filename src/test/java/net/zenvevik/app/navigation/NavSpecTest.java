/*
 * Writes one NavSpec holding a string, an int, a boolean, a nested NavSpec and two flags into a
 * Parcel, rewinds it, reads it back through CREATOR, and then checks each part of the copy.
 */
package net.zenvevik.app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A navigation request survives parcelling: path, params and flags. */
@RunWith(RobolectricTestRunner.class)
public class NavSpecTest {

    @Test
    public void pathParamsAndFlagsSurviveAParcel() {
        NavSpec spec = NavSpec.create("PATH_EVENT_GALLERY_DETAILS").putString("KEY_EVENT_ID", "e1")
                .putInt("KEY_INDEX", 3).putBoolean("KEY_SAVED", true).addFlags(0x1).addFlags(0x4)
                .putParcelable("KEY_NEXT", NavSpec.create("PATH_MAP"));
        Parcel parcel = Parcel.obtain();
        spec.writeToParcel(parcel, 0);
        // Reading starts at the current position, which sits at the end after writing, so the
        // parcel must be rewound first.
        parcel.setDataPosition(0);
        NavSpec copy = NavSpec.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("PATH_EVENT_GALLERY_DETAILS", copy.getPath());
        // Four params: the three plain values plus the nested spec.
        assertEquals(4, copy.getParams().size());
        assertEquals("e1", copy.getParams().getString("KEY_EVENT_ID"));
        assertEquals(3, copy.getParams().getInt("KEY_INDEX"));
        assertTrue(copy.getParams().getBoolean("KEY_SAVED"));
        // The app's own Parcelables are read with the app's class loader.
        assertSame(NavSpec.class.getClassLoader(), copy.getParams().getClassLoader());
        assertEquals("PATH_MAP", ((NavSpec) copy.getParams().getParcelable("KEY_NEXT")).getPath());
        assertTrue(copy.hasFlag(0x1));
        assertTrue(copy.hasFlag(0x4));
        // 0x5 is the two added flags together, so a combined mask must pass as well.
        assertTrue(copy.hasFlag(0x5));
        // 0x2 was never added, so a bit that is not set must fail.
        assertFalse(copy.hasFlag(0x2));
    }
}

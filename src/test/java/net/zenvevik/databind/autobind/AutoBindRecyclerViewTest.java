/*
 * Checks the constructor of AutoBindRecyclerView. Without the itemLayout attribute it throws
 * IllegalArgumentException with a fixed message. With the attribute set, setItems feeds its list
 * to the adapter.
 */
package net.zenvevik.databind.autobind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.zenvevik.databind.R;

/** The row layout is a required attribute of AutoBindRecyclerView. */
@RunWith(RobolectricTestRunner.class)
public class AutoBindRecyclerViewTest {

    @Test
    public void itemLayoutIsRequired() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            // An attribute set with no attributes at all, which must make the constructor throw.
            new AutoBindRecyclerView(context, Robolectric.buildAttributeSet().build());
            fail("built without itemLayout");
        } catch (IllegalArgumentException e) {
            assertEquals("AutoBindRecyclerView requires the itemLayout attribute", e.getMessage());
        }
        // With itemLayout given, the two items passed to setItems become two adapter items.
        AutoBindRecyclerView recycler = new AutoBindRecyclerView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemLayout, "@layout/item_event_picture").build());
        recycler.setItems(Arrays.asList("a", "b"));
        assertEquals(2, recycler.getAdapter().getItemCount());
    }
}

/*
 * Checks AutoBindBindingAdaptor.setupItems on a FrameLayout: one child is inflated per item, a row
 * tap with no listener set is handled, and a null list is handled.
 */
package net.zenvevik.databind.autobind;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.zenvevik.databind.R;

/** A plain group filled with one bound row per item. */
@RunWith(RobolectricTestRunner.class)
public class AutoBindBindingAdaptorTest {

    @Test
    public void aRowTapWithoutAListenerAndNoItemsAreQuiet() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Two items give two children. The last argument is null, so no listener is attached.
        AutoBindBindingAdaptor.setupItems(parent, Arrays.asList("a", "b"), R.layout.item_event_picture, null);
        assertEquals(2, parent.getChildCount());
        ViewGroup row = (ViewGroup) parent.getChildAt(0);
        // The pending bindings run before the click, so the row's views hold their bound state
        // when tapped.
        DataBindingUtil.getBinding(row).executePendingBindings();
        // There is no listener, so the test passes as long as the click throws nothing.
        row.getChildAt(0).performClick();

        // A null list empties the group and removes the two rows from the first call.
        AutoBindBindingAdaptor.setupItems(parent, null, R.layout.item_event_picture, null);
        assertEquals(0, parent.getChildCount());
    }
}

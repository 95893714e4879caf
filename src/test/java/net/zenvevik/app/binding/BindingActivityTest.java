/*
 * Builds a probe activity from one intent, delivers a second intent through newIntent, and checks
 * that the view model receives each intent's extras through onAttach, so the later intent replaces
 * the earlier arguments.
 */
package net.zenvevik.app.binding;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The activity base hands the extras of its intent to its view model. */
@RunWith(RobolectricTestRunner.class)
public class BindingActivityTest {

    /**
     * Keeps only the last arguments bundle it was given, for the assertions to read.
     */
    public static class ProbeViewModel extends ComponentViewModel {
        Bundle arguments;

        @Override
        public void onAttach(Bundle arguments) {
            super.onAttach(arguments);
            this.arguments = arguments;
        }
    }

    public static class ProbeActivity extends BindingActivity<ProbeViewModel> {
    }

    @Test
    public void aNewIntentHandsItsExtrasToTheViewModel() {
        ActivityController<ProbeActivity> controller = Robolectric.buildActivity(ProbeActivity.class,
                new Intent().putExtra("KEY_EVENT_ID", "e1")).setup();
        // The same view model object is read after the new intent, so the test also requires that
        // it is kept and attached again, not replaced.
        ProbeViewModel viewModel = controller.get().getViewModel();
        assertEquals("e1", viewModel.arguments.getString("KEY_EVENT_ID"));
        controller.newIntent(new Intent().putExtra("KEY_EVENT_ID", "e2"));
        assertEquals("e2", viewModel.arguments.getString("KEY_EVENT_ID"));
    }
}

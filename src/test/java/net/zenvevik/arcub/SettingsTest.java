package net.zenvevik.arcub;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.zenvevik.arcub.ui.main.MainActivity;
import net.zenvevik.arcub.ui.settings.SettingsFragment;

/** Settings: the chosen push channel is the only one on the installation the server holds. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Null unless there is exactly one installation, so a wait keeps going while none or several
     * exist. An installation without channels gives an empty list.
     */
    private static List<String> serverChannels() {
        try {
            JSONArray installations = Backend.find("_Installation");
            if (installations.length() != 1) {
                return null;
            }
            JSONArray channels = installations.getJSONObject(0).optJSONArray("channels");
            List<String> list = new ArrayList<>();
            for (int i = 0; channels != null && i < channels.length(); i++) {
                list.add(channels.getString(i));
            }
            return list;
        } catch (Exception e) {
            // Rethrown unchecked so the wait's lambda can call this, and a server error fails the
            // test.
            throw new AssertionError(e);
        }
    }

    /** Waits until the one installation on the server holds just these channels. */
    private static void waitForServerChannels(String... channels) {
        // The list comparison respects order and is false against null, so only exactly these
        // channels end the wait.
        Backend.waitUntil(() -> List.of(channels).equals(serverChannels()));
    }

    @Test
    public void chosenChannelReplacesThePreviousOneOnTheInstallation() throws Exception {
        // Starts with no installation, so the one found later is the one this app made.
        Backend.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment settings = (SettingsFragment) Screens.open(main, "PATH_SETTINGS", null);
        View view = settings.getView();
        // The root's second child shows the app version.
        assertEquals(settings.getViewModel().getAppVersion(), ((TextView) ((ViewGroup) view).getChildAt(1)).getText().toString());

        view.findViewById(R.id.radio_weekly).performClick();
        waitForServerChannels("saptamanal");

        view.findViewById(R.id.radio_daily).performClick();
        waitForServerChannels("zilnic");

        // A second choice made before the first one is answered still replaces it.
        view.findViewById(R.id.radio_weekly).performClick();
        // Clicked without waiting for the weekly choice to reach the server.
        view.findViewById(R.id.radio_monthly).performClick();
        waitForServerChannels("lunar");

        // Opened again, the screen marks the channel the installation has.
        RadioGroup group = Screens.open(main, "PATH_SETTINGS", null).getView().findViewById(R.id.radio_group_settings);
        // The reopened screen is a new view, so the mark comes from the stored channel, not from
        // the earlier click.
        assertEquals(R.id.radio_monthly, group.getCheckedRadioButtonId());
    }
}

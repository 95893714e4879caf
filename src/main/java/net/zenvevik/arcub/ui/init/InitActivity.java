/*
 * Each load reports one Boolean through a callback, and loadEvents passes itself as the prompt's
 * action, so a failed load can be tried again until one succeeds.
 */
package net.zenvevik.arcub.ui.init;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import net.zenvevik.app.BaseActivity;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.ui.main.MainActivity;
import net.zenvevik.core.android.Notifier;
import net.zenvevik.core.functions.Action0;
import net.zenvevik.core.functions.Action1;

/**
 * Launcher screen: loads the upcoming events, then opens the main screen; a failed load offers a
 * retry.
 */
public class InitActivity extends BaseActivity<InitViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_init);
        // This runs on every creation, including after a configuration change, so a load may start
        // again.
        loadEvents();
    }

    private void loadEvents() {
        viewModel.loadEvents(new Action1<Boolean>() {
            @Override
            public void run(Boolean loaded) {
                if (loaded) {
                    startActivity(new Intent(InitActivity.this, MainActivity.class));
                    // Finishing removes this screen from the back stack, so Back on the main
                    // screen does not return here.
                    finish();
                } else {
                    Notifier.prompt(InitActivity.this, getString(R.string.error_loading_events), new Action0() {
                        @Override
                        public void run() {
                            // This calls the same method again, so a second failure shows a new
                            // prompt, with no limit on attempts.
                            loadEvents();
                        }
                    });
                }
            }
        });
    }
}

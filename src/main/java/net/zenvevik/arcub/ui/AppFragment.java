package net.zenvevik.arcub.ui;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import net.zenvevik.app.BaseFragment;
import net.zenvevik.app.binding.ComponentViewModel;

/**
 * Base of the app's screens. The host must be an AppCompatActivity with a support action bar,
 * whose title and colour the screen sets; they stay as set until another screen changes them.
 */
public class AppFragment<VM extends ComponentViewModel> extends BaseFragment<VM> {

    protected void setTitle(int titleRes) {
        setTitle(getString(titleRes));
    }

    protected void setTitle(String title) {
        // Throws if the host has no support action bar set.
        getSupportActionBar().setTitle(title);
    }

    /**
     * Takes a color resource id, not a color value.
     */
    protected void setToolbarColor(int colorRes) {
        // The colour is resolved against the fragment's context, so this needs the fragment
        // attached.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), colorRes)));
    }

    private ActionBar getSupportActionBar() {
        // The cast throws when the host is not an AppCompatActivity.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }
}

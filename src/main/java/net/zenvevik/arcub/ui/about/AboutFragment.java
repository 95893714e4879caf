/*
 * Sets the action bar title, binds the text that the view model reads from about.txt into the
 * layout, and reports the screen to analytics.
 */
package net.zenvevik.arcub.ui.about;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import net.zenvevik.app.viewmodel.ViewModelWiring;
import net.zenvevik.arcub.AnalyticsHelper;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.databinding.FragmentAboutBinding;
import net.zenvevik.arcub.ui.AppFragment;

@ViewModelWiring(viewModel = AboutViewModel.class)
public class AboutFragment extends AppFragment<AboutViewModel> {

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_about;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);

        // This title stays on the shared action bar until another screen sets its own.
        setTitle(R.string.title_about);
        FragmentAboutBinding binding = DataBindingUtil.bind(view);
        // The file is read again on every bind, on the calling thread.
        binding.setText(viewModel.getText());
        AnalyticsHelper.trackScreenName(getActivity(), "About");
    }
}

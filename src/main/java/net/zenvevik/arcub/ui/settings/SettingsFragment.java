/*
 * Binds the settings layout to SettingsViewModel and preselects the radio button at the view
 * model's subscribed position. After that, each radio selection is sent to the view model by its
 * child position, and the settings screen name is recorded for analytics.
 */
package net.zenvevik.arcub.ui.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;

import net.zenvevik.app.viewmodel.ViewModelWiring;
import net.zenvevik.arcub.AnalyticsHelper;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.databinding.FragmentSettingsBinding;
import net.zenvevik.arcub.ui.AppFragment;

@ViewModelWiring(viewModel = SettingsViewModel.class)
public class SettingsFragment extends AppFragment<SettingsViewModel> {

    private FragmentSettingsBinding binding;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);

        binding.setFragment(this);
        binding.setViewModel(viewModel);

        // Check the radio button of the subscribed channel
        RadioGroup radioGroup = binding.radioGroupSettings;
        // subscribedIndex is a child position, and the guard skips preselection when the group has
        // too few children, for example index 3 with only three buttons.
        if (viewModel.getSubscribedIndex() < radioGroup.getChildCount()) {
            View radioButton = radioGroup.getChildAt(viewModel.getSubscribedIndex());
            // The check runs before the listener is set, so restoring the saved choice does not
            // call subscribeChannel.
            radioGroup.check(radioButton.getId());
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View clickedButton = group.findViewById(checkedId);
                // The position in the group is used as the channel index, so the order of buttons
                // in the layout must match the view model's positions 0 to 3.
                int index = group.indexOfChild(clickedButton);
                viewModel.subscribeChannel(index);
            }
        });

        // The screen name is recorded each time the view is bound.
        AnalyticsHelper.trackScreenName(getActivity(), "Settings");
    }

}

/*
 * Shows the category filter list and goes back to the previous screen on any of three taps.
 * Tapping a category row stores that row's id as the event filter through the view model, then
 * goes back. Tapping the background or the toolbar's done button goes back without changing the
 * filter. The layout is bound to both the view model and this fragment, and it reads the
 * fragment's public listener fields.
 */
package net.zenvevik.arcub.ui.categories;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import net.zenvevik.app.viewmodel.ViewModelWiring;
import net.zenvevik.arcub.AnalyticsHelper;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.databinding.FragmentCategoriesBinding;
import net.zenvevik.arcub.ui.AppFragment;
import net.zenvevik.databind.autobind.OnItemClickedListener;

@ViewModelWiring(viewModel = CategoriesViewModel.class)
public class CategoriesFragment extends AppFragment<CategoriesViewModel> {


    private FragmentCategoriesBinding binding;

    @Bindable
    public OnItemClickedListener<CategoriesCountViewModel> categoryClickListener = new OnItemClickedListener<CategoriesCountViewModel>() {
        @Override
        public void onItemClicked(CategoriesCountViewModel item) {
            // The "All" row carries a null id, so choosing it clears the filter.
            viewModel.setFilter(item.getId());
            getActivity().onBackPressed();
        }
    };

    @Bindable
    public View.OnClickListener backgroundClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().onBackPressed();
        }
    };

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_categories;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        // After the base binding, the done button is looked up in the activity's toolbar. The
        // activity's layout must hold toolbar_category containing category_done, or findViewById
        // returns null and the chained call throws.
        super.onBindView(view, savedInstanceState);

        ((Toolbar) getActivity().findViewById(R.id.toolbar_category)).findViewById(R.id.category_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        AnalyticsHelper.trackScreenName(getActivity(),"Event Filter");

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing drops every item already in the menu, so this screen shows no options.
        menu.clear();
    }

}

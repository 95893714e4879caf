/*
 * Builds the rows of the category filter list from the event store. The first row is "All", whose
 * count totals every category, followed by one row per stored category. Each row is marked
 * selected by comparing its id with the store's current filter id. Selection is decided once, at
 * creation, and setFilter writes a new filter id back to the store.
 */
package net.zenvevik.arcub.ui.categories;

import android.app.Application;
import android.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.app.binding.ComponentViewModel;
import net.zenvevik.arcub.AppDataContext;
import net.zenvevik.arcub.InjectDataContext;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.data.EventStore;
import net.zenvevik.arcub.models.EventCategoriesCount;

public class CategoriesViewModel extends ComponentViewModel implements InjectDataContext {

    private EventStore eventStore;
    private List<CategoriesCountViewModel> categories;

    @Override
    public void onCreate(Application app) {
        super.onCreate(app);
        // Uses eventStore, so setDataContext must already have run or this throws.
        populateCategoriesViewModel();
    }

    @Override
    public void setDataContext(AppDataContext context) {
        this.eventStore = context.getEventStore();
    }


    @Bindable
    public List<CategoriesCountViewModel> getCategories() {
        return categories;
    }

    private void populateCategoriesViewModel() {

        List<EventCategoriesCount> tempCategories = eventStore.getCategories();
        // Sums the per-category counts for the "All" row; for example, counts 3 and 5 give 8.
        int total = 0;
        for (EventCategoriesCount tempCategory : tempCategories)
            total += tempCategory.getCount();

        categories = new ArrayList<>();

        // A null id marks the "All" row, which isSelected treats as chosen when no filter is set.
        categories.add(new CategoriesCountViewModel(new EventCategoriesCount(null, getContext().getString(R.string.label_category_all), total), isSelected(null)));

        for (EventCategoriesCount tempCategory : tempCategories) {
            categories.add(new CategoriesCountViewModel(tempCategory, isSelected(tempCategory.getId())));
        }

    }

    public void setFilter(String id) {
        eventStore.setFilterCategoryId(id);
    }

    public boolean isSelected(String id) {
        String filterCatId = eventStore.getFilterCategoryId();
        // With no filter, only a null id matches; with filter "x", only "x" matches.
        if (filterCatId == null) return id == null;
        return filterCatId.equals(id);
    }

}

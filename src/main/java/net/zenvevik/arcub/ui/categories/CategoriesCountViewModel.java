/*
 * Wraps one category count and a selected flag for a single row of the category filter list,
 * exposing the id, title and count as bindable properties read straight from the wrapped model.
 * The flag is fixed when the row is built, and nothing here changes it afterwards.
 */
package net.zenvevik.arcub.ui.categories;

import android.databinding.Bindable;

import net.zenvevik.app.binding.ComponentViewModel;
import net.zenvevik.arcub.AppDataContext;
import net.zenvevik.arcub.InjectDataContext;
import net.zenvevik.arcub.models.EventCategoriesCount;

public class CategoriesCountViewModel extends ComponentViewModel implements InjectDataContext {

    private EventCategoriesCount categoryCount;
    private boolean selected;

    public CategoriesCountViewModel(EventCategoriesCount categoryCount, boolean isSelected) {
        this.categoryCount = categoryCount;
        this.selected = isSelected;
    }

    /**
     * Needs nothing from the data context, because all of its data comes through the constructor.
     */
    @Override
    public void setDataContext(AppDataContext context) {

    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    @Bindable
    public String getId() {
        return categoryCount.getId();
    }

    @Bindable
    public String getTitle() {
        return categoryCount.getTitle();
    }

    @Bindable
    public int getCount() {
        return categoryCount.getCount();
    }
}

/*
 * Robolectric tests of the category filter that the home menu opens. openFilter clicks the menu
 * item, walks the CategoriesFragment view tree down to its rows and keys them by category title,
 * using "all" for the first row. marked reads a row's background colour to tell whether it is
 * selected. The first test checks the counts, the marking and that the filtered list is ordered by
 * start time. The second checks both ways of closing the filter.
 */
package net.zenvevik.arcub;

import static net.zenvevik.arcub.Screens.rows;
import static net.zenvevik.arcub.Screens.screen;
import static net.zenvevik.arcub.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ShapeDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.zenvevik.arcub.ui.categories.CategoriesFragment;
import net.zenvevik.arcub.ui.home.HomeFragment;
import net.zenvevik.arcub.ui.main.MainActivity;
import net.zenvevik.arcub.utils.CategoryUtil;

/**
 * The category filter opened from the home menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryFilterTest {

    @Test
    public void filterShowsCountsMarksTheCurrentOneAndFiltersTheListInStartOrder() throws Exception {
        Seed.seed();
        // Three more plays whose ids a HashMap yields as A, B, C, starting in the reverse order.
        for (String play : List.of("piesaA", "piesaB", "piesaC")) {
            // The start is ('F' minus the last letter) days ahead: piesaA gets 5 days, piesaB 4
            // and piesaC 3, so C starts first.
            long start = System.currentTimeMillis() + ('F' - play.charAt(5)) * Seed.DAY;
            // Explicit objectIds keep the ids fixed, so the HashMap order described above holds on
            // every run.
            Backend.create("Event", new JSONObject().put("objectId", play).put("title", play)
                    .put("category", Backend.pointer("EventCategory", CategoryUtil.ID_TEATRU))
                    .put("dateStart", Backend.date(start)));
        }
        MainActivity main = Screens.launch();
        View bar = main.findViewById(R.id.toolbar_category);
        // The category bar shows only while the filter is open.
        assertEquals(View.GONE, bar.getVisibility());

        Map<String, View> rows = openFilter(main);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Three rows: "all", then one per category in the seed.
        assertEquals(3, rows.size());
        // Each row's texts are its count, then its title: 5 events in all, the concert under film,
        // and the seeded play plus three more under teatru.
        assertEquals(List.of("5", main.getString(R.string.label_category_all)), texts(rows.get("all")));
        assertEquals(List.of("1", "film"), texts(rows.get("film")));
        assertEquals(List.of("4", "teatru"), texts(rows.get("teatru")));
        assertTrue(marked(rows.get("all")));
        assertFalse(marked(rows.get("film")) || marked(rows.get("teatru")));

        ((ViewGroup) rows.get("teatru")).getChildAt(0).performClick();
        assertTrue(screen(main) instanceof HomeFragment);
        assertEquals(View.GONE, bar.getVisibility());
        List<View> list = rows((RecyclerView) main.findViewById(R.id.recycler));
        // The prompt row plus the four teatru events.
        assertEquals(5, list.size());
        // Expected order by start time: the seeded play, then C, B, A; i + 1 skips the prompt row.
        List<String> titles = List.of("Piesa", "piesaC", "piesaB", "piesaA");
        for (int i = 0; i < titles.size(); i++) {
            assertTrue(titles.get(i), texts(list.get(i + 1)).contains(titles.get(i)));
        }

        // Reopened, the filter must mark the category chosen before.
        rows = openFilter(main);
        assertTrue(marked(rows.get("teatru")));
        assertFalse(marked(rows.get("all")) || marked(rows.get("film")));
    }

    @Test
    public void doneButtonOrBackgroundTapClosesTheFilter() throws Exception {
        Seed.seed();
        MainActivity main = Screens.launch();
        View bar = main.findViewById(R.id.toolbar_category);
        openFilter(main);
        bar.findViewById(R.id.category_done).performClick();
        assertTrue(screen(main) instanceof HomeFragment);
        assertEquals(View.GONE, bar.getVisibility());

        openFilter(main);
        ((ViewGroup) screen(main).getView()).getChildAt(0).performClick();
        assertTrue(screen(main) instanceof HomeFragment);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** Opens the filter from the home menu; its rows by title, the first one as "all". */
    private static Map<String, View> openFilter(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_categories);
        CategoriesFragment filter = (CategoriesFragment) screen(main);
        // Assumes the rows sit two levels below the fragment root, each level being child 0; a
        // change to the layout's nesting breaks this lookup.
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) filter.getView()).getChildAt(0)).getChildAt(0);
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = texts(list.getChildAt(i));
            // Text 0 of a row is its count, so text 1 is its title; rows with the same title would
            // overwrite each other in the map.
            rows.put(i == 0 ? "all" : texts.get(1), list.getChildAt(i));
        }
        return rows;
    }

    /** A row is marked when its background shows its category colour rather than the neutral one. */
    private static boolean marked(View row) {
        View layout = ((ViewGroup) row).getChildAt(0);
        // getCurrent picks the drawable for the row's present state, which must be a ShapeDrawable
        // for its paint colour to be read.
        int color = ((ShapeDrawable) layout.getBackground().getCurrent()).getPaint().getColor();
        return color != ContextCompat.getColor(row.getContext(), R.color.bg_category);
    }
}

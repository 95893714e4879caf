/*
 * Robolectric tests of the rows that the event list and event details adapters produce, run on the
 * app's real screens against a seeded backend. Each test seeds data, launches MainActivity through
 * Screens, and reads each adapter's item view types through types(), which first lets pending
 * main-thread work finish. The tests then click rows and check which fragment Screens.screen
 * reports and which event its view model holds. The first test follows the list through store
 * filter changes. The second opens the details of three events that differ in photos and address.
 */
package net.zenvevik.arcub;

import static net.zenvevik.arcub.Screens.open;
import static net.zenvevik.arcub.Screens.rows;
import static net.zenvevik.arcub.Screens.screen;
import static net.zenvevik.arcub.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.zenvevik.arcub.ui.event.EventDetailsAdapter;
import net.zenvevik.arcub.ui.event.EventDetailsFragment;
import net.zenvevik.arcub.ui.gallery.PictureGalleryFragment;
import net.zenvevik.arcub.ui.gallery.PictureListFragment;
import net.zenvevik.arcub.ui.main.MainActivity;
import net.zenvevik.arcub.ui.map.MapFragment;
import net.zenvevik.arcub.utils.CategoryUtil;

/** The rows of the event list and of the event details, on the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {

    /**
     * The adapters use layout resource ids as item view types, so these ids are compared directly
     * with getItemViewType.
     */
    private static final int HEADER = R.layout.item_event_header;
    private static final int SAVE = R.layout.item_event_save;
    private static final int PREVIEW = R.layout.item_event_preview;
    private static final int MAP = R.layout.item_event_map;
    private static final int DETAILS = R.layout.item_event_details;
    private static final int TITLE = R.layout.item_event_title;
    private static final int PICTURE = R.layout.item_event_picture;
    private static final int FOOTER = R.layout.item_event_picture_footer;

    @Test
    public void eventListIsThePromptThenOneRowPerCurrentEventAndFollowsTheStore() throws Exception {
        Seed seed = Seed.seed();
        MainActivity main = Screens.launch();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler);
        // The notification prompt comes first, then one row per seeded event.
        assertEquals(List.of(R.layout.item_notification_events, R.layout.item_event, R.layout.item_event), types(list));
        // Row 1 is the first event row, after the prompt; opening it shows the details of the
        // play, so the play sorts before the concert.
        rows(list).get(1).performClick();
        assertEquals(seed.play, ((EventDetailsFragment) screen(main)).getViewModel().getEventItem().getId());
        main.onBackPressed();

        // A filter set while the list shows reaches it through the store's listeners.
        list = (RecyclerView) main.findViewById(R.id.recycler);
        Screens.store().setFilterCategoryId(CategoryUtil.ID_FILM);
        // Only the film category is kept, leaving the prompt and the Concert row.
        assertEquals(List.of(R.layout.item_notification_events, R.layout.item_event), types(list));
        assertTrue(texts(rows(list).get(1)).contains("Concert"));

        // Rows bound again after the prompt is tapped, before any refresh, keep their places.
        Screens.store().setFilterCategoryId(null);
        // Row 0 is the prompt; rebinding all three positions right after its click must not shift
        // the event rows, so Concert stays at position 2.
        rows(list).get(0).performClick();
        list.getAdapter().notifyItemRangeChanged(0, 3);
        assertTrue(texts(rows(list).get(2)).contains("Concert"));
    }

    @Test
    public void detailsRowsFollowTheEventsPhotosAndAddress() throws Exception {
        Seed seed = Seed.seed();
        // A one-entry photo list; only the number of photos matters to the row layout checked
        // below.
        JSONArray one = new JSONArray().put("http://127.0.0.1:1/only.png");
        // Twelve copies joined by line breaks make the description and schedule long enough to
        // need the expand toggles checked later.
        String lines = String.join("<br>", Collections.nCopies(12, "Rand"));
        // The gallery is created inside the pointer, so its id links to the event in one request;
        // the event starts three days ahead.
        String single = Backend.create("Event", new JSONObject().put("title", "Expo")
                .put("fullText", lines).put("schedule", lines)
                .put("category", Backend.pointer("EventCategory", CategoryUtil.ID_FILM))
                .put("dateStart", Backend.date(System.currentTimeMillis() + 3 * Seed.DAY))
                .put("photoGallery", Backend.pointer("PhotoGallery",
                        Backend.create("PhotoGallery", new JSONObject().put("photoList", one)))));
        MainActivity main = Screens.launch();

        // No photos, no address: the fixed rows only, and the map row leads nowhere.
        Fragment play = open(main, "PATH_EVENT_DETAILS", seed.play);
        RecyclerView recycler = (RecyclerView) play.getView();
        assertEquals(List.of(HEADER, SAVE, PREVIEW, MAP, DETAILS), types(recycler));
        // Row 3 is the map row; without an address the click leaves the same fragment on screen.
        rows(recycler).get(3).performClick();
        assertSame(play, screen(main));

        // One photo: its cell, two blank cells to fill the grid row, a footer without the link.
        recycler = (RecyclerView) open(main, "PATH_EVENT_DETAILS", single).getView();
        // The grid row is always filled to three picture cells, so one photo gives one real cell
        // and two padding cells.
        assertEquals(List.of(HEADER, SAVE, PREVIEW, MAP, DETAILS, TITLE, PICTURE, PICTURE, PICTURE, FOOTER),
                types(recycler));
        List<View> rows = rows(recycler);
        // Only the cell that holds a photo is visible; the padding cells are GONE.
        assertEquals(List.of(View.VISIBLE, View.GONE, View.GONE), List.of(photo(rows.get(6)).getVisibility(),
                photo(rows.get(7)).getVisibility(), photo(rows.get(8)).getVisibility()));
        // A footer with no text means the all-photos link is not offered for a single photo.
        assertTrue(texts(rows.get(9)).isEmpty());

        // A details row whose texts are set before its first layout offers both toggles once laid out.
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, DETAILS);
        recycler.getAdapter().bindViewHolder(holder, 4);
        DataBindingUtil.getBinding(holder.itemView).executePendingBindings();
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        holder.itemView.layout(0, 0, 480, holder.itemView.getMeasuredHeight());
        EventDetailsAdapter.EventDetailsViewHolder details = (EventDetailsAdapter.EventDetailsViewHolder) holder;
        // Both flags are read only after layout, so they must reflect the measured text rather
        // than the state at bind time.
        assertTrue(details.canExpandDescription && details.canExpandSchedule);

        // Five photos and an address: 3 cells, each opening its photo, the footer's link, the map row.
        recycler = (RecyclerView) open(main, "PATH_EVENT_DETAILS", seed.concert).getView();
        // Five photos still give three picture cells; the rest are reached through the footer.
        assertEquals(List.of(HEADER, SAVE, PREVIEW, MAP, DETAILS, TITLE, PICTURE, PICTURE, PICTURE, FOOTER),
                types(recycler));
        // Row 8 is the third picture cell; its click opens the gallery on the third photo's URL.
        photo(rows(recycler).get(8)).performClick();
        assertTrue(screen(main) instanceof PictureGalleryFragment);
        assertEquals("http://127.0.0.1:1/photo3.png", screen(main).getArguments().getString("KEY_PHOTO_URL"));
        main.onBackPressed();
        // The screen's view is fetched again after going back; row 9 is the footer, which opens
        // the full picture list.
        photo(rows((RecyclerView) screen(main).getView()).get(9)).performClick();
        assertTrue(screen(main) instanceof PictureListFragment);
        main.onBackPressed();
        rows((RecyclerView) screen(main).getView()).get(3).performClick();
        assertEquals(seed.concert, ((MapFragment) screen(main)).getViewModel().getEventItem().getId());
    }

    /**
     * Idles the main looper first so loads and adapter updates have settled, then reads types by
     * adapter position, which includes rows that are not laid out on screen.
     */
    private static List<Integer> types(RecyclerView recycler) {
        Screens.idle();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            types.add(recycler.getAdapter().getItemViewType(i));
        }
        return types;
    }

    /** The view of a picture cell or of the footer that shows its item and takes the click. */
    private static View photo(View row) {
        // The row's first child is the one that carries the photo and the click listener.
        return ((ViewGroup) row).getChildAt(0);
    }
}

/*
 * Opens the concert's photo list, taps the third photo and checks that the full-screen pager opens
 * on that photo with the action bar hidden. Back returns to the list and shows the action bar
 * again. Row layout is asynchronous, so counts are polled before use.
 */
package net.zenvevik.arcub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.zenvevik.arcub.databinding.FragmentGalleryBinding;
import net.zenvevik.arcub.databinding.FragmentPictureListBinding;
import net.zenvevik.arcub.ui.gallery.PictureGalleryFragment;
import net.zenvevik.arcub.ui.gallery.PictureListFragment;
import net.zenvevik.arcub.ui.main.MainActivity;

/** An event's photo list, and the full-screen pager opened at the tapped photo. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    @Test
    public void tappedPhotoOpensPagerAtThatPhotoWithoutActionBar() throws Exception {
        Seed seed = Seed.seed();
        MainActivity activity = Screens.launch();
        PictureListFragment list = (PictureListFragment) Screens.open(activity, "PATH_EVENT_GALLERY_LISTING", seed.concert);
        RecyclerView photos = ((FragmentPictureListBinding) DataBindingUtil.getBinding(list.getView())).recycler;
        // Waits until all five of the concert's photos are laid out as children, then checks that
        // the adapter holds the same count.
        Backend.waitUntil(() -> photos.getChildCount() == 5);
        assertEquals(5, photos.getAdapter().getItemCount());
        assertEquals("Concert", activity.getSupportActionBar().getTitle());

        // Adapter position 2 is the third photo; the click goes to the row's first child.
        ViewGroup third = (ViewGroup) photos.findViewHolderForAdapterPosition(2).itemView;
        third.getChildAt(0).performClick();
        Backend.waitUntil(() -> Screens.screen(activity) instanceof PictureGalleryFragment);
        PictureGalleryFragment gallery = (PictureGalleryFragment) Screens.screen(activity);
        FragmentGalleryBinding galleryBinding = DataBindingUtil.getBinding(gallery.getView());
        assertEquals(5, galleryBinding.pagerGallery.getAdapter().getCount());
        // The pager opens at index 2, the tapped photo, and holds all five.
        assertEquals(2, galleryBinding.pagerGallery.getCurrentItem());
        // The gallery hides the action bar while it shows.
        assertFalse(activity.getSupportActionBar().isShowing());

        activity.onBackPressed();
        Backend.waitUntil(() -> Screens.screen(activity) instanceof PictureListFragment);
        // Leaving the gallery shows the action bar again.
        assertTrue(activity.getSupportActionBar().isShowing());
    }
}

package net.zenvevik.arcub.ui.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import net.zenvevik.arcub.R;
import net.zenvevik.arcub.ui.event.EventListFragment;
import net.zenvevik.arcub.ui.event.EventsSavedFragment;

/**
 * The two home tabs: upcoming events, then saved events.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private static final int[] TITLES = {R.string.tab_events, R.string.tab_saved};

    /**
     * Taken from the pager on its first update, as the titles need resources.
     */
    private Context context;

    public HomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the saved tab; the order must match TITLES.
        return position == 0 ? new EventListFragment() : new EventsSavedFragment();
    }

    @Override
    public int getCount() {
        // The tab count comes from TITLES, so a new tab needs an entry there and a case in
        // getItem.
        return TITLES.length;
    }

    /**
     * Null until the pager first updates its pages; the change notice sent then makes the tabs
     * read the titles again.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return context != null ? context.getString(TITLES[position]) : null;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        // Only the first update does this; later updates find the context already set.
        if (context == null) {
            context = container.getContext();
            // Posted, because the pager is in the middle of laying out its pages here.
            container.post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }
}

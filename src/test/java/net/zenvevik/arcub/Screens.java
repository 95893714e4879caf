package net.zenvevik.arcub;

import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

import net.zenvevik.app.binding.BindingFragment;
import net.zenvevik.app.binding.ComponentViewModel;
import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.app.viewmodel.ViewModelResolver;
import net.zenvevik.arcub.data.EventStore;
import net.zenvevik.arcub.ui.init.InitActivity;
import net.zenvevik.arcub.ui.main.MainActivity;

/** Drives the joined app for the screen tests: launcher, main screen, navigation, rows. */
final class Screens {

    private Screens() {
    }

    /** The launcher loads the store, then the main screen it asks for is started. */
    static MainActivity launch() {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        // The launcher starts the main screen only after its load has finished.
        Backend.waitUntil(() -> shadowOf(init).peekNextStartedActivity() != null);
        // Built from the launcher's intent, so the main screen gets whatever extras the launcher
        // put in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(init).getNextStartedActivity())
                .setup().get();
        // Runs the fragment transactions posted during setup, so the home screen is in place.
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment open(MainActivity main, String path, String eventId) {
        NavSpec spec = NavSpec.create(path);
        // With no id the key is left out, as for screens that take no event.
        if (eventId != null) {
            spec.putString("KEY_EVENT_ID", eventId);
        }
        main.getNavigationService().navigateTo(spec);
        return screen(main);
    }

    static Fragment screen(MainActivity main) {
        // Runs pending fragment transactions first, so the container holds the screen just
        // navigated to.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Every row of a list, laid out on a tall screen and bound, in adapter order. */
    static List<View> rows(RecyclerView recycler) {
        idle();
        // Laid out 20000 px tall, so every row gets a view holder; rows off screen would have none
        // and fail here.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            // What the next frame would do.
            DataBindingUtil.getBinding(row).executePendingBindings();
            rows.add(row);
        }
        return rows;
    }

    /** The texts of the visible text views under a view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // The predicate always answers no, so the whole visible tree is walked.
        find(view, v -> {
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
            return false;
        });
        return texts;
    }

    /** Clicks the visible text view under root that shows the text. */
    static void click(View root, String text) {
        View view = find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        view.performClick();
        idle();
    }

    /** The first visible view under view (itself included) that matches. */
    static View find(View view, Predicate<View> match) {
        // A hidden view is never returned and its children are never searched.
        if (view.getVisibility() != View.VISIBLE || match.test(view)) {
            return view.getVisibility() == View.VISIBLE ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The app-wide event store, as the view-model container hands it to view models. */
    static EventStore store() {
        // StoreProbe is only a key for the resolver; the store comes from the data context the
        // container hands to the view model.
        return ((StoreViewModel) ViewModelResolver.getDefault().getViewModel(StoreProbe.class)).store;
    }

    public static class StoreViewModel extends ComponentViewModel implements InjectDataContext {
        EventStore store;

        @Override
        public void setDataContext(AppDataContext dataContext) {
            store = dataContext.getEventStore();
        }
    }

    /**
     * Never created here; only its class goes to the resolver, which by the cast above yields a
     * StoreViewModel.
     */
    abstract static class StoreProbe extends BindingFragment<StoreViewModel> {
    }
}

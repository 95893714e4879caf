/*
 * Hosts the event detail screen. It binds the view model, titles and colours the toolbar from the
 * event's category, and builds the adapter over the recycler. After that, each view model property
 * change refreshes the adapter positions and the share intent. The adapter's save row calls
 * showDialog, whose dialog hides reminder times too close to the event start and preselects the
 * stored or a default choice. On save, the dialog sends the chosen notification type to the view
 * model as either a new or a modified notification.
 */
package net.zenvevik.arcub.ui.event;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import java.util.Calendar;

import net.zenvevik.app.viewmodel.ViewModelWiring;
import net.zenvevik.arcub.AnalyticsHelper;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.databinding.FragmentEventDetailsBinding;
import net.zenvevik.arcub.models.EventNotification;
import net.zenvevik.arcub.ui.AppFragment;
import net.zenvevik.arcub.utils.CategoryUtil;
import net.zenvevik.core.util.Strings;

@ViewModelWiring(viewModel = EventDetailsViewModel.class)
public class EventDetailsFragment extends AppFragment<EventDetailsViewModel> {

    private FragmentEventDetailsBinding binding;
    private EventDetailsAdapter adapter;
    private ShareActionProvider shareActionProvider;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_event_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the share item is never added.
        setHasOptionsMenu(true);
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        setTitle(Strings.capitalize(viewModel.getCategoryTitle()));
        setToolbarColor(CategoryUtil.getColorForCategory(viewModel.getCategoryId()));

        // Built after the binding exists because it takes binding.recycler; its constructor
        // attaches it and runs the first refresh.
        adapter = new EventDetailsAdapter(this, binding.recycler);
        AnalyticsHelper.trackScreenName(getActivity(),"Event Details");
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        super.onViewModelPropertyChanged(propertyId);
        // Relies on onBindView having created the adapter. Every property change rebuilds all
        // positions, since the picture count may have changed.
        adapter.refresh();

        // The provider is null until the menu is created. onCreateOptionsMenu also sets the
        // intent, so whichever of the two runs later applies the current one.
        if (shareActionProvider != null) {
            shareActionProvider.setShareIntent(viewModel.getShareIntent());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any existing items first so that only the share item is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_share, menu);
        MenuItem item = menu.findItem(R.id.menu_item_share);
        shareActionProvider = (ShareActionProvider)MenuItemCompat.getActionProvider(item);
        if (shareActionProvider != null) {
            shareActionProvider.setShareIntent(viewModel.getShareIntent());
        }
    }

    protected void showDialog() {
        // A new dialog is built on each call, so its options reflect the time at which it opens.
        NotificationDialog notificationDialog = new NotificationDialog(getContext());
        notificationDialog.show();
        AnalyticsHelper.trackScreenName(getActivity(),"Save Event");
    }

    protected class NotificationDialog extends Dialog {

        public NotificationDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must come before setContentView. The transparent window background lets the layout's
            // own background show.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(R.layout.layout_notifications);

            final RadioGroup rgNotifications = (RadioGroup) findViewById(R.id.radio_group_notifications);

            // Runs before the button listener is set. The listener captures this result to choose
            // between modifying and setting the notification.
            boolean eventSaved = checkCurrentNotification(rgNotifications);

            findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int checkedRadioId = rgNotifications.getCheckedRadioButtonId();
                    final int notificationType;
                    // Both no checked button (-1) and radio_never fall to the default and map to
                    // NOTIFICATION_TYPE_NEVER.
                    switch (checkedRadioId){
                        case R.id.radio_one_hour:
                            notificationType = EventNotification.NOTIFICATION_TYPE_ONE_HOUR;
                            break;
                        case R.id.radio_two_hour:
                            notificationType = EventNotification.NOTIFICATION_TYPE_TWO_HOURS;
                            break;
                        case R.id.radio_three_hour:
                            notificationType = EventNotification.NOTIFICATION_TYPE_THREE_HOURS;
                            break;
                        case R.id.radio_one_day:
                            notificationType = EventNotification.NOTIFICATION_TYPE_ONE_DAY;
                            break;
                        case R.id.radio_never:
                        default:
                            notificationType = EventNotification.NOTIFICATION_TYPE_NEVER;
                            break;
                    }

                    if(eventSaved){
                        viewModel.modifyNotification(notificationType);
                    } else {
                        viewModel.setNotification(notificationType);
                    }

                    dismiss();

                }
            });
        }

        /**
         * Hides reminder choices too close to the event start, checks one radio button, and
         * returns whether the event counts as saved. With no start date, nothing is hidden or
         * checked and the result is false whatever isEventSaved reports, so saving then goes
         * through setNotification.
         */
        private boolean checkCurrentNotification(RadioGroup rgNotifications) {
            boolean eventSaved = false;
            if(viewModel.getEventItem().getDateStart() == null){
                eventSaved = false;
            } else {

                // The gaps below are the time left until the start. For example, an event 2.5
                // hours away loses the one-day and three-hour choices, keeps two-hour and
                // one-hour, and sets shouldCheckNever.
                long eventDate = viewModel.getEventItem().getDateStart().getTime();
                Calendar c = Calendar.getInstance();
                long currentTime = c.getTimeInMillis();
                boolean shouldCheckNever = false;

                // hide the reminder options whose time has already passed
                if(eventDate - currentTime < DateUtils.DAY_IN_MILLIS){
                    findViewById(R.id.radio_one_day).setVisibility(View.GONE);
                    shouldCheckNever = true;
                }

                if(eventDate - currentTime < 3 * DateUtils.HOUR_IN_MILLIS){
                    findViewById(R.id.radio_three_hour).setVisibility(View.GONE);
                }

                if(eventDate - currentTime < 2 * DateUtils.HOUR_IN_MILLIS){
                    findViewById(R.id.radio_two_hour).setVisibility(View.GONE);
                }

                if(eventDate - currentTime < DateUtils.HOUR_IN_MILLIS){
                    findViewById(R.id.radio_one_hour).setVisibility(View.GONE);
                }

                // A saved event shows its stored type, and any type not matched by the four
                // reminders shows never.
                if(viewModel.isEventSaved()){
                    int notifType = viewModel.getNotificationType();
                    switch(notifType){
                        case EventNotification.NOTIFICATION_TYPE_ONE_HOUR:
                            rgNotifications.check(R.id.radio_one_hour);
                            break;
                        case EventNotification.NOTIFICATION_TYPE_TWO_HOURS:
                            rgNotifications.check(R.id.radio_two_hour);
                            break;
                        case EventNotification.NOTIFICATION_TYPE_THREE_HOURS:
                            rgNotifications.check(R.id.radio_three_hour);
                            break;
                        case EventNotification.NOTIFICATION_TYPE_ONE_DAY:
                            rgNotifications.check(R.id.radio_one_day);
                            break;
                        case EventNotification.NOTIFICATION_TYPE_NEVER:
                            rgNotifications.check(R.id.radio_never);
                            break;
                        default:
                            rgNotifications.check(R.id.radio_never);
                            break;
                    }
                    eventSaved = true;
                } else {
                    // An unsaved event defaults to one hour only when its start is at least a day
                    // away; nearer or past events default to never.
                    if(shouldCheckNever){
                        rgNotifications.check(R.id.radio_never);
                    } else {
                        rgNotifications.check(R.id.radio_one_hour);
                    }
                    eventSaved = false;
                }

            }
            return  eventSaved;
        }
    }
}

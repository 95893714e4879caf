/*
 * Lays out an event's detail screen as one RecyclerView grid. There are five fixed full-width
 * rows: header, save, preview, map and details. When the event has pictures, these are followed by
 * a title row, up to MAX_PICTURES picture cells padded to a multiple of three, and a full-width
 * footer. refresh assigns each section its position and runs again on view model changes. getItem,
 * getItemViewType, the span lookup and onBindViewHolder all identify a position by comparing it
 * with those stored indexes, and click handlers set at bind time open the gallery, map or
 * notification dialog through the fragment.
 */
package net.zenvevik.arcub.ui.event;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.arcub.BR;
import net.zenvevik.arcub.R;
import net.zenvevik.arcub.databinding.ItemEventDetailsBinding;
import net.zenvevik.arcub.databinding.ItemEventSaveBinding;
import net.zenvevik.arcub.models.EventItem;
import net.zenvevik.arcub.utils.NavigationCommand;
import net.zenvevik.databind.BindingViewHolder;
import net.zenvevik.databind.autobind.AutoBindViewHolder;

public class EventDetailsAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private EventDetailsFragment fragment;
    private EventDetailsViewModel viewModel;
    private RecyclerView recycler;

    /**
     * The position fields hold NO_POSITION until refresh sets them, and the photo ones remain so
     * when the first refresh finds no pictures.
     */
    private int itemCount = 0;
    private int headerIndex = RecyclerView.NO_POSITION;
    private int saveEventIndex = RecyclerView.NO_POSITION;
    private int previewIndex = RecyclerView.NO_POSITION;
    private int mapIndex = RecyclerView.NO_POSITION;
    private int detailsIndex = RecyclerView.NO_POSITION;
    private int photoHeaderIndex = RecyclerView.NO_POSITION;
    private int photoFooterIndex = RecyclerView.NO_POSITION;

    public EventDetailsAdapter(EventDetailsFragment fragment, RecyclerView recycler) {
        this.fragment = fragment;
        this.viewModel = fragment.getViewModel();
        this.recycler = recycler;
        // Attaches this adapter first. The cast below needs the recycler to use a
        // GridLayoutManager, and the lookup makes section rows span the full width.
        this.recycler.setAdapter(this);
        ((GridLayoutManager) this.recycler.getLayoutManager()).setSpanSizeLookup(new SpanSizeLookup());
        // Runs last so the position fields are set before the recycler asks for items.
        refresh();
    }

    public void refresh() {
        // Positions are handed out in display order by post-incrementing itemCount, so each index
        // equals the number of items placed before it.
        itemCount = 0;

        headerIndex = itemCount++;
        saveEventIndex = itemCount++;
        previewIndex = itemCount++;
        mapIndex = itemCount++;
        detailsIndex = itemCount++;

        if (viewModel.hasPictures()) {
            photoHeaderIndex = itemCount++;
            int pictureCount = Math.min(viewModel.getPictures().size(), EventDetailsViewModel.MAX_PICTURES);
            itemCount += pictureCount;
            // Pads the grid to whole rows of three. For example, 7 pictures give (3 - 1) % 3 = 2
            // blank cells, while 6 give (3 - 0) % 3 = 0. With 7 pictures, the title sits at 5,
            // pictures at 6 to 12, blanks at 13 and 14, the footer at 15, and itemCount is 16.
            int itemDiff = ((3 - (pictureCount % 3)) % 3);
            itemCount += itemDiff;
            photoFooterIndex = itemCount++;
        }

        // Any position may have shifted, so the whole list is rebound rather than single items.
        notifyDataSetChanged();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is itself a layout resource id, as returned by getItemViewType, so it can
        // be inflated directly. Only the save and details rows get their own holder classes; every
        // other row binds automatically.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (viewType == R.layout.item_event_save)
                ? new EventSaveViewHolder(DataBindingUtil.bind(v))
                : (viewType == R.layout.item_event_details)
                ? new EventDetailsViewHolder(DataBindingUtil.bind(v))
                : new AutoBindViewHolder(DataBindingUtil.bind(v));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final Object item = getItem(position);
        holder.bind(item);
        // This covers both the picture cells and the padding cells. A padding cell's item is null,
        // so it gets no gallery link.
        if (position > photoHeaderIndex && position < photoFooterIndex) {
            holder.setClickListener(item == null ? null :
                    new NavigationCommand(fragment.getNavigationService(),
                            NavSpec.create("PATH_EVENT_GALLERY_DETAILS").
                                putString("KEY_EVENT_ID", viewModel.getEventItem().getId()).
                                putString("KEY_PHOTO_URL", (String)item))
            );
        } else if (position == photoFooterIndex) {
            holder.setClickListener(
                    new NavigationCommand(fragment.getNavigationService(),
                            NavSpec.create("PATH_EVENT_GALLERY_LISTING").
                                putString("KEY_EVENT_ID", viewModel.getEventItem().getId())));
        } else if(position == mapIndex) {
            // The map row gets a click target only when the event has an address.
            if(viewModel.getAddressItem() != null) {
                holder.setClickListener(
                        new NavigationCommand(fragment.getNavigationService(),
                                NavSpec.create("PATH_MAP").
                                        putString("KEY_EVENT_ID", viewModel.getEventItem().getId())));
            }
        } else if(position == saveEventIndex) {
            ((EventSaveViewHolder)holder).saveClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Save and modify both open the notification dialog. The holder cast above
                    // holds because getItemViewType gives item_event_save at this position, and
                    // onCreateViewHolder builds that type as an EventSaveViewHolder.
                    fragment.showDialog();
                }
            };
            ((EventSaveViewHolder)holder).modifyClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.showDialog();
                }
            };
            ((EventSaveViewHolder)holder).cancelClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel clears the notification through the view model without opening the
                    // dialog.
                    viewModel.cancelNotification();
                }
            };
        }
    }

    private Object getItem(int position) {
        Object o = null;

        // Branch order matters here. The fixed rows and the title are tested first, so the "less
        // than footer" branch only sees picture and padding positions.
        if (position == headerIndex) {
            o = viewModel.getEventItem();
        } else if(position == saveEventIndex) {
            o = viewModel;
        } else if (position == previewIndex) {
            o = viewModel.getPreview();
        } else if(position == mapIndex) {
            o = viewModel;
        } else if (position == detailsIndex) {
            o = viewModel.getEventItem();
        } else if (position == photoHeaderIndex) {
            o = "Fotografii";
        } else if (position < photoFooterIndex) {
            // Counts from the cell after the title, so a title at 5 makes position 6 picture 0. A
            // padding position such as 13 with 7 pictures gives index 7, which is past the last
            // picture, so o stays null.
            int index = position - photoHeaderIndex - 1;
            if (index < Math.min(viewModel.getPictures().size(), EventDetailsViewModel.MAX_PICTURES)) {
                o = viewModel.getPictures().get(index);
            }
        } else if (position == photoFooterIndex) {
            o = viewModel;
        }

        return o;
    }

    @Override
    public int getItemViewType(int position) {
        // Follows the same ladder as getItem, and its last branch covers the footer.
        return (position == headerIndex)
                ? R.layout.item_event_header
                : (position == saveEventIndex)
                ? R.layout.item_event_save
                : (position == previewIndex)
                ? R.layout.item_event_preview
                : (position == mapIndex)
                ? R.layout.item_event_map
                : (position == detailsIndex)
                ? R.layout.item_event_details
                : (position == photoHeaderIndex)
                ? R.layout.item_event_title
                : (position < photoFooterIndex)
                ? R.layout.item_event_picture
                : R.layout.item_event_picture_footer;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    private class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int i) {
            // Full-width rows return 3 and picture cells return 1, so three picture or padding
            // cells share a row, matching the padding in refresh. Every position from the footer
            // onward is full width.
            return (i == headerIndex || i == saveEventIndex || i == previewIndex ||
                    i == mapIndex || i == detailsIndex || i == photoHeaderIndex || i >= photoFooterIndex)
                    ? 3
                    : 1;
        }
    }

    /**
     * Binds the details row and tracks two things for the description and schedule texts: whether
     * each runs past a configured line count, and whether the user has expanded it. The layout
     * reads these flags and the toggle listeners through binding.setHolder.
     */
    public static class EventDetailsViewHolder extends BindingViewHolder<ItemEventDetailsBinding, EventItem> {

        /**
         * Read from R.integer.min_description_rows in the constructor and shared by both texts.
         */
        private int maxCollapsedLines = 0;

        @Bindable
        public boolean expandedDescription = false;

        @Bindable
        public boolean canExpandDescription = false;

        @Bindable
        public boolean expandedSchedule = false;

        @Bindable
        public boolean canExpandSchedule = false;

        @Bindable
        public View.OnClickListener expandDescriptionListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandedDescription = !expandedDescription;
                // Notifying the property makes the bound layout redraw with the new state.
                notifyPropertyChange(BR.expandedDescription);
            }
        };

        @Bindable
        public View.OnClickListener expandScheduleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandedSchedule = !expandedSchedule;
                notifyPropertyChange(BR.expandedSchedule);
            }
        };

        public EventDetailsViewHolder(final ItemEventDetailsBinding binding) {
            super(binding);
            maxCollapsedLines = itemView.getContext().getResources().getInteger(R.integer.min_description_rows);
            // Each watcher recomputes its flag after every text change to its view.
            binding.tvEventDescription.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // getLayout() is null until the TextView has been laid out once; text set
                    // before that is counted after the next layout.
                    Layout layout = binding.tvEventDescription.getLayout();
                    if (layout == null) {
                        afterNextLayout(binding.tvEventDescription, this, s);
                        return;
                    }
                    int lines = layout.getLineCount();
                    // For example, with a limit of 4, a six-line text sets the flag true and a
                    // four-line one sets it false.
                    canExpandDescription = lines > maxCollapsedLines;
                    notifyPropertyChange(BR.canExpandDescription);
                }
            });

            binding.tvEventSchedule.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Layout layout = binding.tvEventSchedule.getLayout();
                    if (layout == null) {
                        afterNextLayout(binding.tvEventSchedule, this, s);
                        return;
                    }
                    int lines = layout.getLineCount();
                    canExpandSchedule = lines > maxCollapsedLines;
                    notifyPropertyChange(BR.canExpandSchedule);
                }
            });

        }

        @Override
        public void bind(EventItem eventItem) {
            binding.setItem(eventItem);
            binding.setHolder(this);
        }

        /**
         * Runs the watcher again for the text once the view has been laid out and so has a layout.
         */
        private static void afterNextLayout(View view, final TextWatcher watcher, final Editable s) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removes itself first so the watcher reruns only once per scheduling. If the
                    // layout is still null at that point, the watcher schedules another pass.
                    v.removeOnLayoutChangeListener(this);
                    watcher.afterTextChanged(s);
                }
            });
        }
    }

    public static class EventSaveViewHolder extends BindingViewHolder<ItemEventSaveBinding, EventDetailsViewModel> {

        /**
         * These start as no-op listeners so the bound layout never reads null. onBindViewHolder
         * replaces them for the save row.
         */
        @Bindable
        public View.OnClickListener saveClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };

        @Bindable
        public View.OnClickListener modifyClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };

        @Bindable
        public View.OnClickListener cancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };

        public EventSaveViewHolder(ItemEventSaveBinding binding) {
            super(binding);
        }

        @Override
        public void bind(EventDetailsViewModel item) {
            // The layout reads the view model for state and this holder for the three listeners.
            binding.setViewModel(item);
            binding.setHolder(this);
        }
    }
}

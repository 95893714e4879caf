/*
 * Feeds the map legend list from the view model's map items and turns a tapped row into a marker
 * selection on the map fragment. Each bound row gets its own click listener, which captures the
 * row's item and calls markerSelected with the item's GPS position. The view holder passes the
 * item and the shared view model to the row's binding.
 */
package net.zenvevik.arcub.ui.map;

import android.databinding.DataBindingUtil;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.arcub.R;
import net.zenvevik.arcub.databinding.ItemMapLegendBinding;
import net.zenvevik.arcub.models.MapItem;
import net.zenvevik.databind.BindingViewHolder;

public class MapLegendAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private RecyclerView recycler;
    private MapFragment fragment;
    private MapViewModel viewModel;


    public MapLegendAdapter(RecyclerView recycler, MapFragment fragment) {
        this.recycler = recycler;
        this.fragment = fragment;
        // The view model is read once here, so it must already be set when the adapter is built,
        // as it is by the time MapFragment.onBindView creates this adapter.
        this.viewModel = fragment.getViewModel();
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, @LayoutRes int viewType) {
        // viewType is the layout id returned by getItemViewType, so it can be inflated directly;
        // every row uses the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new MapLegendViewHolder(DataBindingUtil.bind(view), viewModel);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final MapItem item = viewModel.getMapItems().get(position);
        holder.bind(item);

        // Setting a new listener on each bind keeps a recycled row pointing at the item now at its
        // position.
        holder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.markerSelected(item.getGpsPosition());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_map_legend;
    }

    @Override
    public int getItemCount() {
        return viewModel.getMapItems().size();
    }


    protected static class MapLegendViewHolder extends BindingViewHolder<ItemMapLegendBinding, MapItem> {

        protected MapItem mapItem;
        private MapViewModel viewModel;


        public MapLegendViewHolder(ItemMapLegendBinding binding, MapViewModel mapViewModel) {
            super(binding);
            this.viewModel = mapViewModel;
        }

        @Override
        public void setClickListener(View.OnClickListener clickListener) {
            binding.setClickListener(clickListener);
        }

        @Override
        public void bind(MapItem item) {
            mapItem = item;
            binding.setItem(item);
            binding.setViewModel(viewModel);
        }
    }
}

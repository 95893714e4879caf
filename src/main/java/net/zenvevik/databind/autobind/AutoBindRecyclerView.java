/*
 * RecyclerView that supplies its own adapter: it reads an item layout from its XML attributes and
 * binds each list element to that layout's item variable. setItems swaps the list and rebinds
 * every row. Row clicks go through the holder, which keeps its current element, to the one
 * listener set on the view. That listener is read at click time, so it can be set or replaced
 * after the items are.
 */
package net.zenvevik.databind.autobind;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.zenvevik.databind.BR;
import net.zenvevik.databind.R;

public class AutoBindRecyclerView extends RecyclerView {
    private final AutoBindAdapter adapter;
    private OnItemClickedListener itemClickedListener;

    public AutoBindRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoBindRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoBindRecyclerView);
        // -1 is the fallback when the attribute is absent; the check below turns it into an
        // exception at inflation time.
        int itemLayout = typedArray.getResourceId(R.styleable.AutoBindRecyclerView_itemLayout, -1);
        typedArray.recycle();

        if (itemLayout == -1) {
            throw new IllegalArgumentException("AutoBindRecyclerView requires the itemLayout attribute");
        }

        adapter = new AutoBindAdapter(itemLayout);
        setAdapter(adapter);
    }

    public void setItems(List<?> items) {
        adapter.setItems(items);
    }

    public void setItemClickedListener(OnItemClickedListener<?> itemClickedListener) {
        this.itemClickedListener = itemClickedListener;
    }

    /**
     * Does nothing while no listener is set.
     */
    private void dispatchItemClicked(Object item) {
        if (itemClickedListener != null) {
            itemClickedListener.onItemClicked(item);
        }
    }

    private class AutoBindAdapter extends RecyclerView.Adapter<AutoBindViewHolder> {
        private List<?> items;

        private final int itemLayoutId;

        public AutoBindAdapter(@LayoutRes int itemLayoutRes) {
            this.itemLayoutId = itemLayoutRes;
        }

        /**
         * The list is kept by reference, and notifyDataSetChanged makes every visible row rebind.
         */
        public void setItems(List<?> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public AutoBindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
            // DataBindingUtil.bind expects a data-binding layout; the holder wraps the binding it
            // returns.
            return new AutoBindViewHolder(DataBindingUtil.bind(view));
        }

        @Override
        public void onBindViewHolder(AutoBindViewHolder holder, int position) {
            // getItemCount reports 0 for a null list, so this runs only with a list present.
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    private class AutoBindViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewDataBinding binding;
        Object item;

        public AutoBindViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The holder registers itself once and stays the listener while it is recycled,
            // because onClick reads the item field that bind updates.
            if (!binding.setVariable(BR.clickListener, this)) {
                binding.getRoot().setOnClickListener(this);
            }
        }

        /**
         * Keeps the element, so a later click reports whatever this row currently shows.
         */
        public void bind(Object item) {
            this.item = item;
            binding.setVariable(BR.item, item);
        }

        @Override
        public void onClick(View v) {
            dispatchItemClicked(item);
        }
    }
}

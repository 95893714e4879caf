/*
 * Binding adapter that fills a plain ViewGroup with one inflated child per element of a
 * collection. Each child gets its element as its item variable and a click handler that passes the
 * element to an optional listener. Each call rebuilds all children from scratch, so the group
 * always mirrors the latest collection.
 */
package net.zenvevik.databind.autobind;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

import net.zenvevik.databind.BR;

public final class AutoBindBindingAdaptor {
    @BindingAdapter(value = {"autobindItems", "autobindItemLayout", "itemClickedListener"})
    public static void setupItems(
            ViewGroup parent,
            Collection items,
            int layoutId,
            final OnItemClickedListener itemClickedListener) {

        // Clearing first keeps each new collection from adding rows after the last one's. A null
        // collection leaves the group empty.
        parent.removeAllViews();
        if (items == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        for (final Object item : items) {
            // Passing true attaches each row to parent as it is inflated, so rows appear in the
            // collection's iteration order.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, true);

            binding.setVariable(BR.item, item);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click with no listener set does nothing.
                    if (itemClickedListener != null) {
                        itemClickedListener.onItemClicked(item);
                    }
                }
            };

            // setVariable returns false when the row layout declares no clickListener variable.
            // The root view then takes the click itself, so clicks still reach the listener.
            if (!binding.setVariable(BR.clickListener, clickListener)) {
                binding.getRoot().setOnClickListener(clickListener);
            }
        }
    }
}

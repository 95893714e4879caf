/*
 * BindingViewHolder for layouts that declare an item variable and, optionally, a clickListener
 * variable. bind sets the item; a listener goes into the layout's variable, or onto the root view
 * when the layout has no such variable.
 */
package net.zenvevik.databind.autobind;

import android.databinding.ViewDataBinding;
import android.view.View;

import net.zenvevik.databind.BR;
import net.zenvevik.databind.BindingViewHolder;

public class AutoBindViewHolder extends BindingViewHolder<ViewDataBinding, Object> {
    public AutoBindViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bind(Object viewModel) {
        binding.setVariable(BR.item, viewModel);
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (!binding.setVariable(BR.clickListener, clickListener)) {
            binding.getRoot().setOnClickListener(clickListener);
        }
    }
}

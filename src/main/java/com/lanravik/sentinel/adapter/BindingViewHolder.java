/*
 * Holds a RecyclerView row whose item view is the root of the given data binding, and keeps that
 * binding so it can be reached at bind time.
 */
package com.lanravik.sentinel.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

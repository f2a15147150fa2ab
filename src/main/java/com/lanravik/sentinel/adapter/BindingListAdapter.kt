/*
 * A generic list adapter that inflates one data-binding layout for every row and hands the filling
 * of it to a BindingInterface, so a screen supplies only the layout id and a bind function. Rows
 * are diffed with ItemDiffCallback.
 */
package com.lanravik.sentinel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

open class BindingListAdapter<T : Any>(
    @LayoutRes val layoutId: Int,
    val bindingInterface: BindingInterface<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layoutId, parent, false
        )

        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBinding = (holder as ItemViewHolder).binding
        val item = getItem(position)
        // The holder's adapterPosition is passed instead of position; it can differ while list
        // updates are pending, and it is -1 for a detached holder.
        bindingInterface.bind(holder.adapterPosition, itemBinding, item)
    }

    class ItemViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface BindingInterface<T> {
        /**
         * The binding arrives untyped, so each implementation casts it to its row's binding.
         */
        fun bind(position: Int, binding: ViewDataBinding, item: T)
    }
}
